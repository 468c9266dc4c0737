/*
 * Keeps the boolean entries of a settings JSON object in a shared map, one ConfigEntry per key.
 * load rebuilds the map under the store's lock, so readers that lock the store never see a
 * half-loaded map.
 */
package sdk.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

/** The switches (boolean entries) of the server's settings data, by key. */
public final class ConfigCache {
    public final Store store = new Store();

    public static final class Holder {
        public static final ConfigCache instance = new ConfigCache();
    }

    public static final class Store {
        public final Map<String, Object> map = new HashMap<>();
    }

    public void load(JSONObject data) {
        synchronized (store) {
            // The map is cleared first, so keys that are missing or not boolean in the new data
            // disappear. For example, {"a":true,"b":1} leaves only "a".
            store.map.clear();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = data.opt(key);
                if (value instanceof Boolean) {
                    store.map.put(key, new ConfigEntry((Boolean) value));
                }
            }
        }
    }
}
