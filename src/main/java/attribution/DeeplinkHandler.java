package attribution;

import java.util.Map;

/** Receives the answer to a deeplink request. */
public interface DeeplinkHandler {
    void onSuccess(Map<String, Object> data, boolean clickedLink, boolean firstSession);
}
