// Stand-in for AppLovin's MaxAdPlacer (obfuscated member): each call is recorded in stubs.Recorder.
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;
import stubs.Recorder;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer, int what, Collection items) {
        Recorder.record("MaxAdPlacer.c", placer, what, items);
    }
}
