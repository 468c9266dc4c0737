// Stand-in for an obfuscated InMobi inner class (top-level under its binary name): each call is recorded in stubs.Recorder.
package com.inmobi.media;

import android.content.Context;
import stubs.Recorder;

public class y0_2$c {
    public static void a(Context context, y0_2$c target) {
        Recorder.record("y0_2$c.a", context, target);
    }
}
