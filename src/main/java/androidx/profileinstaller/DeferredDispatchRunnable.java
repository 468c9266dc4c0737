/*
 * Runnable that stores a target, an int and a second argument and forwards them on run to one of
 * four static calls chosen by kind. Any kind other than 0, 1 or 2 reaches wj0.b.
 */
package androidx.profileinstaller;

import com.applovin.impl.hc;
import com.inmobi.media.p1_2;
import com.inmobi.media.ub;
import com.yandex.mobile.ads.impl.wj0;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DeferredDispatchRunnable implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object target;
    public final int what;
    public final Object arg2;

    public DeferredDispatchRunnable(int what, Object target, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.what = what;
        this.arg2 = arg2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) target, this.what, this.arg2);
                return;
            case 1:
                hc.b((CopyOnWriteArraySet) target, this.what, (hc.a_2) this.arg2);
                return;
            case 2:
                // Unlike the other cases, p1_2.a receives arg2 before what.
                p1_2.a((p1_2) target, (ub) this.arg2, this.what);
                return;
            default:
                wj0.b((CopyOnWriteArraySet) target, this.what, (wj0.a_2) this.arg2);
                return;
        }
    }

    /**
     * Fixes kind at 2 so run() takes the p1_2 branch, and the parameter order matches that call.
     */
    public DeferredDispatchRunnable(p1_2 target, ub arg2, int what) {
        this.kind = 2;
        this.target = target;
        this.arg2 = arg2;
        this.what = what;
    }
}
