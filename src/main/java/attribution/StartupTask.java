package attribution;

import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Runs on the worker thread before the connect: asks the Play Store and AppGallery for the install
 * referral and waits for them, at most WAIT_SECONDS, since AppGallery never counts down once it
 * connects.
 */
public final class StartupTask implements Runnable {
    static final int WAIT_SECONDS = 5;
    public final SdkInfo sdk;

    public StartupTask(SdkInfo sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        ReferrerParamsProvider params = new ReferrerParamsProvider(sdk.context, sdk.preferencesClient.storage);
        CountDownLatch latch = new CountDownLatch(2);
        new PlayStoreReferrerTask(params, latch).run();
        new HuaweiReferrerTask(params, latch).run();
        try {
            if (!latch.await(WAIT_SECONDS, TimeUnit.SECONDS)) Log.d("AttributionParams", "Referrer wait ended");
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        sdk.referrerParams = params;
    }
}
