// Stand-in for an obfuscated InMobi class: each call is recorded in stubs.Recorder.
package com.inmobi.media;

import stubs.Recorder;

public class p1_2 {
    public static void a(p1_2 target, ub value, int what) {
        Recorder.record("p1_2.a", target, value, what);
    }
}
