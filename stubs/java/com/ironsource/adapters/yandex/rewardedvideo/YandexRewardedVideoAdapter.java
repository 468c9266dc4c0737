// Stand-in for ironSource's Yandex rewarded adapter (obfuscated member): each call is recorded in stubs.Recorder.
package com.ironsource.adapters.yandex.rewardedvideo;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;
import stubs.Recorder;

public class YandexRewardedVideoAdapter {
    public static void a(RewardedAdLoader loader, AdRequestConfiguration configuration) {
        Recorder.record("YandexRewardedVideoAdapter.a", loader, configuration);
    }
}
