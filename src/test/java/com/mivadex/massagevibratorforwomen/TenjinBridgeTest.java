/*
 * Runs the bridge's init, events, purchases, ad impressions, consent and resume handling against a
 * local attribution API server. A fake store app's referrer service supplies a fixed referral.
 * Each test resets the static SDK info, init flag, runner events and background thread, so every
 * test starts uninitialized. A test calls Init, waits for the init flag, then reads the requests
 * the server recorded by path and event name. Calls made before a runner context exists are
 * dropped, not queued.
 */
package com.mivadex.massagevibratorforwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import attribution.SdkInfo;
import com.google.android.finsky.externalreferrer.GetInstallReferrerService;
import com.yoyogames.runner.RunnerJNILib;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import server.AttributionApiServer;
import worker.BackgroundThreads;

@RunWith(RobolectricTestRunner.class)
public class TenjinBridgeTest {
  private final AttributionApiServer server = new AttributionApiServer();
  private final TenjinBridge bridge = new TenjinBridge();

  @Before
  public void setUp() throws Exception {
    // Points the SDK's base URL at this test's server; each test gets a new server and port.
    System.setProperty("network.urlRewrite", SdkInfo.BASE_URL + "=http://127.0.0.1:" + server.start() + "/");
    Application app = RuntimeEnvironment.getApplication();
    RunnerJNILib.ms_context = app;
    // These statics outlive a test, so they are cleared to force a fresh init.
    SdkInfo.instance = null;
    SdkInfo.initFlag.set(false);
    RunnerJNILib.events.clear();
    BackgroundThreads.thread = null;
    // The Play Store and its referrer service, as the install-referrer library looks them up.
    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    store.versionCode = 80837300;
    pm.installPackage(store);
    ComponentName service = new ComponentName(store.packageName, GetInstallReferrerService.class.getName());
    pm.addServiceIfNotPresent(service);
    pm.addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
    // Binding the referrer service hands back the binder of a service that answers with this
    // referral string.
    shadowOf(app).setComponentNameAndServiceForBindService(service,
        new GetInstallReferrerService("utm_source=ads&click_id=c7").onBind(null));
  }

