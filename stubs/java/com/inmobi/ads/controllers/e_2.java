// Stand-in for an obfuscated InMobi controller: each call is recorded in stubs.Recorder.
package com.inmobi.ads.controllers;

import com.inmobi.media.od;
import java.util.Map;
import stubs.Recorder;

public class e_2 {
    public static void r(e_2 target, Map map) {
        Recorder.record("e_2.r", target, map);
    }

    public static void u(e_2 target, od value) {
        Recorder.record("e_2.u", target, value);
    }

    public static void k(e_2 target, String value) {
        Recorder.record("e_2.k", target, value);
    }
}
