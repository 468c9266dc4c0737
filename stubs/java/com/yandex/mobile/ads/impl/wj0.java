// Stand-in for an obfuscated Yandex listener set: each call is recorded in stubs.Recorder.
package com.yandex.mobile.ads.impl;

import java.util.concurrent.CopyOnWriteArraySet;
import stubs.Recorder;

public class wj0 {
    public interface a_2 {
    }

    public static void b(CopyOnWriteArraySet listeners, int what, a_2 event) {
        Recorder.record("wj0.b", listeners, what, event);
    }
}
