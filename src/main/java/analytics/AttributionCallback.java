package analytics;

import org.json.JSONObject;

/** Receives the outcome of the attribution polling that init starts when this listener is set. */
public interface AttributionCallback {
    void onAttributionSuccess(JSONObject attributionData);

    void onAttributionFail(int errorCode);
}
