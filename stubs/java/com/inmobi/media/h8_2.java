// Stand-in for an obfuscated InMobi class: each call is recorded in stubs.Recorder.
package com.inmobi.media;

import stubs.Recorder;

public class h8_2 {
    public static void a(e2_2 target, h8_2 value) {
        Recorder.record("h8_2.a", target, value);
    }
}
