package storage;

import java.util.HashMap;

public final class IdentityHolder {
    /** The device's UUID that init keeps, as distinct id of type 1. */
    public static HashMap<String, Object> distinctIdInfo() {
        HashMap<String, Object> info = new HashMap<>();
        info.put("distinctId", CacheStore.getString("UUID"));
        info.put("distinctIdType", 1);
        return info;
    }
}
