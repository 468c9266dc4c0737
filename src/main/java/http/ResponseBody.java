package http;

/** The text of an HTTP response, as read from the connection. */
public final class ResponseBody {
  private final String text;

  public ResponseBody(String text) {
    this.text = text;
  }

  public String string() {
    return text;
  }
}
