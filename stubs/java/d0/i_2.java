// Stand-in for the obfuscated event uploader: c is the event store its guarded calls use.
package d0;

import e0.p_2;

public final class i_2 {
    public final p_2 c;

    public i_2(p_2 c) {
        this.c = c;
    }
}
