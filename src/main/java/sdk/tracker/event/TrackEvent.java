package sdk.tracker.event;

import java.util.UUID;
import org.json.JSONObject;

/** One tracked event or set of user properties; a transformer builds its record into json. */
public final class TrackEvent {
    public final long timestamp = System.currentTimeMillis();
    public final String eventId = UUID.randomUUID().toString();
    public TrackEventType eventType;
    public String eventName;
    /** Preset properties of the event's kind. */
    public JSONObject properties;
    public JSONObject customProperties;
    /** Set only for user properties. */
    public String userSetType;
    public JSONObject userSetProperties;
    public JSONObject json;
    /** Sent after its session ended; events here are sent as they are tracked. */
    public boolean out;

    /** User properties, set as given. */
    public TrackEvent(JSONObject userProperties) {
        this.userSetType = "userSet";
        this.userSetProperties = userProperties;
    }

    /** An empty name takes the preset name of the type. */
    public TrackEvent(TrackEventType type, String name, JSONObject preset, JSONObject custom) {
        this.eventType = type;
        this.eventName = (name == null || name.isEmpty()) && type != null ? type.eventName : name;
        this.properties = preset;
        this.customProperties = custom;
    }
}
