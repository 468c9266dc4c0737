// Stand-in for the coroutine runtime's deferred value: completes once, then runs its completion handlers.
package d8;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class h0_2 {
    private final List<Consumer<Object>> handlers = new ArrayList<>();
    private boolean done;
    private Object value;

    public void complete(Object result) {
        List<Consumer<Object>> ready;
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            value = result;
            ready = new ArrayList<>(handlers);
            handlers.clear();
        }
        ready.forEach(h -> h.accept(result));
    }

    /**
     * Handlers receive the result here, whereas kotlinx.coroutines passes the failure cause or
     * null.
     */
    public void invokeOnCompletion(Consumer<Object> handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.accept(value);
    }
}
