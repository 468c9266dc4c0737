/*
 * Asks the Play Store referrer client for the install referrer and, when a reply arrives, stores
 * it on the shared provider, persists it and releases the latch. The latch is counted down either
 * from the callback or when the connection fails to start, so a waiting thread is not left blocked
 * by a failed connection.
 */
package attribution;

import android.util.Log;

import referrer.PlayStoreReferrerClient;
import model.InstallReferrerInfo;

import java.util.concurrent.CountDownLatch;

public final class PlayStoreReferrerTask implements Runnable {
    public final ReferrerParamsProvider params;
    public final CountDownLatch latch;

    public PlayStoreReferrerTask(ReferrerParamsProvider params, CountDownLatch latch){
        this.params = params;
        this.latch = latch;
    }

    @Override
    public void run() {
        final String LOG_TAG = "AttributionParams";
        Log.d(LOG_TAG, "Request PlayStore install referrer");
        PlayStoreReferrerClient referrerClient = new PlayStoreReferrerClient(params.context);
        PlayStoreReferrerClient.PlayStoreReferrerCallback callback = new PlayStoreReferrerClient.PlayStoreReferrerCallback() {
            @Override
            public void onReferrerReceived(String installReferrer, long referrerClickTimestampSeconds, long installBeginTimestampSeconds) {
                Log.d(LOG_TAG, "Retrieved referral from Play Store - " + installReferrer);
                // The referral is set on the provider before the countdown, so a thread released
                // by the latch sees it in playStoreReferral.
                params.playStoreReferral = new InstallReferrerInfo(1, installReferrer, referrerClickTimestampSeconds, installBeginTimestampSeconds);
                params.playStoreReferral.save(params.storage);
                latch.countDown();
            }
        };

        referrerClient.callback = callback;
        // No connection means no referrer will arrive, so release the waiter right away
        if(!referrerClient.startConnection())
            latch.countDown();
    }
}
