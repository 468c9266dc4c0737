// Stand-in for an obfuscated JSON serialization runtime type: a JSON decoding error.
package s8;

public class w_2 extends IllegalArgumentException {
    public w_2(String message) { super(message); }
}
