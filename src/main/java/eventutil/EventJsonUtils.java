package eventutil;

import android.content.Context;
import core.SdkInstance;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.tracker.event.TrackEvent;

/** Fills the parts of a record: properties, custom properties, user properties. */
public final class EventJsonUtils {
    public static void putProperties(JSONObject json, JSONObject properties) throws JSONException {
        json.put("properties", properties);
    }

    /** Every event record gets a properties object, so the reporter can sign it. */
    public static void postProcess(TrackEvent event) {
        if (event.json.optJSONObject("properties") == null) {
            try {
                event.json.put("properties", new JSONObject());
            } catch (JSONException e) {
                SdkInstance.InstanceHolder.instance.logger().error(e);
            }
        }
    }

    /** Properties every event carries: the app's version. */
    public static JSONObject baseProperties(TrackEvent event) throws Exception {
        Context context = SdkInstance.InstanceHolder.instance.context;
        JSONObject base = new JSONObject();
        base.put("_app_version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        return base;
    }

    /** Copies the extra keys into base; with keepBase, keys already in base stay. */
    public static JSONObject merge(JSONObject base, JSONObject extra, boolean keepBase) throws JSONException {
        if (extra != null) {
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!keepBase || !base.has(key)) {
                    base.put(key, extra.get(key));
                }
            }
        }
        return base;
    }

    public static void putExtras(JSONObject json, TrackEvent event) throws JSONException {
        json.put("custom_properties", merge(new JSONObject(), event.customProperties, false));
    }

    public static void putUserProperties(JSONObject json, JSONObject userProperties) throws JSONException {
        json.put("properties", userProperties == null ? new JSONObject() : userProperties);
    }
}