  @After
  public void tearDown() {
    // Stops the background thread that Init created and the server, so the next setUp starts both
    // anew.
    BackgroundThreads.thread.quit();
    server.stop();
  }

  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      // Idles the main looper each round, because work the bridge posts there only runs when
      // Robolectric's paused main looper is idled.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue(condition.getAsBoolean());
  }

  /** The params of the index-th request at path (with that event name, when given). */
  private JSONObject request(String path, String event, int index) throws InterruptedException {
    Predicate<AttributionApiServer.Request> match =
        r -> r.path.equals(path) && (event == null || event.equals(r.params.optString("event")));
    // Waits until at least index + 1 requests match, then skips the first index of them.
    await(() -> server.requests.stream().filter(match).count() > index);
    return server.requests.stream().filter(match).skip(index).findFirst().get().params;
  }

  private void init() throws InterruptedException {
    bridge.Init();
    // Init finishes asynchronously, and the flag is set once it is done.
    await(SdkInfo.initFlag::get);
  }

  @Test
  public void initConnectsWithReferralOnce() throws Exception {
    init();
    JSONObject connect = request("connect", null, 0);
    assertEquals("utm_source=ads&click_id=c7", connect.getString("referrer"));
    assertEquals("1.15.1", connect.getString("sdk_version"));
    // The generated installation id is 36 characters long.
    assertEquals(36, connect.getString("analytics_installation_id").length());
    // A second Init connects again. The first marked the referral sent, so it is left out this
    // time, and the id stays the same.
    bridge.Init();
    JSONObject again = request("connect", null, 1);
    assertFalse(again.has("referrer"));
    assertEquals(connect.getString("analytics_installation_id"), again.getString("analytics_installation_id"));
  }

  @Test
  public void initWithoutRunnerContextWaitsForOneWithIt() throws Exception {
    // With no runner context every call below is dropped, the consent setting included.
    RunnerJNILib.ms_context = null;
    bridge.Init();
    bridge.sendEvent("dropped", 0);
    bridge.sendPurchaseEvent("gems", "order-1", "2", 0.99, "USD");
    bridge.setGDPR(1);
    bridge.onResume();
    RunnerJNILib.ms_context = RuntimeEnvironment.getApplication();
    init();
    bridge.sendEvent("kept", 0);
    // The earlier setGDPR(1) left no status behind.
    assertFalse(request("event", "kept", 0).has("gdpr_status"));
    // Only connect and event requests reached the server, and only one event, so nothing sent
    // before the context existed was queued.
    assertEquals(0, server.requests.stream().filter(r -> !r.path.equals("connect") && !r.path.equals("event")).count());
    assertEquals(1, server.requests.stream().filter(r -> r.path.equals("event")).count());
  }

  @Test
  public void sendEventTruncatesValue() throws Exception {
    init();
    bridge.sendEvent("level_up", 3.8);
    // 3.8 becomes "3": the fraction is cut off, not rounded.
    assertEquals("3", request("event", "level_up", 0).getString("value"));
  }

  @Test
  public void adImpressionOnlyForSupportedNetworks() throws Exception {
    init();
    // The first network name is not sent. AdMob goes out with its name lower-cased.
    bridge.sendAdImpressionEvent("Unity", "{\"revenue\":1}");
    bridge.sendAdImpressionEvent("AdMob", "{\"revenue\":0.25}");
    JSONObject impression = request("impression", null, 0);
    assertEquals("admob", impression.getString("network"));
    assertEquals(0.25, impression.getJSONObject("data").getDouble("revenue"), 0);
    // Waiting for a later event gives any request from the ignored call time to show up before the
    // impressions are counted.
    bridge.sendEvent("after", 0);
    request("event", "after", 0);
    assertEquals(1, server.requests.stream().filter(r -> r.path.equals("impression")).count());
  }

  @Test
  public void purchaseCarriesArgumentsAsPassed() throws Exception {
    init();
    // The arguments are product id, purchase data, signature, unit price and currency; quantity
    // goes out as "1".
    bridge.sendPurchaseEvent("gems", "order-1", "2", 0.99, "USD");
    JSONObject purchase = request("purchase", null, 0);
    assertEquals("gems", purchase.getString("product_id"));
    assertEquals("USD", purchase.getString("currency"));
    assertEquals("1", purchase.getString("quantity"));
    assertEquals("0.99", purchase.getString("unit_price"));
    assertEquals("order-1", purchase.getString("purchase_data"));
    assertEquals("2", purchase.getString("signature"));
  }

  @Test
  public void gdprStatusTravelsAfterItIsSet() throws Exception {
    init();
    bridge.sendEvent("before", 0);
    // 0.9999995 counts as granted ("1"), while 0.999999, one millionth below 1, counts as denied
    // ("2"). Before any call the status is absent.
    bridge.setGDPR(0.9999995);
    bridge.sendEvent("granted", 0);
    bridge.setGDPR(0.999999);
    bridge.sendEvent("denied", 0);
    assertFalse(request("event", "before", 0).has("gdpr_status"));
    assertEquals("1", request("event", "granted", 0).getString("gdpr_status"));
    assertEquals("2", request("event", "denied", 0).getString("gdpr_status"));
  }

  @Test
  public void resumeSendsDeeplinkEvent() throws Exception {
    // onResume before init sends nothing; only the call after init produces the single deeplink
    // request.
    bridge.onResume();
    init();
    bridge.onResume();
    await(() -> !RunnerJNILib.events.isEmpty());
    RunnerJNILib.AsyncEvent event = RunnerJNILib.events.get(0);
    // The runner receives one async event of kind 70 carrying the referral's parameters as JSON
    // data.
    assertEquals(70, event.kind);
    assertEquals("tenjin", event.map.get("type"));
    JSONObject data = new JSONObject((String) event.map.get("data"));
    assertEquals("ads", data.getString("utm_source"));
    assertEquals("c7", data.getString("click_id"));
    // The flags reach the runner as doubles, 1.0 for the clicked link and for the first session.
    assertEquals(1d, event.map.get("clickedTenjinLink"));
    assertEquals(1d, event.map.get("firstSession"));
    assertEquals(1, server.requests.stream().filter(r -> r.path.equals("deeplink")).count());
  }
}
