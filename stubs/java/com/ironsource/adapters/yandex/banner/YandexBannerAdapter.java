// Stand-in for ironSource's Yandex banner adapter (obfuscated member): each call is recorded in stubs.Recorder.
package com.ironsource.adapters.yandex.banner;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import stubs.Recorder;

public class YandexBannerAdapter {
    public static void b(BannerAdView view, AdRequest request) {
        Recorder.record("YandexBannerAdapter.b", view, request);
    }
}
