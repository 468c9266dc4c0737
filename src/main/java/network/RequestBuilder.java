package network;

import java.util.Map;

/** One POST request: its URL, body, timeout, extra headers and optional signature header. */
public class RequestBuilder {
  public String url;
  public String signature;
  public Map<String, String> headers;
  public int timeoutMs = 60000;
  public String body = "";

  public void setTimeout(int timeoutMs) {
    this.timeoutMs = timeoutMs;
  }

  public void setBody(String body) {
    this.body = body;
  }
}
