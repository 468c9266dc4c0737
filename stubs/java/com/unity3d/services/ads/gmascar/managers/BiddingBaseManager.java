// Stand-in for Unity Ads' BiddingBaseManager (obfuscated member): each call is recorded in stubs.Recorder.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import stubs.Recorder;

public class BiddingBaseManager {
    public static void c(BiddingBaseManager manager, BiddingSignals signals) {
        Recorder.record("BiddingBaseManager.c", manager, signals);
    }
}
