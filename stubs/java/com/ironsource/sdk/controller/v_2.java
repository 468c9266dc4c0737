// Stand-in for an obfuscated ironSource controller: each call is recorded in stubs.Recorder.
package com.ironsource.sdk.controller;

import stubs.Recorder;

public class v_2 {
    public static void i(v_2 target, String value) {
        Recorder.record("v_2.i", target, value);
    }
}
