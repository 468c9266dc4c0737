/*
 * Serves the attribution tests from a local HTTP server that answers from a script and records
 * each request's JSON body, arrival time and sign header. The constructor binds a free loopback
 * port, starts the server and rewrites the SDK's hosts to it through a system property, so the
 * most recently built server takes over. Tests then read the lists directly or wait with
 * awaitRequests.
 */
package sdk.remote;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/** Test server: answers request n with answers[n] ("CODE BODY"; the last repeats) and records it. */
final class ScriptedServer {
    /**
     * These are synchronized lists because the server's handler thread writes them while the test
     * thread reads them.
     */
    final List<JSONObject> bodies = Collections.synchronizedList(new ArrayList<>());
    final List<Long> times = Collections.synchronizedList(new ArrayList<>());
    final List<String> signs = Collections.synchronizedList(new ArrayList<>());
    /**
     * Each entry is a three-digit status, a space, then the body.
     */
    private final String[] answers;

    /** Starts and points the SDK's default hosts at this server. */
    ScriptedServer(String... answers) throws IOException {
        this.answers = answers;
        // Port 0 lets the system choose a free port.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            String answer;
            // Choosing the answer and recording the request under one lock keeps two concurrent
            // requests from getting the same index.
            synchronized (this) {
                // The index is the number of requests recorded so far, capped at the last entry:
                // with two answers, requests 0, 1 and 2 get answers 0, 1 and 1.
                answer = answers[Math.min(bodies.size(), answers.length - 1)];
                try {
                    bodies.add(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                } catch (JSONException e) {
                    // A body that isn't JSON is not recorded, so the next request gets the same
                    // answer.
                    throw new IOException(e);
                }
                times.add(System.currentTimeMillis());
                signs.add(exchange.getRequestHeaders().getFirst("sign"));
            }
            // For "500 {}" the body is "{}" and the status is 500.
            byte[] body = answer.substring(4).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(answer.substring(0, 3)), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        String local = "http://127.0.0.1:" + http.getAddress().getPort();
        System.setProperty("network.urlRewrite", "https://vg-rule.detailroi.com=" + local + ",https://receiver.example=" + local);
    }

    void awaitRequests(int count) throws InterruptedException {
        // Waits up to 500 rounds of 20 ms, about ten seconds, for at least count requests, then
        // asserts.
        for (int i = 0; i < 500 && bodies.size() < count; i++) {
            Thread.sleep(20);
        }
        assertTrue(bodies.size() >= count);
    }
}
