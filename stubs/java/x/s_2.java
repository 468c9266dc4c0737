// Stand-in for the obfuscated event context: a backend name and a priority.
package x;

import u.d_2;

public final class s_2 {
    public final String name;
    public final d_2 priority;

    public s_2(String name, d_2 priority) {
        this.name = name;
        this.priority = priority;
    }

    public d_2 d() { return priority; }

    /** The same context at another priority. */
    public s_2 e(d_2 other) { return new s_2(name, other); }
}
