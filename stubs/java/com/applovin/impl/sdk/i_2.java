// Stand-in for an obfuscated AppLovin class: each call is recorded in stubs.Recorder.
package com.applovin.impl.sdk;

import stubs.Recorder;

public class i_2 {
    public static void d(i_2 target, String value) {
        Recorder.record("i_2.d", target, value);
    }
}
