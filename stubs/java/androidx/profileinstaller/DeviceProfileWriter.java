// Stand-in for androidx profileinstaller's DeviceProfileWriter internals: each call is recorded in stubs.Recorder.
package androidx.profileinstaller;

import stubs.Recorder;

public class DeviceProfileWriter {
    public static void a(DeviceProfileWriter writer, int code, Object data) {
        Recorder.record("DeviceProfileWriter.a", writer, code, data);
    }
}
