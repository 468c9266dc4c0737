// Stand-in for an obfuscated JSON parsing library type: renders the JSON a parsing error refers to.
package d8;

import org.json.JSONArray;
import org.json.JSONObject;

public final class e0_2 {
    public static String h(JSONArray array) { return array.toString(); }

    public static String i(JSONObject json) { return json.toString(); }
}
