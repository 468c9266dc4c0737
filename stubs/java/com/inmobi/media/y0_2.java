// Stand-in for an obfuscated InMobi class and its inner class c: each call is recorded in stubs.Recorder.
package com.inmobi.media;

import android.content.Context;
import stubs.Recorder;

public class y0_2 {
    public static class c {
        public static void a(Context context, c target) {
            Recorder.record("y0_2.c.a", context, target);
        }
    }
}
