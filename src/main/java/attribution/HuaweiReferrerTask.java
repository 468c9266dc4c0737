/*
 * Starts a referrer client connection on the provider's context, and releases the shared latch if
 * the connection cannot be made.
 */
package attribution;

import android.util.Log;

import referrer.HuaweiReferrerClient;

import java.util.concurrent.CountDownLatch;

public final class HuaweiReferrerTask implements Runnable {
    public final ReferrerParamsProvider params;
    /**
     * This task counts the latch down only when the connection fails.
     */
    public final CountDownLatch latch;

    public HuaweiReferrerTask(ReferrerParamsProvider params, CountDownLatch latch) {
        this.params = params;
        this.latch = latch;
    }

    @Override
    public void run() {
        final String LOG_TAG = "AttributionParams";
        Log.d(LOG_TAG, "Request Huawei App Gallery install referrer");

        HuaweiReferrerClient referrerClient = new HuaweiReferrerClient(params.context);
        // The callback overrides nothing, so no received value is copied onto the provider here.
        HuaweiReferrerClient.HuaweiReferrerCallback callback = new HuaweiReferrerClient.HuaweiReferrerCallback() {};

        referrerClient.callback = callback;
        // No connection means no referrer will arrive, so release the waiter right away
        if (!referrerClient.connect()) latch.countDown();
    }
}
