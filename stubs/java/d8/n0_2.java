// Stand-in for an obfuscated coroutine runtime type: a dispatched task holding its result state.
package d8;

public class n0_2<T> {
    public final Object a;

    public n0_2(Object state) { a = state; }

    public Object h() { return a; }

    /** The exception of a failed state (a Throwable), else null. */
    public Throwable d(Object state) { return state instanceof Throwable ? (Throwable) state : null; }

    public Object e(Object state) { return state; }
}
