// Stand-in for an obfuscated JSON serialization runtime type: the error for required fields that are missing.
package m8;

import java.util.List;

public class c extends IllegalArgumentException {
    public final List<String> a;

    public c(List<String> missingFields, String message, Throwable cause) {
        super(message, cause);
        a = missingFields;
    }
}
