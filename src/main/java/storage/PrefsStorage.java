/*
 * KeyValueStorage backed by the default shared preferences of the given context. An absent key
 * returns the caller's fallback, and puts are applied asynchronously.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The attribution SDK's values, kept in the app's default shared preferences. */
public final class PrefsStorage implements KeyValueStorage {
    public final SharedPreferences preferences;

    public PrefsStorage(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public String getString(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    @Override
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
