// Record of the calls the dispatch-target stand-ins (ad SDKs, androidx internals) were handed.
package stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Recorder {
    /** Each call in order: its name ("Class.method") followed by its arguments. */
    public static final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());

    public static void record(String name, Object... args) {
        Object[] call = new Object[args.length + 1];
        call[0] = name;
        System.arraycopy(args, 0, call, 1, args.length);
        calls.add(call);
    }
}
