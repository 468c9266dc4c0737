// Stand-in for an obfuscated InMobi class: each call is recorded in stubs.Recorder.
package com.inmobi.media;

import stubs.Recorder;

public class v8_2 {
    public static void a(Object target, v8_2 value) {
        Recorder.record("v8_2.a", target, value);
    }
}
