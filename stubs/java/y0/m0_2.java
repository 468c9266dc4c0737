// Stand-in for an obfuscated coroutine runtime type: a named marker object (symbol).
package y0;

public final class m0_2 {
    public final String a;

    public m0_2(String name) { a = name; }

    @Override public String toString() { return "<" + a + ">"; }
}
