// Stand-in for an obfuscated AppLovin class: each call is recorded in stubs.Recorder.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import stubs.Recorder;

public class l_2 {
    public static void a(l_2 target, AppLovinBidTokenCollectionListener listener) {
        Recorder.record("l_2.a", target, listener);
    }
}
