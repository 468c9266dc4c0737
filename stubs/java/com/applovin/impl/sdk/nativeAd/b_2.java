// Stand-in for an obfuscated AppLovin native ad class: each call is recorded in stubs.Recorder.
package com.applovin.impl.sdk.nativeAd;

import stubs.Recorder;

public class b_2 {
    public static void e(b_2 target, AppLovinNativeAdImpl ad) {
        Recorder.record("b_2.e", target, ad);
    }
}
