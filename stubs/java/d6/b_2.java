// Stand-in for an obfuscated JSON parsing library type: a parsing source wrapping a JSON array.
package d6;

import org.json.JSONArray;

public final class b_2 {
    public final JSONArray a;

    public b_2(JSONArray array) { a = array; }
}
