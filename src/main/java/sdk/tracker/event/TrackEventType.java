package sdk.tracker.event;

/** The kinds of event the game tracks, each with the record name of its preset event. */
public enum TrackEventType {
    TRACK_EVENT_TYPE_ABTESTING_SHUNT("_ab_test"),
    TRACK_EVENT_TYPE_APPLICATION_IMPRESSION("_ad_impression"),
    TRACK_EVENT_TYPE_CUSTOM_EVENT(""),
    TRACK_EVENT_TYPE_APPLICATION_LOGIN("_login"),
    TRACK_EVENT_TYPE_APPLICATION_ORDER("_order"),
    TRACK_EVENT_TYPE_APPLICATION_PURCHASE("_purchase"),
    TRACK_EVENT_TYPE_APPLICATION_REGISTER("_register"),
    TRACK_EVENT_TYPE_DELETE("_delete");

    public final String eventName;

    TrackEventType(String eventName) {
        this.eventName = eventName;
    }
}
