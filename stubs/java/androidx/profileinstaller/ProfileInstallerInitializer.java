// Stand-in for androidx profileinstaller's ProfileInstallerInitializer internals: each call is recorded in stubs.Recorder.
package androidx.profileinstaller;

import android.content.Context;
import stubs.Recorder;

public class ProfileInstallerInitializer {
    public static void c(Context context) {
        Recorder.record("ProfileInstallerInitializer.c", context);
    }

    public static void a(ProfileInstallerInitializer initializer, Context context) {
        Recorder.record("ProfileInstallerInitializer.a", initializer, context);
    }
}
