// Stand-in for the analytics receiver and its settings host: a loopback HTTP server that serves
// the settings it was started with, answers attribution from the request, and records and prints
// each event record it receives.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsReceiver {
  /** Status answered for an app key this receiver was not started with (final: no retry). */
  public static final int UNKNOWN_APP_KEY = 2001;

  /** Every event record received, in order. */
  public final List<JSONObject> records = Collections.synchronizedList(new ArrayList<>());
  private final Set<String> appKeys;
  private final JSONObject settings;
  private HttpServer http;

  public AnalyticsReceiver(Collection<String> appKeys, JSONObject settings) {
    this.appKeys = new HashSet<>(appKeys);
    this.settings = settings;
  }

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
    String path = exchange.getRequestURI().getPath();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    int code = 200;
    JSONObject answer = new JSONObject();
    try {
      if (path.endsWith("/rule/config/global/info")) {
        JSONObject request = new JSONObject(body);
        System.out.println("receiver: settings request " + request);
        answer = known(request) ? ok(new JSONObject(settings.toString())) : unknown();
      } else if (path.endsWith("/attr/v2")) {
        JSONObject request = new JSONObject(body);
        System.out.println("receiver: attribution request " + request + " sign=" + exchange.getRequestHeaders().getFirst("sign"));
        // The attribution is the request's own fields, as this install's user data.
        JSONObject data = new JSONObject().put("ua_data", new JSONObject().put("user_data", request));
        answer = known(request) ? ok(data) : unknown();
      } else {
        JSONArray batch = new JSONArray(body);
        for (int i = 0; i < batch.length(); i++) {
          JSONObject record = batch.getJSONObject(i);
          records.add(record);
          System.out.println("receiver: record " + record.optString("_type") + " "
              + record.optString("_event_name") + " " + record);
        }
        answer = ok(null);
      }
    } catch (JSONException e) {
      code = 400;
      System.out.println("receiver: bad request to " + path + ": " + e.getMessage());
    }
    byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(code, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private boolean known(JSONObject request) {
    return appKeys.contains(request.optString("_appkey"));
  }

  private static JSONObject ok(JSONObject data) throws JSONException {
    return new JSONObject().put("status", 0).putOpt("data", data);
  }

  private static JSONObject unknown() throws JSONException {
    return new JSONObject().put("status", UNKNOWN_APP_KEY).put("msg", "unknown app key");
  }
}
