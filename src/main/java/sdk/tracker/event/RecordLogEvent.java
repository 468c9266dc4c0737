/*
 * Builds the JSON payload for a record-log event from a TrackEvent: fixed header fields, common
 * info, the event data copied key by key into a properties object, and the event's custom
 * properties. On success the payload and the fixed event name are written back onto the same
 * event, which is then post-processed, logged and returned. A JSON failure while writing the
 * header makes transform return null.
 */
package sdk.tracker.event;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import common.SdkProperties;
import core.SdkInstance;
import eventutil.EventJsonUtils;
import transform.EventTransformer;
import util.JsonUtils;

public final class RecordLogEvent extends EventTransformer {
    public RecordLogEvent() {
        super(0);
    }

    @Override
    public TrackEvent transform(TrackEvent trackEvent) {
        SdkInstance sdk = SdkInstance.InstanceHolder.instance;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("_type", "event");
            jsonObject.put("_ts", trackEvent.timestamp);
            jsonObject.put("_event_id", trackEvent.eventId);
            // The event type is fixed at -1 here; the timer transformer uses 4.
            jsonObject.put("_event_type", -1);
            jsonObject.put("_event_name", "sesdk_recordLog");
            SdkProperties.putCommonInfo(jsonObject);
            JSONObject jsonData = SdkProperties.buildEventData(trackEvent);
            JSONObject flattenObj = new JSONObject();
            // If a put throws partway, the keys copied so far stay in flattenObj, and that partial
            // object is still attached as properties below.
            try {
                Iterator<String> keys = jsonData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    flattenObj.put(key, jsonData.get(key));
                }
            }
            catch (JSONException jsonException) {
                sdk.logger().error(jsonException);
            }
            EventJsonUtils.putProperties(jsonObject, flattenObj);
            JSONObject customProperties = new JSONObject();
            // a failure here is logged but the event is still sent
            try {
                JSONObject props = trackEvent.customProperties;
                if (JsonUtils.isNotEmpty(props)) {
                    JsonUtils.putAll(customProperties, props);
                }
                // The key is written even when the event has no custom properties, as an empty
                // object; if copying throws first, the key is left out.
                jsonObject.put("custom_properties", customProperties);
            }
            catch (Exception e) {
                sdk.logger().error(e);
            }
        }
        catch (JSONException e) {
            sdk.logger().error(e);
            jsonObject = null;
        }


        if (jsonObject == null) {
            return null;
        }

        // The input event itself is changed and returned, not a copy.
        trackEvent.json = jsonObject;
        trackEvent.eventName = "sesdk_recordLog";

        EventJsonUtils.postProcess(trackEvent);

        sdk.logger().debug("SolarEngineSDK.TrackerEventSDKRecord", trackEvent.json.toString());

        return trackEvent;
    }
}
