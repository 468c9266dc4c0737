// Stand-in for an obfuscated coroutine runtime type: installs and restores a thread's coroutine context value.
package i8;

import kotlin.coroutines.CoroutineContext;

public final class v_2 {
    /** Returned by c when there is no element to install. */
    public static final Object a_6 = new y0.m0_2("NO_THREAD_ELEMENTS");
    /** The value installed on this thread. */
    public static final ThreadLocal<Object> b = new ThreadLocal<>();

    /** Installs element on this thread; returns the value it replaces (a_6 for a null element). */
    public static Object c(CoroutineContext context, Object element) {
        if (element == null) return a_6;
        Object old = b.get();
        b.set(element);
        return old;
    }

    /** Puts back a value that c returned. */
    public static void a(CoroutineContext context, Object old) {
        if (old != a_6) b.set(old);
    }
}
