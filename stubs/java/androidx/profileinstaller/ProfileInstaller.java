// Stand-in for androidx profileinstaller's ProfileInstaller internals: each call is recorded in stubs.Recorder.
package androidx.profileinstaller;

import stubs.Recorder;

public class ProfileInstaller {
    public interface DiagnosticsCallback {
    }

    public static void a(DiagnosticsCallback callback, int code, Object data) {
        Recorder.record("ProfileInstaller.a", callback, code, data);
    }

    public static void b(DiagnosticsCallback callback, int code, Object data) {
        Recorder.record("ProfileInstaller.b", callback, code, data);
    }
}
