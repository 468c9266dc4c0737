/*
 * Callbacks that HttpClient calls on its worker thread with the outcome of each request.
 */
package network;

public interface ResponseListener {
  void onSuccess(HttpResponse response);

  void onFailure(HttpResponse response);
}
