// Stand-in for the androidx adapter from a coroutine deferred to a future: sets the completer when the deferred completes.
package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import d8.h0_2;

public final class CoroutineAdapterKt {
    public static Object a(h0_2 deferred, Object tag, CallbackToFutureAdapter.Completer completer) {
        deferred.invokeOnCompletion(completer::set);
        return tag;
    }
}
