// Stand-in for ironSource's Mintegral adapter (obfuscated member): each call is recorded in stubs.Recorder.
package com.ironsource.adapters.mintegral;

import com.mbridge.msdk.out.MBBannerView;
import stubs.Recorder;

public class MintegralAdapter {
    public static void b(MBBannerView view, MintegralAdapter adapter) {
        Recorder.record("MintegralAdapter.b", view, adapter);
    }
}
