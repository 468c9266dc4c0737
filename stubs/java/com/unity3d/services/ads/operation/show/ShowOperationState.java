// Stand-in for Unity Ads' ShowOperationState (obfuscated member): each call is recorded in stubs.Recorder.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;
import stubs.Recorder;

public class ShowOperationState {
    public static void a(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
        Recorder.record("ShowOperationState.a", state, completion);
    }
}
