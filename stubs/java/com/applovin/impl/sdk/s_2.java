// Stand-in for an obfuscated AppLovin class: each call is recorded in stubs.Recorder.
package com.applovin.impl.sdk;

import android.adservices.topics.GetTopicsRequest;
import stubs.Recorder;

public class s_2 {
    public static void a(s_2 target, String value) {
        Recorder.record("s_2.a", target, value);
    }

    public static void c(s_2 target, GetTopicsRequest request) {
        Recorder.record("s_2.c", target, request);
    }
}
