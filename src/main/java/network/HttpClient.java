package network;

import http.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends each request as an HTTP POST on its own background thread pool and hands the answer to
 * the listener there: a 2xx status to onSuccess, any other status or an I/O error to onFailure.
 *
 * <p>The system property {@code network.urlRewrite} ("fromPrefix=toPrefix,...") replaces the
 * start of a URL, so the SDKs' default hosts can be pointed at servers on this machine.
 */
public final class HttpClient {
  private static final HttpClient INSTANCE = new HttpClient();
  private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
    Thread thread = new Thread(runnable, "sdk-http");
    thread.setDaemon(true);
    return thread;
  });

  public static HttpClient getInstance() {
    return INSTANCE;
  }

  public void send(RequestBuilder request, ResponseListener listener) {
    executor.execute(() -> {
      HttpResponse response;
      try {
        response = execute(request);
      } catch (Exception e) {
        response = new HttpResponse(0, new ResponseBody(String.valueOf(e)));
      }
      if (response.code >= 200 && response.code < 300) {
        listener.onSuccess(response);
      } else {
        listener.onFailure(response);
      }
    });
  }

  static String rewrite(String url) {
    String rules = System.getProperty("network.urlRewrite", "");
    for (String rule : rules.split(",")) {
      int split = rule.indexOf('=');
      if (split > 0 && url.startsWith(rule.substring(0, split))) {
        return rule.substring(split + 1) + url.substring(split);
      }
    }
    return url;
  }

  private static HttpResponse execute(RequestBuilder request) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(rewrite(request.url)).openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setConnectTimeout(request.timeoutMs);
      connection.setReadTimeout(request.timeoutMs);
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
      if (request.headers != null) {
        for (Map.Entry<String, String> header : request.headers.entrySet()) {
          connection.setRequestProperty(header.getKey(), header.getValue());
        }
      }
      if (request.signature != null) {
        connection.setRequestProperty("sign", request.signature);
      }
      try (OutputStream out = connection.getOutputStream()) {
        out.write(request.body.getBytes(StandardCharsets.UTF_8));
      }
      int code = connection.getResponseCode();
      InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
      ByteArrayOutputStream text = new ByteArrayOutputStream();
      if (in != null) {
        try (InputStream stream = in) {
          stream.transferTo(text);
        }
      }
      return new HttpResponse(code, new ResponseBody(text.toString(StandardCharsets.UTF_8)));
    } finally {
      connection.disconnect();
    }
  }
}
