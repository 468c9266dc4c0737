// Stand-in for an obfuscated JSON serialization runtime type: a JSON encoding error.
package s8;

public class y_2 extends IllegalArgumentException {
    public y_2(String message) { super(message); }
}
