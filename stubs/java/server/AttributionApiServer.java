// Stand-in for the attribution API server: records each request and answers deeplink requests
// from what it recorded for the installation id.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttributionApiServer {
  /** A referral carrying this parameter came from one of this server's own links. */
  public static final String LINK_PARAM = "click_id";

  /** One recorded request: its path (connect, event, impression, purchase, deeplink) and body. */
  public static final class Request {
    public final String path;
    public final JSONObject params;

    Request(String path, JSONObject params) {
      this.path = path;
      this.params = params;
    }

    @Override
    public String toString() {
      return path + " " + params;
    }
  }

  public final List<Request> requests = new CopyOnWriteArrayList<>();
  private HttpServer http;

  /** Starts on a free loopback port and returns it. */
  public int start() throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    http.createContext("/", this::handle);
    http.start();
    return http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    int code = 200;
    String answer = "{}";
    try {
      String path = exchange.getRequestURI().getPath().substring(1);
      JSONObject params = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
      if (path.equals("deeplink")) {
        answer = deeplink(params.optString("analytics_installation_id")).toString();
      }
      Request request = new Request(path, params);
      requests.add(request);
      System.out.println("attribution api: " + request);
    } catch (JSONException e) {
      code = 400;
      answer = JSONObject.quote(e.getMessage());
    }
    byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  /** The last referral connected with this id, parsed; whether it has LINK_PARAM; one connect so far. */
  private JSONObject deeplink(String id) throws JSONException {
    int connects = 0;
    String referrer = null;
    for (Request request : requests) {
      if (request.path.equals("connect") && id.equals(request.params.optString("analytics_installation_id"))) {
        connects++;
        if (request.params.has("referrer")) referrer = request.params.optString("referrer");
      }
    }
    JSONObject data = new JSONObject();
    for (String pair : referrer == null ? new String[0] : referrer.split("&")) {
      int split = pair.indexOf('=');
      if (split > 0) {
        data.put(URLDecoder.decode(pair.substring(0, split), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
      }
    }
    return new JSONObject().put("data", data).put("clickedLink", data.has(LINK_PARAM)).put("firstSession", connects == 1);
  }
}
