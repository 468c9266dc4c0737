/*
 * Runnable that carries a target and a second argument and, when run, makes one call chosen by
 * what. Values 0 through 28 each have a case, and any other value takes the default, which passes
 * a UnityAds show completion state to ShowOperationState.a. Each case casts both fields to the
 * types its call expects, so a what paired with fields of other types fails with a
 * ClassCastException when run. Every case except 10 passes the two values to a class-qualified
 * static method, with target first in all of them except case 23. The two-argument constructor is
 * a shortcut for case 23.
 */
package androidx.profileinstaller;

import android.adservices.topics.GetTopicsRequest;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.widget.ImageView;

import com.applovin.impl.sdk.NativeCrashReporter;
import com.applovin.impl.sdk.i_2;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.l_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.sdk.s_2;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdk;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.c;
import com.inmobi.media.e2_2;
import com.inmobi.media.g2_2;
import com.inmobi.media.h8_2;
import com.inmobi.media.n8_2;
import com.inmobi.media.od;
import com.inmobi.media.u6_2;
import com.inmobi.media.ub;
import com.inmobi.media.v8_2;
import com.inmobi.media.w3_2;
import com.inmobi.media.y0_2;
import com.inmobi.media.ye;
import com.ironsource.adapters.mintegral.MintegralAdapter;
import com.ironsource.adapters.yandex.banner.YandexBannerAdapter;
import com.ironsource.adapters.yandex.rewardedvideo.YandexRewardedVideoAdapter;
import com.ironsource.sdk.controller.v_2;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.Map;

public final class MultiDispatchRunnable implements Runnable {
    public final Object arg2;
    public final Object target;
    // Selects which call run() performs.
    public final int what;

    /**
     * what must agree with the runtime types of target and arg2, and this is checked only when
     * run() casts them.
     */
    public MultiDispatchRunnable(int what, Object target, Object arg2) {
        this.what = what;
        this.target = target;
        this.arg2 = arg2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.what) {
            case 0:
                // Case 0 is the only call that stays inside this package.
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) target, (Context) arg2);
                return;
            case 1:
                com.applovin.impl.adview.a_2.e((com.applovin.impl.adview.a_2) target, (MotionEvent) arg2);
                return;
            case 2:
                NativeCrashReporter.a((NativeCrashReporter) target, (com.applovin.impl.sdk.e_2.b_2) arg2);
                return;
            case 3:
                // Cases 3 to 8 go to helpers under com.applovin.impl.sdk, picked by the class of
                // target.
                i_2.d((i_2) target, (String) arg2);
                return;
            case 4:
                j_2.t((j_2) target, (AppLovinSdk.SdkInitializationListener) arg2);
                return;
            case 5:
                l_2.a((l_2) target, (AppLovinBidTokenCollectionListener) arg2);
                return;
            case 6:
                com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) target, (AppLovinNativeAdImpl) arg2);
                return;
            case 7:
                s_2.a((s_2) target, (String) arg2);
                return;
            case 8:
                s_2.c((s_2) target, (GetTopicsRequest) arg2);
                return;
            case 9:
                // In this case target is a Uri and arg2 an ImageView, and both are handed to
                // ImageViewUtils.b.
                ImageViewUtils.b((Uri) target, (ImageView) arg2);
                return;
            case 10:
                // Case 10 makes an instance call instead: the entry's key, cast to n1.b_2,
                // receives arg2 through its a method, and the entry's value is never read.
                Map.Entry entry = (Map.Entry) target;
                n1.a_2 result = (n1.a_2) arg2;
                ((n1.b_2) entry.getKey()).a(result);
                return;
            case 11:
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) target, (od) arg2);
                return;
            case 12:
                c.z((c) target, (AdMetaInfo) arg2);
                return;
            case 13:
                com.inmobi.ads.controllers.d_2.A((com.inmobi.ads.controllers.d_2) target, (AdMetaInfo) arg2);
                return;
            case 14:
                // Cases 14 to 16 share the same target class and differ only in the static method
                // and in whether arg2 is a Map, an od or a String.
                com.inmobi.ads.controllers.e_2.r((com.inmobi.ads.controllers.e_2) target, (Map) arg2);
                return;
            case 15:
                com.inmobi.ads.controllers.e_2.u((com.inmobi.ads.controllers.e_2) target, (od) arg2);
                return;
            case 16:
                com.inmobi.ads.controllers.e_2.k((com.inmobi.ads.controllers.e_2) target, (String) arg2);
                return;
            case 17:
                // The static method belongs to arg2's class, and target, of type e2_2, is passed
                // first.
                h8_2.a((e2_2) target, (h8_2) arg2);
                return;
            case 18:
                n8_2.a((n8_2) target, (ye) arg2);
                return;
            case 19:
                u6_2.a((u6_2) target, (g2_2) arg2);
                return;
            case 20:
                ub.a((ub) target, (String) arg2);
                return;
            case 21:
                // target is passed without a cast, so any object type is accepted here.
                v8_2.a(target, (v8_2) arg2);
                return;
            case 22:
                // In this case target is the WindowInsets value and arg2 is a Context.
                w3_2.a((WindowInsets) target, (Context) arg2);
                return;
            case 23:
                // y0_2.c.a takes the Context first, so arg2 comes before target in this call.
                y0_2.c.a((Context) arg2, (y0_2.c) target);
                return;
            case 24:
                // Cases 24 to 26 go to mediation adapter helpers, and each receives an ad view or
                // loader as target.
                MintegralAdapter.b((MBBannerView) target, (MintegralAdapter) arg2);
                return;
            case 25:
                YandexBannerAdapter.b((BannerAdView) target, (AdRequest) arg2);
                return;
            case 26:
                YandexRewardedVideoAdapter.a((RewardedAdLoader) target, (AdRequestConfiguration) arg2);
                return;
            case 27:
                v_2.i((v_2) target, (String) arg2);
                return;
            case 28:
                // Case 28 passes the BiddingSignals in arg2 to BiddingBaseManager.c along with the
                // manager held in target.
                BiddingBaseManager.c((BiddingBaseManager) target, (BiddingSignals) arg2);
                return;
            default:
                // Reached for 29 and for any value outside 0 to 28, including negatives.
                ShowOperationState.a((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) arg2);
                return;
        }
    }

    /**
     * This constructor fixes what at 23. It takes the context first, matching the argument order
     * of y0_2.c.a.
     */
    public MultiDispatchRunnable(Context context, y0_2.c target) {
        // Case 23 in run() casts target back to y0_2.c and arg2 to Context, so these two
        // assignments must not be swapped.
        this.what = 23;
        this.arg2 = context;
        this.target = target;
    }
}
