// Stand-in for an obfuscated JSON parsing library type: a parsing error with its reason, source and JSON.
package o6;

public class e_2 extends RuntimeException {
    public final f_2 a;
    public final Object b;
    public final String c;

    public e_2(f_2 reason, String message) { this(reason, message, null, null, null); }

    public e_2(f_2 reason, String message, Throwable cause) { this(reason, message, cause, null, null); }

    public e_2(f_2 reason, String message, Throwable cause, Object source) { this(reason, message, cause, source, null); }

    public e_2(f_2 reason, String message, Throwable cause, Object source, String json) {
        super(message, cause);
        a = reason;
        b = source;
        c = json;
    }
}
