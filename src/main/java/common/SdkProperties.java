package common;

import analytics.TrackingManager;
import core.SdkInstance;
import java.nio.charset.StandardCharsets;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.tracker.event.RecordLogEvent;
import sdk.tracker.event.TrackEvent;

/** The SDK's own reports (errors and latencies) and the signing of what it sends. */
public final class SdkProperties {
    private static final RecordLogEvent RECORD_LOG = new RecordLogEvent();

    /** Sends code, message, tag, method and count as a record-log event (20023: a latency in ms). */
    public static void trackError(int code, String message, TrackEvent event, String tag, String method, int count) {
        JSONObject data = new JSONObject();
        try {
            data.put("_code", code);
            data.put("_msg", message);
            data.put("_tag", tag);
            data.put("_method", method);
            data.put("_count", count);
            if (event != null) {
                data.put("_source_event", event.eventName);
            }
        } catch (JSONException e) {
            SdkInstance.InstanceHolder.instance.logger().error(e);
        }
        TrackingManager.Holder.INSTANCE.send(RECORD_LOG, new TrackEvent(null, "sesdk_recordLog", data, null));
    }

    public static void putCommonInfo(JSONObject json) throws JSONException {
        SdkInstance sdk = SdkInstance.InstanceHolder.instance;
        json.put("_appkey", sdk.appKey);
        json.put("_session_id", sdk.sessionId);
        json.put("_package_type", 2);
    }

    /** The record's own fields, as trackError gave them. */
    public static JSONObject buildEventData(TrackEvent event) {
        return event.properties == null ? new JSONObject() : event.properties;
    }

    /** Lowercase hex HMAC-SHA256 of the text; "" when it cannot be made (e.g. no key). */
    public static String sign(String text, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The app key is the signing key, so the receiver can check what it gets. */
    public static String signKey() {
        return SdkInstance.InstanceHolder.instance.appKey;
    }
}
