// Stand-in for an obfuscated AppLovin ad view class: each call is recorded in stubs.Recorder.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import stubs.Recorder;

public class a_2 {
    public static void e(a_2 target, MotionEvent event) {
        Recorder.record("a_2.e", target, event);
    }
}
