package transform;

import sdk.tracker.event.TrackEvent;

/** Base of the SDK's parts; the event transformers override transform to build a record. */
public class EventTransformer {
    /** Every caller passes 0; the value is not kept. */
    public EventTransformer(int kind) {
    }

    public TrackEvent transform(TrackEvent event) {
        return event;
    }
}
