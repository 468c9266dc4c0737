package analytics;

/** What the app allows the SDK to collect, and the attribution listener that init hands on. */
public final class PrivacySettings {
    /** Advertising tracking off: events carry no device ids. */
    public final boolean isAdTrackingLimited;
    /** Analysis tracking off: attribution requests carry no device ids. */
    public final boolean restrictDeviceIds;
    public AttributionCallback attributionCallback;

    public PrivacySettings(Builder builder) {
        this.isAdTrackingLimited = !builder.advertisingTrackingEnabled;
        this.restrictDeviceIds = !builder.analysisTrackingEnabled;
    }

    public static final class Builder {
        public boolean advertisingTrackingEnabled;
        public boolean analysisTrackingEnabled;
    }
}
