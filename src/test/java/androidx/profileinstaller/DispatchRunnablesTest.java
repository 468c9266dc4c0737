/*
 * Checks that each dispatch runnable makes the call that its constructor arguments select. It
 * compares the newest entry in Recorder.calls with the expected call name and arguments.
 * ContextDispatchRunnable, DeferredCallRunnable and DeferredDispatchRunnable are tried with
 * several selector values, and MultiDispatchRunnable with every selector from 0 to 29 and -1. Case
 * 10 is checked through a callback instead of through Recorder.
 */
package androidx.profileinstaller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.ImageView;
import com.applovin.impl.hc;
import com.applovin.impl.sdk.*;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinSdk;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.c;
import com.inmobi.media.*;
import com.ironsource.adapters.mintegral.MintegralAdapter;
import com.ironsource.adapters.yandex.banner.YandexBannerAdapter;
import com.ironsource.adapters.yandex.rewardedvideo.YandexRewardedVideoAdapter;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.impl.wj0;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;
import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.Recorder;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnablesTest {
  private final Context ctx = RuntimeEnvironment.getApplication();

  /**
   * Runs the runnable on the test thread and then compares only the newest recorded entry. Each
   * entry is an Object array holding the call name followed by its arguments in call order.
   */
  private static void check(Runnable runnable, Object... call) {
    runnable.run();
    assertArrayEquals(call, Recorder.calls.get(Recorder.calls.size() - 1));
  }

  /**
   * For MultiDispatchRunnable, the expected record is the call name, then the target, then the
   * argument.
   */
  private static void multi(int what, String call, Object target, Object arg) {
    check(new MultiDispatchRunnable(what, target, arg), call, target, arg);
  }

  @Test
  public void contextAndDeferredRunnablesReachTheirCalls() {
    ProfileInstaller.DiagnosticsCallback callback = new ProfileInstaller.DiagnosticsCallback() {};
    DeviceProfileWriter writer = new DeviceProfileWriter();
    CopyOnWriteArraySet<Object> set = new CopyOnWriteArraySet<>();
    // The int selects the callee: 0 reaches ProfileInstallerInitializer.c and 5 reaches ie.b, each
    // with the context as the only argument.
    check(new ContextDispatchRunnable(ctx, 0), "ProfileInstallerInitializer.c", ctx);
    check(new ContextDispatchRunnable(ctx, 5), "ie.b", ctx);
    // DeferredCallRunnable records the target, then the int, then the payload. Its last
    // constructor argument picks the callee together with the target's type.
    check(new DeferredCallRunnable(7, writer, "d", 0), "DeviceProfileWriter.a", writer, 7, "d");
    check(new DeferredCallRunnable(7, callback, "d", 1), "ProfileInstaller.a", callback, 7, "d");
    MaxAdPlacer placer = new MaxAdPlacer();
    // With selector 9 the payload is a list, and it is recorded as the same list value.
    check(new DeferredCallRunnable(7, placer, List.of(1), 9), "MaxAdPlacer.c", placer, 7, List.of(1));
    check(new DeferredDispatchRunnable(4, callback, "d", 0), "ProfileInstaller.b", callback, 4, "d");
    hc.a_2 hcEvent = new hc.a_2() {};
    // Selectors 1 and 3 both take a set and an event, and they reach hc.b or wj0.b depending on
    // the selector.
    check(new DeferredDispatchRunnable(4, set, hcEvent, 1), "hc.b", set, 4, hcEvent);
    p1_2 p1 = new p1_2();
    ub u = new ub();
    // Selector 2 records the int last: the order is target, payload, int.
    check(new DeferredDispatchRunnable(4, p1, u, 2), "p1_2.a", p1, u, 4);
    // The three-argument constructor reaches the same call as selector 2, with 6 in the int's
    // place.
    check(new DeferredDispatchRunnable(p1, u, 6), "p1_2.a", p1, u, 6);
    wj0.a_2 wjEvent = new wj0.a_2() {};
    check(new DeferredDispatchRunnable(4, set, wjEvent, 3), "wj0.b", set, 4, wjEvent);
  }

  @Test
  public void multiDispatchReachesTheCallItsSelectorNames() {
    multi(0, "ProfileInstallerInitializer.a", new ProfileInstallerInitializer(), ctx);
    // MotionEvent.obtain builds a real event, which is recorded after the adview target.
    multi(1, "a_2.e", new com.applovin.impl.adview.a_2(), MotionEvent.obtain(0, 0, 0, 1, 1, 0));
    multi(2, "NativeCrashReporter.a", new NativeCrashReporter(), new e_2.b_2() {});
    multi(3, "i_2.d", new i_2(), "s");
    multi(4, "j_2.t", new j_2(), new AppLovinSdk.SdkInitializationListener() {});
    multi(5, "l_2.a", new l_2(), new com.applovin.sdk.AppLovinBidTokenCollectionListener() {});
    multi(6, "b_2.e", new com.applovin.impl.sdk.nativeAd.b_2(), new AppLovinNativeAdImpl());
    multi(7, "s_2.a", new s_2(), "s");
    // A null argument is passed through and recorded as null.
    multi(8, "s_2.c", new s_2(), null);
    // For selector 9 the target is a Uri rather than an object of the called class, and it is
    // recorded first.
    multi(9, "ImageViewUtils.b", Uri.parse("file:///x.png"), new ImageView(ctx));
    multi(11, "a_2.a", new com.inmobi.ads.controllers.a_2(), new od());
    multi(12, "c.z", new c(), new AdMetaInfo());
    multi(13, "d_2.A", new com.inmobi.ads.controllers.d_2(), new AdMetaInfo());
    multi(14, "e_2.r", new com.inmobi.ads.controllers.e_2(), Map.of());
    multi(15, "e_2.u", new com.inmobi.ads.controllers.e_2(), new od());
    multi(16, "e_2.k", new com.inmobi.ads.controllers.e_2(), "s");
    multi(17, "h8_2.a", new e2_2(), new h8_2());
    multi(18, "n8_2.a", new n8_2(), new ye());
    multi(19, "u6_2.a", new u6_2(), new g2_2());
    multi(20, "ub.a", new ub(), "s");
    // For selectors 21 and 22, the target can be any value or null and is recorded unchanged.
    multi(21, "v8_2.a", "any", new v8_2());
    multi(22, "w3_2.a", null, ctx);
    multi(24, "MintegralAdapter.b", new MBBannerView(), new MintegralAdapter());
    multi(25, "YandexBannerAdapter.b", new BannerAdView(), new AdRequest());
    multi(26, "YandexRewardedVideoAdapter.a", new RewardedAdLoader(), new AdRequestConfiguration());
    multi(27, "v_2.i", new com.ironsource.sdk.controller.v_2(), "s");
    multi(28, "BiddingBaseManager.c", new BiddingBaseManager(), new BiddingSignals());
    // Selectors -1 and 29 reach the same ShowOperationState call.
    multi(-1, "ShowOperationState.a", new ShowOperationState(), UnityAds.UnityAdsShowCompletionState.COMPLETED);
    multi(29, "ShowOperationState.a", new ShowOperationState(), UnityAds.UnityAdsShowCompletionState.COMPLETED);
    y0_2.c target = new y0_2.c();
    // Selector 23 reverses the order, recording the context before the target. The two-argument
    // constructor gives the same record.
    check(new MultiDispatchRunnable(23, target, ctx), "y0_2.c.a", ctx, target);
    check(new MultiDispatchRunnable(ctx, target), "y0_2.c.a", ctx, target);
    // Case 10 hands the result to the entry's key.
    n1.a_2 result = new n1.a_2();
    n1.a_2[] got = new n1.a_2[1];
    // The entry's key is a lambda that stores what it receives, and the entry's value is null.
    // assertSame then shows that the same result instance reached the key.
    new MultiDispatchRunnable(10, new AbstractMap.SimpleEntry<n1.b_2, Object>(r -> got[0] = r, null), result).run();
    assertSame(result, got[0]);
  }
}
