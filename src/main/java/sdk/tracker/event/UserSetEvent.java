/*
 * Builds a "userset" JSON payload from a TrackEvent with its timestamp, user-set type, composed
 * event data and user-set properties. Any exception returns null; otherwise the payload is
 * attached to the same event, logged and returned.
 */
package sdk.tracker.event;

import org.json.JSONObject;

import core.SdkInstance;
import eventutil.EventJsonUtils;
import transform.EventTransformer;
import sdk.util.SdkUtils;

public final class UserSetEvent extends EventTransformer {
    public UserSetEvent() {
        super(0);
    }

    @Override
    public TrackEvent transform(TrackEvent trackEvent) {
        SdkInstance sdk = SdkInstance.InstanceHolder.instance;
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike event payloads, no event id or event name is written here.
            jsonObject.put("_type", "userset");
            jsonObject.put("_ts", trackEvent.timestamp);
            jsonObject.put("_userset_type", trackEvent.userSetType);
            SdkUtils.composeEventData(jsonObject, trackEvent);
            EventJsonUtils.putUserProperties(jsonObject, trackEvent.userSetProperties);
        }
        catch (Exception exception) {
            sdk.logger().error(exception);
            jsonObject = null;
        }

        if (jsonObject == null) {
            return null;
        }

        // No post-processing step follows, unlike the event transformers.
        trackEvent.json = jsonObject;

        sdk.logger().debug("SolarEngineSDK.TrackerEventUserSetEvent", trackEvent.json.toString());

        return trackEvent;
    }
}
