package params;

import java.util.HashMap;
import java.util.Map;

/** Adds its params to those of a request and returns them. */
public abstract class ParamsProvider {
    public abstract Map<String, String> provideParams(HashMap<String, String> params);
}
