/*
 * Wraps the "se_cache" shared preferences behind static methods. The constructor sets the static
 * preferences field, so the statics only work after one instance has been built.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's key-value cache in the app's shared preferences; created by pre-init or init. */
public final class CacheStore {
    public static CacheStore instance;
    public static SharedPreferences preferences;

    public CacheStore(Context context) {
        // Each new instance replaces the static preferences. Writes use apply, which saves in the
        // background.
        preferences = context.getSharedPreferences("se_cache", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences.getString(key, null);
    }

    public static void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
