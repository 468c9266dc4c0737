// Stand-in for an obfuscated InMobi class: each call is recorded in stubs.Recorder.
package com.inmobi.media;

import stubs.Recorder;

public class u6_2 {
    public static void a(u6_2 target, g2_2 value) {
        Recorder.record("u6_2.a", target, value);
    }
}
