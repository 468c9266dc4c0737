package threads;

import android.os.Handler;
import android.os.HandlerThread;

/** A looper thread with the handler made on it. */
public final class HandlerWorkerThread extends HandlerThread {
    public Handler handler;

    public HandlerWorkerThread() {
        super("attribution-worker");
    }
}
