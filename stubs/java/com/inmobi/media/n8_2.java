// Stand-in for an obfuscated InMobi class: each call is recorded in stubs.Recorder.
package com.inmobi.media;

import stubs.Recorder;

public class n8_2 {
    public static void a(n8_2 target, ye value) {
        Recorder.record("n8_2.a", target, value);
    }
}
