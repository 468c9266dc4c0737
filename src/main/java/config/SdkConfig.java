package config;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** The device's ids and traits that records carry, read when the SDK starts. */
public final class SdkConfig {
    public String metaInstallReferrer;
    public String androidId;
    public String userAgent = System.getProperty("http.agent");
    public String manufacturer = Build.MANUFACTURER;
    public String osVersion = Build.VERSION.RELEASE;
    public String deviceModel = Build.MODEL;
    /** Ids from services this build does not bundle (Play advertising id, OAID, Amazon). */
    public String advertisingId;
    public String oaid;
    public String amazonId;
    /** 0: the advertising id is not limited. */
    public int gaidLimitState;
    public boolean refreshInstallEnabled;
    public boolean refreshInstallPermitted;

    public SdkConfig(Context context) {
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
