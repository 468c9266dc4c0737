// Stand-in for AppLovin's NativeCrashReporter (obfuscated member): each call is recorded in stubs.Recorder.
package com.applovin.impl.sdk;

import stubs.Recorder;

public class NativeCrashReporter {
    public static void a(NativeCrashReporter reporter, e_2.b_2 report) {
        Recorder.record("NativeCrashReporter.a", reporter, report);
    }
}
