/*
 * Supplies install referrer parameters gathered by the referrer tasks, which fill in the two
 * referral fields. Nothing is added once the stored sent flag is true; otherwise each referral
 * that was received adds its own parameters.
 */
package attribution;

import android.content.Context;
import android.util.Log;

import params.ParamsProvider;
import storage.KeyValueStorage;
import storage.PrefsStorage;
import model.InstallReferrerInfo;

import java.util.HashMap;
import java.util.Map;

public final class ReferrerParamsProvider extends ParamsProvider {
    public final Context context;
    public final KeyValueStorage storage;
    public InstallReferrerInfo playStoreReferral;
    public InstallReferrerInfo huaweiReferral;

    public ReferrerParamsProvider(Context context, PrefsStorage storage) {
        this.context = context;
        this.storage = storage;
    }

    @Override
    public Map<String, String> provideParams(HashMap<String, String> params) {
        // The cast holds because the constructor only accepts a PrefsStorage.
        PrefsStorage prefsStorage = (PrefsStorage) storage;
        boolean referrerSent = false;
        try {
            referrerSent = prefsStorage.preferences.getBoolean("tenjinInstallReferrerSent", false);
        } catch (ClassCastException e) {
            Log.e("Tenjin", "Tried to retrieve value from shared prefs but got " + e.getLocalizedMessage());
        }
        if (referrerSent) {
            return params;
        }

        if (playStoreReferral != null) {
            playStoreReferral.putParams(params);
        }

        if (huaweiReferral != null) {
            huaweiReferral.putParams(params);
        }

        return params;
    }
}
