/*
 * Runnable that holds a Context and, when run, passes it to ProfileInstallerInitializer.c if what
 * is 0, or to ie.b for any other value.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.inmobi.media.ie;

public final class ContextDispatchRunnable implements Runnable {
    // Selects which call run() performs.
    public final int what;
    public final Context context;

    public ContextDispatchRunnable(Context context, int what) {
        this.what = what;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (what) {
            case 0:
                ProfileInstallerInitializer.c(context);
                return;
            default:
                ie.b(context);
                return;
        }
    }
}
