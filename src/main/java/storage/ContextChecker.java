package storage;

import android.content.Context;

public final class ContextChecker {
    /** A context is usable when it is attached to an application. */
    public static boolean isValid(Context context) {
        return context != null && context.getApplicationContext() != null;
    }
}
