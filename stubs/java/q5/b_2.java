// Stand-in for an obfuscated expression library type: an evaluation error.
package q5;

public class b_2 extends RuntimeException {
    public b_2(String message) { super(message); }
}
