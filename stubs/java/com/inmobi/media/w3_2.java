// Stand-in for an obfuscated InMobi class: each call is recorded in stubs.Recorder.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import stubs.Recorder;

public class w3_2 {
    public static void a(WindowInsets insets, Context context) {
        Recorder.record("w3_2.a", insets, context);
    }
}
