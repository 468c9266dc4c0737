/*
 * Runnable that stores a target, an int and a second argument and forwards them on run to one of
 * three static calls chosen by kind. Kind 0 goes to DeviceProfileWriter.a, kind 1 to
 * ProfileInstaller.a, and any other value to MaxAdPlacer.c with arg2 cast to a Collection.
 */
package androidx.profileinstaller;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.util.Collection;

public final class DeferredCallRunnable implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object target;
    public final int what;
    public final Object arg2;

    /**
     * The parameter order differs from the field order: what comes first and kind comes last.
     */
    public DeferredCallRunnable(int what, Object target, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.what = what;
        this.arg2 = arg2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                DeviceProfileWriter.a((DeviceProfileWriter) target, this.what, this.arg2);
                return;
            case 1:
                ProfileInstaller.a((ProfileInstaller.DiagnosticsCallback) target, this.what, this.arg2);
                return;
            default:
                MaxAdPlacer.c((MaxAdPlacer) target, this.what, (Collection) this.arg2);
                return;
        }
    }
}
