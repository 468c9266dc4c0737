// Stand-in for an obfuscated coroutine runtime type: a continuation that runs under a given context.
package h8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public class t_2<T> implements Continuation<T> {
    public final Continuation<T> a;
    public final CoroutineContext b;

    public t_2(Continuation<T> continuation, CoroutineContext context) { a = continuation; b = context; }

    @Override public CoroutineContext getContext() { return b; }

    @Override public void resumeWith(Object result) { a.resumeWith(result); }
}
