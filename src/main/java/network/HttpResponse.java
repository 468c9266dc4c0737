package network;

import http.ResponseBody;

/** Status code and body of one request; code 0 and the error text as body when no answer came. */
public final class HttpResponse {
  public final int code;
  public final ResponseBody body;

  public HttpResponse(int code, ResponseBody body) {
    this.code = code;
    this.body = body;
  }
}
