// Stand-in for the obfuscated persisted event: a() the event, b() its row id, c() its context.
package e0;

import x.h_2;
import x.s_2;

public interface j_2 {
    h_2 a();

    long b();

    s_2 c();
}
