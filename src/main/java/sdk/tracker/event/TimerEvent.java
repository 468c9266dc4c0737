/*
 * Builds the JSON payload for a timer event (event type 4) from a TrackEvent: header fields,
 * composed event data, the event name, base properties merged with the event's own properties, and
 * extras. Any exception while building makes transform return null; otherwise the payload is
 * attached to the same event, post-processed, logged and returned.
 */
package sdk.tracker.event;

import org.json.JSONObject;

import core.SdkInstance;
import eventutil.EventJsonUtils;
import transform.EventTransformer;
import sdk.util.SdkUtils;

public final class TimerEvent extends EventTransformer {
    public TimerEvent() {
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
            jsonObject.put("_event_type", 4);

            SdkUtils.composeEventData(jsonObject, trackEvent);

            // Written after composeEventData, so this replaces any value that call put under the
            // same key.
            jsonObject.put("_event_name", trackEvent.eventName);
            JSONObject jsonData = EventJsonUtils.baseProperties(trackEvent);
            jsonData = EventJsonUtils.merge(jsonData, trackEvent.properties, false);

            EventJsonUtils.putProperties(jsonObject, jsonData);
            EventJsonUtils.putExtras(jsonObject, trackEvent);
        }
        catch (Exception exception) {
            sdk.logger().error(exception);
            jsonObject = null;
        }
        if (jsonObject == null) {
            return null;
        }

        trackEvent.json = jsonObject;

        EventJsonUtils.postProcess(trackEvent);
        sdk.logger().debug("SolarEngineSDK.TrackerEventTimerEvent", trackEvent.json.toString());

        return trackEvent;
    }
}
