// Stand-in for an obfuscated InMobi controller: each call is recorded in stubs.Recorder.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;
import stubs.Recorder;

public class c {
    public static void z(c target, AdMetaInfo info) {
        Recorder.record("c.z", target, info);
    }
}
