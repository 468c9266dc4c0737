// Stand-in for an obfuscated coroutine runtime type: an undispatched coroutine holding a saved thread context.
package d8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class w_2 {
    public final CoroutineContext a;
    public final Object b;
    private boolean cleared;

    private w_2(CoroutineContext context, Object oldValue) { a = context; b = oldValue; }

    /** Saves the context value to put back after continuation resumes. */
    public static w_2 c(Continuation<Object> continuation, CoroutineContext context, Object oldValue) {
        return new w_2(context, oldValue);
    }

    /** Drops the saved value; true the first time (the caller then puts it back). */
    public boolean p0() {
        boolean held = !cleared;
        cleared = true;
        return held;
    }
}
