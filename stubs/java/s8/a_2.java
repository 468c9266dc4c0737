// Stand-in for an obfuscated JSON serialization runtime type: the JSON lexer, here only its failure call.
package s8;

public class a_2 {
    /** Current position in the input. */
    public int a;

    /** Throws a decoding error for message and hint at position (mask bit 2: at the current position). */
    public static void t(a_2 lexer, String message, int position, String hint, int mask) {
        if ((mask & 2) != 0) position = lexer.a;
        throw new w_2("Unexpected JSON token at offset " + position + ": " + message + (hint.isEmpty() ? "" : "\n" + hint));
    }
}
