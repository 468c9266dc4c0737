// Stand-in for an obfuscated coroutine runtime type: a dispatched continuation with its context element.
package i8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class f_2<T> implements Continuation<T> {
    public final Continuation<T> g;
    public final Object i;

    public f_2(Continuation<T> continuation, Object element) { g = continuation; i = element; }

    @Override public CoroutineContext getContext() { return g.getContext(); }

    @Override public void resumeWith(Object result) { g.resumeWith(result); }
}
