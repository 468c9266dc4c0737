package worker;

import threads.HandlerWorkerThread;

/** The attribution SDK's one worker thread, started on first use. */
public final class BackgroundThreads {
    public static HandlerWorkerThread thread;
}
