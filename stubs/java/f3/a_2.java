// Stand-in for an obfuscated expression library type: an evaluation context holding its callback.
package f3;

public class a_2 {
    public final Object d;

    public a_2(Object callback) { d = callback; }
}
