// Stand-in for an obfuscated InMobi class: each call is recorded in stubs.Recorder.
package com.inmobi.media;

import stubs.Recorder;

public class ub {
    public static void a(ub target, String value) {
        Recorder.record("ub.a", target, value);
    }
}
