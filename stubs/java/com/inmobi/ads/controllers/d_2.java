// Stand-in for an obfuscated InMobi controller: each call is recorded in stubs.Recorder.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;
import stubs.Recorder;

public class d_2 {
    public static void A(d_2 target, AdMetaInfo info) {
        Recorder.record("d_2.A", target, info);
    }
}
