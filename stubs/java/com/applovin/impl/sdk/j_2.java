// Stand-in for an obfuscated AppLovin class: each call is recorded in stubs.Recorder.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdk;
import stubs.Recorder;

public class j_2 {
    public static void t(j_2 target, AppLovinSdk.SdkInitializationListener listener) {
        Recorder.record("j_2.t", target, listener);
    }
}
