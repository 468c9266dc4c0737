/*
 * Runs the extension against a local analytics receiver, calling it as the game runner would:
 * initialization, the attribution listener, preset and custom events, and user properties. The
 * receiver accepts key-1 and serves settings with a poll limit and a report timeout, and the
 * url-rewrite property sends the SDK's hosts to it. Tests share the started SDK, the receiver and
 * the static runner event list. They therefore wait for results by polling rather than assuming an
 * order, and read the records the receiver stored.
 */
package com.mivadex.massagevibratorforwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.yoyogames.runner.RunnerJNILib;
import core.SdkInstance;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Stream;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import server.AnalyticsReceiver;

/** The extension calls as the runner makes them; the SDK starts once per process, for the first test. */
@RunWith(RobolectricTestRunner.class)
public class SolarEngineGMTest {
    /**
     * Static like gm, so it survives between the test instances of this class.
     */
    private static AnalyticsReceiver receiver;
    private static SolarEngineGM gm;

    @Before
    public void setUp() throws Exception {
        // A new activity is built for each test, so these statics are renewed even when the SDK is
        // already running.
        RunnerActivity.CurrentActivity = Robolectric.buildActivity(RunnerActivity.class).create().get();
        RunnerActivity.ViewHandler = new Handler(Looper.getMainLooper());
        RunnerJNILib.ms_context = RunnerActivity.CurrentActivity;
        if (gm == null) {
            // Settings served to the SDK: four attribution polls and a nine-second report timeout.
            receiver = new AnalyticsReceiver(List.of("key-1"), new JSONObject("{maxAttributionPolls:4,reportTimeoutSec:9}"));
            // start returns the port it bound.
            String local = "http://127.0.0.1:" + receiver.start();
            System.setProperty("network.urlRewrite", "https://vg-rule.detailroi.com=" + local + ",https://receiver.example=" + local);
            gm = new SolarEngineGM();
            // The listener is set before Initialize so that the attribution result following init
            // is delivered to the game.
            gm.SolarEngine_SetAttributionListener();
            gm.SolarEngine_Initialize("key-1", 1.0);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Checks the condition up to 500 times, 20 ms apart (about ten seconds), then asserts it once
     * more so a timeout fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Stream<Map<String, Object>> events(String type) {
        // Copies the list first, so events appended by SDK threads during filtering don't disturb
        // the stream.
        return new ArrayList<>(RunnerJNILib.events).stream().map(e -> e.map).filter(m -> type.equals(m.get("type")));
    }

    private static Map<String, Object> event(String type) throws InterruptedException {
        // Waits for the first event of that type, then returns it.
        await(() -> events(type).count() > 0);
        return events(type).findFirst().get();
    }

    /** The first record the receiver got with that _event_name (or _type "userset"). */
    private static JSONObject record(String name) throws InterruptedException {
        // Takes the same kind of snapshot over the receiver's records; a record without
        // _event_name is matched on _type.
        Supplier<Stream<JSONObject>> found = () -> new ArrayList<>(receiver.records).stream()
                .filter(r -> name.equals(r.optString("_event_name", r.optString("_type"))));
        await(() -> found.get().count() > 0);
        return found.get().findFirst().get();
    }

    @Test
    public void initialize_startsOnceAndTakesServedSettings() throws Exception {
        event("SolarEngine_OnInitialized");
        assertEquals(1.0, gm.SolarEngine_IsInitialized(), 0);
        // A reportTimeoutSec of 9 shows the SDK took the receiver's served settings.
        await(() -> SdkInstance.InstanceHolder.instance.settings().reportTimeoutSec == 9);
        // A second Initialize with the same key must not fire another OnInitialized; the SDK logs
        // the repeat instead.
        gm.SolarEngine_Initialize("key-1", 1.0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events("SolarEngine_OnInitialized").count());
        assertTrue(ShadowLog.getLogsForTag("SolarEngineSDK.SolarEngine").stream().anyMatch(l -> l.msg.contains("repeatedly")));
    }

    @Test
    public void attributionListener_getsAttributionBuiltFromRequest() throws Exception {
        // The attribution arrives as a JSON string that echoes the app key and carries a distinct
        // id, and GetAttribution returns the same text.
        JSONObject attribution = new JSONObject((String) event("SolarEngine_OnAttributionSuccess").get("attribution"));
        assertEquals("key-1", attribution.getString("_appkey"));
        assertTrue(attribution.has("_distinct_id"));
        assertEquals(attribution.toString(), gm.SolarEngine_GetAttribution());
    }

    @Test
    public void presetEvents_reachReceiver() throws Exception {
        // Each test first waits for init, since the SDK start may still be running when a test
        // begins.
        event("SolarEngine_OnInitialized");
        gm.SolarEngine_TrackLogin("email", "success");
        gm.SolarEngine_TrackRegister("guest", "success");
        gm.SolarEngine_TrackOrder("o-1", 9.99, "USD", "card", "paid");
        gm.SolarEngine_TrackPurchase("o-2", 1.5, "EUR", "card", "p-1", "Gems", 2.7, 1, "");
        gm.SolarEngine_TrackAdImpression("admob", "max", 2, "app-1", "unit-1", 0.8, "USD", 1);
        gm.SolarEngine_TrackABTest("exp-1", "group-b", 1.9);
        // Each record call waits on its own, so the events may reach the receiver in any order.
        JSONObject login = record("_login");
        assertEquals("key-1", login.getString("_appkey"));
        // Login records carry event type 4.
        assertEquals(4, login.getInt("_event_type"));
        assertEquals("email", login.getJSONObject("properties").getString("_login_type"));
        assertFalse(login.getJSONObject("properties").getString("_si").isEmpty());
        assertEquals("guest", record("_register").getJSONObject("properties").getString("_reg_type"));
        assertEquals(9.99, record("_order").getJSONObject("properties").getDouble("_pay_amount"), 0);
        assertEquals(2, record("_purchase").getJSONObject("properties").getInt("_product_num"));
        assertTrue(record("_ad_impression").getJSONObject("properties").getBoolean("_is_rendered"));
        assertEquals(1, record("_ab_test").getJSONObject("properties").getInt("_experiment_status"));
    }

    @Test
    public void customEvent_reachesReceiverEvenWithBadJson() throws Exception {
        event("SolarEngine_OnInitialized");
        gm.SolarEngine_TrackCustomEvent("level_up", "{\"level\":3}");
        // Malformed property JSON doesn't stop the event from being sent.
        gm.SolarEngine_TrackCustomEvent("bad_props", "{oops");
        assertEquals(3, record("level_up").getJSONObject("custom_properties").getInt("level"));
        JSONObject bad = record("bad_props").getJSONObject("custom_properties");
        // Once these two SDK-added keys are removed nothing is left, so the malformed text
        // contributed no properties.
        assertTrue(bad.has("send_event_duration"));
        bad.remove("send_event_duration");
        bad.remove("gaidLimitSolarEngineState");
        assertEquals(0, bad.length());
    }

    @Test
    public void userProperties_reachReceiverAsUserset() throws Exception {
        event("SolarEngine_OnInitialized");
        gm.SolarEngine_SetUserProperties("{\"vip\":true}");
        JSONObject userset = record("userset");
        // User properties go out as a userset record of kind userSet, with the given map as its
        // properties.
        assertEquals("userSet", userset.getString("_userset_type"));
        assertTrue(userset.getJSONObject("properties").getBoolean("vip"));
    }

    @Test
    public void onDestroy_dropsTheActivity() {
        // A separate instance is used so the shared, started extension keeps working for other
        // tests.
        SolarEngineGM other = new SolarEngineGM();
        other.onDestroy();
        other.SolarEngine_PreInit("key-1");
        shadowOf(Looper.getMainLooper()).idle();
        // After onDestroy, pre-init finds no activity and logs exactly this line instead of
        // running.
        assertTrue(ShadowLog.getLogsForTag("SolarEngine").stream().anyMatch(l -> l.msg.equals("SolarEngine_PreInit :: Activity reference is null.")));
    }
}
