// Stand-in for an obfuscated InMobi class: each call is recorded in stubs.Recorder.
package com.inmobi.media;

import android.content.Context;
import stubs.Recorder;

public class ie {
    public static void b(Context context) {
        Recorder.record("ie.b", context);
    }
}
