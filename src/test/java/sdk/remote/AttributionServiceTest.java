/*
 * Tests the attribution request against ScriptedServer: the signed request body, how each answer's
 * status ends or continues polling, and the retry rounds on network failure. Each test seeds the
 * cache store with a distinct id and the SDK instance with an app key. It also installs a callback
 * that queues either the success JSON or the failure code, which outcome takes with a ten-second
 * limit.
 */
package sdk.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics.AttributionCallback;
import analytics.PrivacySettings;
import common.SdkProperties;
import core.SdkInstance;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import storage.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class AttributionServiceTest {
    /**
     * Holds a JSONObject on success and an Integer code on failure.
     */
    private final BlockingQueue<Object> outcomes = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        new CacheStore(RuntimeEnvironment.getApplication());
        // This value becomes the request's _distinct_id.
        CacheStore.put("UUID", "u-1");
        SdkInstance sdk = SdkInstance.InstanceHolder.instance;
        sdk.appKey = "k";
        sdk.privacySettings = new PrivacySettings(new PrivacySettings.Builder());
        sdk.privacySettings.attributionCallback = new AttributionCallback() {
            @Override
            public void onAttributionSuccess(JSONObject data) {
                outcomes.add(data);
            }

            @Override
            public void onAttributionFail(int errorCode) {
                outcomes.add(errorCode);
            }
        };
    }

    private Object outcome() throws InterruptedException {
        // poll returns null when no outcome arrives within ten seconds, which makes the
        // comparisons fail.
        return outcomes.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void request_isSignedOverItsIdentifyingFields() throws Exception {
        ScriptedServer server = new ScriptedServer("200 {\"status\":2001}");
        new AttributionService().requestAttribution();
        server.awaitRequests(1);
        JSONObject body = server.bodies.get(0);
        assertEquals("k", body.getString("_appkey"));
        assertEquals("u-1", body.getString("_distinct_id"));
        // The sign covers the identifying fields in key order, as key=value pairs joined by &,
        // keyed with the app key. _ts is taken from the body because it changes per request.
        String text = "_appkey=k&_distinct_id=u-1&_distinct_id_type=1&_ts=" + body.getString("_ts");
        assertEquals(SdkProperties.sign(text, "k"), server.signs.get(0));
        // RFC 4231 test case 2: the sign is the hex HMAC-SHA256.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                SdkProperties.sign("what do ya want for nothing?", "Jefe"));
    }

    @Test
    public void status0WithUserData_succeedsAndCaches() throws Exception {
        new ScriptedServer("200 {\"status\":0,\"data\":{\"ua_data\":{\"user_data\":{\"ch\":\"x\"}},"
                + "\"re_data\":{\"user_data\":{\"r\":1}}}}");
        new AttributionService().requestAttribution();
        JSONObject data = (JSONObject) outcome();
        // ua_data's user_data becomes the top level and re_data's user_data is nested under
        // "re_data", so {"ch":"x"} and {"r":1} give {"ch":"x","re_data":{"r":1}}.
        assertEquals("{\"ch\":\"x\",\"re_data\":{\"r\":1}}", data.toString());
        // The same text is cached under attribution_cache.
        assertEquals(data.toString(), CacheStore.getString("attribution_cache"));
    }

    @Test
    public void statusStartingWith1Or2_isFinal() throws Exception {
        ScriptedServer server = new ScriptedServer("200 {\"status\":2001}");
        new AttributionService().requestAttribution();
        assertEquals(2001, outcome());
        // This wait is longer than the 2 s poll pause, so any further request would already have
        // arrived.
        Thread.sleep(2500);
        assertEquals(1, server.bodies.size());
    }

    @Test
    public void unfinishedAnswers_pollAfter2sUntilTheLimit() throws Exception {
        // Another status with data, then status 0 without data: both poll; the limit gives 1002.
        ScriptedServer server = new ScriptedServer("200 {\"status\":5,\"data\":{\"a\":1}}", "200 {\"status\":0}");
        AttributionService service = new AttributionService();
        // With a limit of two polls, the second unfinished answer ends polling with code 1002.
        service.maxPollCount = 2;
        service.requestAttribution();
        assertEquals(1002, outcome());
        assertEquals(2, server.bodies.size());
        // 1900 ms rather than 2000 leaves room for timer slack.
        assertTrue(server.times.get(1) - server.times.get(0) >= 1900);
    }

    @Test
    public void networkFailures_retryThreeTimesPerRound_thenFail1001() throws Exception {
        ScriptedServer server = new ScriptedServer("500 {}");
        AttributionService service = new AttributionService();
        service.networkRetryCount = 9;
        service.requestAttribution();
        server.awaitRequests(4);
        // A 1 s wait lands inside the 2 s pause, so the count is still four.
        Thread.sleep(1000);
        // One round: the request and three immediate retries, then a 2 s pause.
        assertEquals(4, server.bodies.size());
        assertEquals(1001, outcome());
        // A second round of four follows the pause, and with networkRetryCount 9 the service then
        // gives up with 1001 after eight requests.
        assertEquals(8, server.bodies.size());
    }
}
