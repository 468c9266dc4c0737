package analytics;

/** Answered once by SdkInstance.init: 0 on success, nonzero when the SDK cannot start. */
public interface InitCallback {
    void onInitResult(int statusCode);
}
