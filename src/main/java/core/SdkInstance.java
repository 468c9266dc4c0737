package core;

import analytics.InitCallback;
import analytics.PrivacySettings;
import analytics.TrackingManager;
import android.content.Context;
import android.util.Log;
import config.SdkConfig;
import java.util.UUID;
import org.json.JSONObject;
import sdk.remote.AttributionService;
import sdk.remote.SettingService;
import storage.CacheStore;
import util.JsonUtils;

/** The SDK: what init was given, the settings the server sent, the device config and the logger. */
public final class SdkInstance {
    /** Answered to the InitCallback for an empty app key. */
    private static final int ERROR_EMPTY_APP_KEY = -1;

    public Context context;
    public String appKey;
    public PrivacySettings privacySettings;
    public String sessionId;
    private SdkConfig config;
    private volatile Settings settings = new Settings(new JSONObject());
    private final Logger logger = new Logger();
    private final Account account = new Account();

    public static final class InstanceHolder {
        public static final SdkInstance instance = new SdkInstance();
    }

    public void init(Context context, String appKey, PrivacySettings privacy, InitCallback callback) {
        if (!JsonUtils.isNotEmpty(appKey)) {
            Log.e("SolarEngineSDK.SolarEngine", "appKey must not be empty");
            callback.onInitResult(ERROR_EMPTY_APP_KEY);
            return;
        }
        this.context = context;
        this.appKey = appKey;
        this.privacySettings = privacy;
        this.sessionId = UUID.randomUUID().toString();
        if (CacheStore.instance == null) {
            CacheStore.instance = new CacheStore(context);
        }
        // The device's id, kept across launches; it is also the distinct id.
        if (CacheStore.getString("UUID") == null) {
            CacheStore.put("UUID", UUID.randomUUID().toString());
        }
        this.config = new SdkConfig(context);
        JsonUtils.notifySettingsChanged();
        TrackingManager.Holder.INSTANCE.initialized = true;
        new SettingService().fetchSettings();
        if (privacy.attributionCallback != null) {
            new AttributionService().requestAttribution();
        }
        callback.onInitResult(0);
    }

    public Settings settings() {
        return settings;
    }

    /** Replaces the settings with those in the server's data (defaults for missing keys). */
    public void applySettings(JSONObject data) {
        settings = new Settings(data);
    }

    public SdkConfig config() {
        return config;
    }

    public Logger logger() {
        return logger;
    }

    public Account account() {
        return account;
    }

    /** Settings the server sends, in seconds; the keys in its data are the field names. */
    public static final class Settings {
        public final int settingTimeoutSec;
        public final int fetchIntervalSec;
        public final int minFetchIntervalSec;
        public final int maxFetchIntervalSec;
        public final int maxAttributionPolls;
        public final int attributionTimeoutSec;
        public final int reportTimeoutSec;
        public final String baseUrl;

        Settings(JSONObject data) {
            settingTimeoutSec = data.optInt("settingTimeoutSec", 60);
            fetchIntervalSec = data.optInt("fetchIntervalSec", 3600);
            minFetchIntervalSec = data.optInt("minFetchIntervalSec", 1800);
            maxFetchIntervalSec = data.optInt("maxFetchIntervalSec", 86400);
            maxAttributionPolls = data.optInt("maxAttributionPolls", 15);
            attributionTimeoutSec = data.optInt("attributionTimeoutSec", 60);
            reportTimeoutSec = data.optInt("reportTimeoutSec", 60);
            baseUrl = data.optString("baseUrl", null);
        }
    }

    /** The app's account and visitor; the game sets neither. */
    public static final class Account {
        public String accountId() {
            return null;
        }

        public String visitorId() {
            return "";
        }
    }

    public static final class Logger {
        public void error(Throwable throwable) {
            Log.e("SolarEngineSDK", String.valueOf(throwable), throwable);
        }

        public void debug(String tag, String message) {
            Log.d(tag, message);
        }

        public void info(String tag, String message) {
            Log.i(tag, message);
        }
    }
}
