// Stand-in for an obfuscated JSON parsing library type: a parsing source wrapping a JSON object.
package d6;

import org.json.JSONObject;

public final class d_2 {
    public final JSONObject a;

    public d_2(JSONObject json) { a = json; }
}
