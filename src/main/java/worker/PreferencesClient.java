package worker;

import android.content.Context;

import attribution.ClientCallback;
import storage.PrefsStorage;

/** The SDK's access to its stored values, with the callback that belongs to it. */
public final class PreferencesClient {
    public final Context context;
    public final PrefsStorage storage;
    public ClientCallback listener;

    public PreferencesClient(Context context, PrefsStorage storage) {
        this.context = context;
        this.storage = storage;
    }
}
