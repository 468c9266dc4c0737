// Stand-in for an obfuscated AppLovin listener set: each call is recorded in stubs.Recorder.
package com.applovin.impl;

import java.util.concurrent.CopyOnWriteArraySet;
import stubs.Recorder;

public class hc {
    public interface a_2 {
    }

    public static void b(CopyOnWriteArraySet listeners, int what, a_2 event) {
        Recorder.record("hc.b", listeners, what, event);
    }
}
