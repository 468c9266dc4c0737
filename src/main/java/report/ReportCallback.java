package report;

import core.SdkInstance;
import network.HttpResponse;
import network.ResponseListener;

/** Logs the receiver's answer to a report; a failed report is not sent again. */
public final class ReportCallback implements ResponseListener {
    @Override
    public void onSuccess(HttpResponse response) {
        SdkInstance.InstanceHolder.instance.logger().debug("SolarEngineSDK.Api", "report answered: " + response.body.string());
    }

    @Override
    public void onFailure(HttpResponse response) {
        SdkInstance.InstanceHolder.instance.logger().debug("SolarEngineSDK.Api", "report failed, code " + response.code);
    }
}
