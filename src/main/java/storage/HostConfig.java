package storage;

import core.SdkInstance;
import java.util.HashMap;
import java.util.Map;

public final class HostConfig {
    /** Headers of each report: the app key it is sent for. */
    public static Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put("appkey", SdkInstance.InstanceHolder.instance.appKey);
        return headers;
    }
}
