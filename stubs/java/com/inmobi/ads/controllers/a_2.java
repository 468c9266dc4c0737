// Stand-in for an obfuscated InMobi controller: each call is recorded in stubs.Recorder.
package com.inmobi.ads.controllers;

import com.inmobi.media.od;
import stubs.Recorder;

public class a_2 {
    public static void a(a_2 target, od value) {
        Recorder.record("a_2.a", target, value);
    }
}
