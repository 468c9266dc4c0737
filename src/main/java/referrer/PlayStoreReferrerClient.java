/*
 * Connects to the Play Store's install referrer service. Once setup reports OK, it passes the
 * referrer and its two timestamps to the callback and then ends the connection. The result of
 * startConnection is read right after the connection is started, so it shows a setup failure only
 * if the library called the listener before returning.
 */
package referrer;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/** Reads the install referral from the Play Store's referrer service. */
public final class PlayStoreReferrerClient {
    public interface PlayStoreReferrerCallback {
        void onReferrerReceived(String installReferrer, long referrerClickTimestampSeconds, long installBeginTimestampSeconds);
    }

    public final Context context;
    public PlayStoreReferrerCallback callback;

    public PlayStoreReferrerClient(Context context) {
        this.context = context;
    }

    /** Starts the connection; false when none can be made. The referral reaches the callback. */
    public boolean startConnection() {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        // The flag is a one-element array so that the anonymous listener can set it.
        boolean[] failed = {false};
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int code) {
                if (code != InstallReferrerClient.InstallReferrerResponse.OK) {
                    Log.d("AttributionParams", "Play Store referrer setup failed: " + code);
                    failed[0] = true;
                    return;
                }
                try {
                    ReferrerDetails details = client.getInstallReferrer();
                    callback.onReferrerReceived(details.getInstallReferrer(),
                            details.getReferrerClickTimestampSeconds(), details.getInstallBeginTimestampSeconds());
                } catch (RemoteException e) {
                    Log.w("AttributionParams", "Play Store referrer failed", e);
                }
                // This is reached both after a successful read and after a RemoteException. A
                // non-OK setup returns earlier and does not reach it.
                client.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
        // Returns false only when onInstallReferrerSetupFinished has already run with a non-OK
        // code by this point.
        return !failed[0];
    }
}
