/*
 * Exposes an analytics and attribution SDK to a GameMaker game. Game code calls the exported
 * SolarEngine_ methods, and results come back as async events built by sendAsyncEvent. Pre-init
 * and init are posted to the runner's main-thread handler and use the Activity captured at
 * construction. When the SDK callback reports a successful init, isInitialized is set, and that
 * flag gates every tracking method and the attribution getter. Tracking methods turn their
 * arguments into a JSON payload and pass a TrackEvent to the shared TrackingManager while holding
 * its lock. An attribution listener must be registered before the init task runs, because init
 * copies it into the privacy config.
 */
package com.mivadex.massagevibratorforwomen;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.yoyogames.runner.RunnerJNILib;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.AttributionCallback;
import analytics.InitCallback;
import analytics.PrivacySettings;
import analytics.TrackingManager;

import core.SdkInstance;

import storage.CacheStore;

import util.JsonUtils;

import sdk.tracker.event.TrackEvent;
import sdk.tracker.event.TrackEventType;

public class SolarEngineGM extends GameExtension {

    // --- Member Fields ---
    private static final String LOG_TAG = "SolarEngine";
    /**
     * Async event kind passed to CreateAsynEventWithDSMap.
     */
    private static final int EVENT_OTHER_SOCIAL = 70;

    /**
     * Set to true only by a zero status in the init callback; nothing here resets it, so onDestroy
     * leaves it as is.
     */
    private boolean isInitialized = false;
    /**
     * Built fresh each time the Initialize task runs and then handed to the SDK; cleared on
     * destroy.
     */
    private PrivacySettings solarConfig = null;
    /**
     * Stored by SolarEngine_SetAttributionListener and copied into solarConfig when the Initialize
     * task runs.
     */
    private AttributionCallback attributionListener = null;
    /**
     * Once this is cleared or collected, getActivity returns null and the posted init and pre-init
     * tasks stop early.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Captures whichever Activity the runner reports at construction. If none exists yet, the
     * reference stays empty for good, and Initialize and PreInit will only log and do nothing.
     */
    public SolarEngineGM() {
        // Using a WeakReference prevents memory leaks by not holding a strong reference to the Activity.
        if (RunnerActivity.CurrentActivity == null) {
            Log.w(LOG_TAG, "Activity reference is null in constructor.");
            this.activityRef = new WeakReference<>(null);
        } else {
            this.activityRef = new WeakReference<>(RunnerActivity.CurrentActivity);
        }
    }

    // Helper method to get the current Activity safely.
    private Activity getActivity(String methodName) {
        Activity activity = this.activityRef.get();
        if (activity == null) {
            Log.w(LOG_TAG, methodName + " :: Activity reference is null.");
        }
        // Callers must handle null; each one returns without doing any work.
        return activity;
    }

    // Centralized method to send asynchronous events to GameMaker.
    private void sendAsyncEvent(String eventName, Map<String, Object> eventData) {
        // Builds one GameMaker ds_map per event: the 'type' key carries eventName, then each entry
        // of eventData is added according to its runtime type.
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(dsMapIndex, "type", eventName);

        if (eventData != null) {
            for (Map.Entry<String, Object> entry : eventData.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // Strings stay strings, while Double, Integer and Boolean all become doubles,
                // since only the string and double adders are used. For example, true becomes 1.0
                // and Integer 3 becomes 3.0. Values of any other type, and null values, are
                // skipped.
                if (value instanceof String) {
                    RunnerJNILib.DsMapAddString(dsMapIndex, key, (String) value);
                } else if (value instanceof Double) {
                    RunnerJNILib.DsMapAddDouble(dsMapIndex, key, (Double) value);
                } else if (value instanceof Integer) {
                    RunnerJNILib.DsMapAddDouble(dsMapIndex, key, ((Integer) value).doubleValue());
                } else if (value instanceof Boolean) {
                    RunnerJNILib.DsMapAddDouble(dsMapIndex, key, ((Boolean) value) ? 1.0 : 0.0);
                }
            }
        }
        // Queues the map as an async event of kind EVENT_OTHER_SOCIAL; a null eventData yields a
        // map that holds only 'type'.
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
    }

    // --- Validation Helpers ---

    private boolean validateInitialized(String methodName) {
        // Guards every tracking call and the attribution getter; a false result makes the caller
        // return at once, with an empty string in the getter's case.
        if (!isInitialized) {
            Log.w(LOG_TAG, methodName + " :: SDK was not initialized.");
            return false;
        }
        return true;
    }
    
    private boolean validateNotInitialized(String methodName) {
        // Used only by SolarEngine_SetAttributionListener, which must run before init succeeds.
        if (isInitialized) {
            Log.w(LOG_TAG, methodName + " :: Method cannot be called after initialization.");
            return false;
        }
        return true;
    }

    private boolean validateViewHandler(String methodName) {
        // Initialize and PreInit post their work to this handler; without it they return before
        // doing anything.
        if (RunnerActivity.ViewHandler == null) {
            Log.w(LOG_TAG, methodName + " :: ViewHandler is null, cannot post to main thread.");
            return false;
        }
        return true;
    }


    // --- Exported GameMaker Functions ---

    public String SolarEngine_GetAttribution() {
        // Returns the empty string in four cases: this bridge has not seen a successful init, the
        // SDK manager reports no init, nothing is cached under 'attribution_cache', or the cached
        // text is not valid JSON. Otherwise it returns the cached object re-serialized in compact
        // form.
        if (!validateInitialized("SolarEngine_GetAttribution")) return "";

        JSONObject attributionJson = null;
        if (!TrackingManager.Holder.INSTANCE.initialized) {
            Log.e("SolarEngineSDK.CheckUtil", "please initialize the SDK first");
        } else {
            String cachedAttribution = CacheStore.getString("attribution_cache");
            if (JsonUtils.isNotEmpty(cachedAttribution)) {
                try {
                    attributionJson = new JSONObject(cachedAttribution);
                } catch (JSONException e) {
                    SdkInstance.InstanceHolder.instance.logger().error(e);
                }
            }
        }

        String result = (attributionJson != null) ? attributionJson.toString() : "";
        Log.d(LOG_TAG, "SolarEngine_GetAttribution :: Attribution data: " + result);
        return result;
    }

    public void SolarEngine_Initialize(final String solarEngineAppKey, double isTrackingEnabledFlag) {
        if (!validateViewHandler("SolarEngine_Initialize")) return;

        // Runs later on the main thread, so the caller gets no return value; the outcome arrives
        // as a SolarEngine_OnInitialized or SolarEngine_OnInitializationFailed async event.
        RunnerActivity.ViewHandler.post(() -> {
            Activity activity = getActivity("SolarEngine_Initialize");
            if (activity == null) return;

            PrivacySettings.Builder builder = new PrivacySettings.Builder();
            // Advertising tracking is always on. Analysis tracking is switched on only when the
            // flag is exactly 1.0, so 0.5 or 2.0 leave it at the builder's default.
            builder.advertisingTrackingEnabled = true;
            if (isTrackingEnabledFlag == 1.0) {
                builder.analysisTrackingEnabled = true;
            }
            solarConfig = new PrivacySettings(builder);

            // Copies whatever listener SolarEngine_SetAttributionListener stored before this task
            // ran; a null listener leaves the config's callback untouched.
            if (this.attributionListener != null) {
                solarConfig.attributionCallback = this.attributionListener;
            }

            TrackingManager manager = TrackingManager.Holder.INSTANCE;
            Context applicationContext = activity.getApplicationContext();
            InitCallback initCallback = new InitCallback() {
                @Override
                public final void onInitResult(int statusCode) {
                    // Status 0 means success and marks the bridge initialized. Any other code is
                    // sent to the game as a double, so 3 becomes errorCode 3.0.
                    if (statusCode == 0) {
                        isInitialized = true;
                        Log.d(LOG_TAG, "SolarEngine SDK initialized successfully.");
                        sendAsyncEvent("SolarEngine_OnInitialized", null);
                    } else {
                        Log.e(LOG_TAG, "SolarEngine SDK initialization failed with code: " + statusCode);
                        Map<String, Object> errorData = new HashMap<>();
                        errorData.put("errorCode", (double) statusCode);
                        sendAsyncEvent("SolarEngine_OnInitializationFailed", errorData);
                    }
                }
            };
            synchronized (manager) {
                // The compare-and-set lets only the first Initialize in the process start the SDK.
                // Later calls only log, and since no callback runs for them, no async event is
                // sent.
                if (manager.initStarted.compareAndSet(false, true)) {
                    SdkInstance.InstanceHolder.instance.init(applicationContext, solarEngineAppKey, solarConfig, initCallback);
                } else {
                    Log.e("SolarEngineSDK.SolarEngine", "Please do not call init repeatedly");
                }
            }
        });
    }

    public double SolarEngine_IsInitialized() {
        return isInitialized ? 1.0 : 0.0;
    }

    public void SolarEngine_PreInit(final String solarEngineAppKey) {
        if (!validateViewHandler("SolarEngine_PreInit")) return;

        RunnerActivity.ViewHandler.post(() -> preInitOnMainThread(solarEngineAppKey));
    }

    // Marks the SDK as pre-initialized in its cache store; runs on the main thread.
    private void preInitOnMainThread(String solarEngineAppKey) {
        Activity activity = getActivity("SolarEngine_PreInit");
        if (activity == null) return;

        TrackingManager manager = TrackingManager.Holder.INSTANCE;
        Context applicationContext = activity.getApplicationContext();
        synchronized (manager) {
            // Needs both a context and a non-empty app key; the key is only checked and logged,
            // never stored. The cache store is created on first use so the pre-init flag can be
            // written.
            if (applicationContext != null && !TextUtils.isEmpty(solarEngineAppKey)) {
                if (CacheStore.instance == null) {
                    CacheStore.instance = new CacheStore(applicationContext);
                }
                CacheStore.putBoolean("is_pre_init", true);
                Log.i("SolarEngineSDK.PreInitManager", "solar engine sdk preInit success!");
            } else {
                Log.e("SolarEngineSDK.PreInitManager", "solar engine sdk preInit failed!");
            }
        }
        // Logged whether or not pre-init succeeded.
        Log.d(LOG_TAG, "SolarEngine SDK preInit called with appKey: " + solarEngineAppKey);
    }


    /**
     * Only registers the callbacks; they reach the SDK only if this runs before the Initialize
     * task builds its config. Success sends the attribution JSON as a string, and failure sends
     * the error code as a double.
     */
    public void SolarEngine_SetAttributionListener() {
        if (!validateNotInitialized("SolarEngine_SetAttributionListener")) return;

        this.attributionListener = new AttributionCallback() {
            @Override
            public final void onAttributionSuccess(JSONObject attributionData) {
                Map<String, Object> eventData = new HashMap<>();
                eventData.put("attribution", attributionData.toString());
                sendAsyncEvent("SolarEngine_OnAttributionSuccess", eventData);
                Log.d(LOG_TAG, "Attribution success: " + attributionData.toString());
            }

            @Override
            public final void onAttributionFail(int errorCode) {
                Map<String, Object> eventData = new HashMap<>();
                eventData.put("errorCode", (double) errorCode);
                sendAsyncEvent("SolarEngine_OnAttributionFail", eventData);
                Log.d(LOG_TAG, "Attribution failed with error code: " + errorCode);
            }
        };
    }

    public void SolarEngine_SetUserProperties(String propertiesJson) {
        if (!validateInitialized("SolarEngine_SetUserProperties")) return;

        JSONObject propsObject = null;
        try {
            // A bad or null string is caught and logged, and the call goes on with a null object.
            propsObject = new JSONObject(propertiesJson);
        } catch (Exception e) {
            Log.e(LOG_TAG, "SolarEngine_SetUserProperties :: Failed to parse properties JSON.");
        }
        Log.d(LOG_TAG, "SolarEngine_SetUserProperties :: properties: " + propertiesJson);
        
        TrackingManager manager = TrackingManager.Holder.INSTANCE;
        synchronized (manager) {
            // Unlike the other trackers, this one also checks the manager's own init flag before
            // tracking.
            if (!manager.initialized) {
                Log.e("SolarEngineSDK.CheckUtil", "please initialize the SDK first");
            } else {
                // The single-argument TrackEvent form takes only the properties object.
                manager.track(new TrackEvent(propsObject));
            }
        }
    }

    public void SolarEngine_TrackABTest(String experimentId, String groupId, double status) {
        if (!validateInitialized("SolarEngine_TrackABTest")) return;

        // Casting truncates toward zero, so a status of 1.9 is sent as 1.
        int intStatus = (int) status;
        Log.d(LOG_TAG, "SolarEngine_TrackABTest :: experimentId: " + experimentId + ", variantId: " + groupId + ", status: " + intStatus);
        TrackingManager manager = TrackingManager.Holder.INSTANCE;
        synchronized (manager) {
            JSONObject abTestData = new JSONObject();
            try {
                abTestData.put("_experiment_id", experimentId);
                abTestData.put("_experiment_group_id", groupId);
                abTestData.put("_experiment_status", intStatus);
            } catch (JSONException e) {
                // If building the payload fails, the event is still tracked with a null payload;
                // the login, order and register trackers follow the same pattern.
                abTestData = null;
            }
            // Built-in events pass an empty name and put their payload in the third argument,
            // leaving the fourth null.
            manager.track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_ABTESTING_SHUNT, "", abTestData, null));
        }
    }

    public void SolarEngine_TrackAdImpression(String adNetworkPlatform, String mediationPlatform, double adTypeNum, String adNetworkAppId, String adNetworkPlacementId, double ecpm, String currencyType, double renderSuccess) {
        if (!validateInitialized("SolarEngine_TrackAdImpression")) return;

        // The ad type is truncated to an int, so 2.0 stays 2 and 2.6 becomes 2.
        int intAdType = (int) adTypeNum;
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("SolarEngine_TrackAdImpression :: adNetworkPlatform: ").append(adNetworkPlatform)
                .append(", mediationPlatform: ").append(mediationPlatform)
                .append(", adType: ").append(intAdType)
                .append(", adNetworkAppID: ").append(adNetworkAppId)
                .append(", adNetworkADID: ").append(adNetworkPlacementId)
                .append(", ecpm: ").append(ecpm)
                .append(", currencyType: ").append(currencyType)
                .append(", renderSuccess: ").append(renderSuccess);
        Log.d(LOG_TAG, logBuilder.toString());

        // Only exactly 1.0 counts as a successful render; 0.999 or 2.0 are reported as failures.
        boolean isSuccess = renderSuccess == 1.0;
        TrackingManager manager = TrackingManager.Holder.INSTANCE;
        synchronized (manager) {
            manager.track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APPLICATION_IMPRESSION, "",
                    JsonUtils.buildAdImpressionJson(adNetworkPlatform, mediationPlatform, intAdType, adNetworkAppId, adNetworkPlacementId, ecpm, currencyType, isSuccess), null));
        }
    }

    public void SolarEngine_TrackCustomEvent(String eventName, String eventPropertiesJson) {
        if (!validateInitialized("SolarEngine_TrackCustomEvent")) return;

        JSONObject propertiesObject = null;
        try {
            propertiesObject = new JSONObject(eventPropertiesJson);
        } catch (Exception e) {
            Log.e(LOG_TAG, "SolarEngine_TrackCustomEvent :: Failed to parse properties JSON.");
        }
        Log.d(LOG_TAG, "SolarEngine_TrackCustomEvent :: eventName: " + eventName + ", properties: " + eventPropertiesJson);

        TrackingManager manager = TrackingManager.Holder.INSTANCE;
        synchronized (manager) {
            // Custom events reverse the layout of the built-in ones: the name goes in the second
            // argument and the parsed properties in the fourth, with the third left null. An
            // unparsable string is tracked with null properties.
            manager.track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_CUSTOM_EVENT, eventName, null, propertiesObject));
        }
    }

    public void SolarEngine_TrackLogin(String accountType, String loginStatus) {
        if (!validateInitialized("SolarEngine_TrackLogin")) return;

        Log.d(LOG_TAG, "SolarEngine_TrackLogin :: loginType: " + accountType + ", status: " + loginStatus);
        TrackingManager manager = TrackingManager.Holder.INSTANCE;
        synchronized (manager) {
            JSONObject loginData = new JSONObject();
            try {
                loginData.put("_login_type", accountType);
                loginData.put("_status", loginStatus);
            } catch (JSONException e) {
                loginData = null;
            }
            manager.track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APPLICATION_LOGIN, "", loginData, null));
        }
    }

    public void SolarEngine_TrackOrder(String orderId, double orderAmount, String currencyCode, String paymentMethod, String orderStatus) {
        if (!validateInitialized("SolarEngine_TrackOrder")) return;

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("SolarEngine_TrackOrder :: orderId: ").append(orderId)
                .append(", payAmount: ").append(orderAmount)
                .append(", currencyType: ").append(currencyCode)
                .append(", payType: ").append(paymentMethod)
                .append(", status: ").append(orderStatus);
        Log.d(LOG_TAG, logBuilder.toString());

        TrackingManager manager = TrackingManager.Holder.INSTANCE;
        synchronized (manager) {
            JSONObject orderData = new JSONObject();
            try {
                orderData.put("_order_id", orderId);
                orderData.put("_pay_amount", orderAmount);
                orderData.put("_currency_type", currencyCode);
                orderData.put("_pay_type", paymentMethod);
                orderData.put("_status", orderStatus);
            } catch (JSONException e) {
                orderData = null;
            }
            manager.track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APPLICATION_ORDER, "", orderData, null));
        }
    }

    public void SolarEngine_TrackPurchase(String orderId, double payAmount, String currencyType, String payType, String productId, String productName, double productNum, double payStatusNum, String failReason) {
        if (!validateInitialized("SolarEngine_TrackPurchase")) return;

        // Both counts are truncated, so a productNum of 2.7 becomes 2 and a payStatus of 1.0 stays
        // 1.
        int intProductNum = (int) productNum;
        int intPayStatus = (int) payStatusNum;

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("SolarEngine_TrackPurchase :: orderId: ").append(orderId).append(", payAmount: ").append(payAmount)
                .append(", currencyType: ").append(currencyType).append(", payType: ").append(payType)
                .append(", productId: ").append(productId).append(", productName: ").append(productName)
                .append(", productNum: ").append(intProductNum).append(", payStatus: ").append(intPayStatus)
                .append(", failReason: ").append(failReason);
        Log.d(LOG_TAG, logBuilder.toString());

        TrackingManager manager = TrackingManager.Holder.INSTANCE;
        synchronized (manager) {
            manager.track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APPLICATION_PURCHASE, "",
                    JsonUtils.buildPurchaseJson(orderId, payAmount, currencyType, payType, productId, productName, intProductNum, intPayStatus, failReason), null));
        }
    }


    public void SolarEngine_TrackRegister(String accountType, String registerStatus) {
        if (!validateInitialized("SolarEngine_TrackRegister")) return;

        Log.d(LOG_TAG, "SolarEngine_TrackRegister :: regType: " + accountType + ", status: " + registerStatus);
        TrackingManager manager = TrackingManager.Holder.INSTANCE;
        synchronized (manager) {
            JSONObject registerData = new JSONObject();
            try {
                registerData.put("_reg_type", accountType);
                registerData.put("_status", registerStatus);
            } catch (JSONException e) {
                registerData = null;
            }
            manager.track(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APPLICATION_REGISTER, "", registerData, null));
        }
    }

    @Override
    public void onDestroy() {
        // Drops the config and listener and clears the Activity reference, so any Initialize or
        // PreInit task still queued finds no Activity and returns; isInitialized keeps its value.
        super.onDestroy();
        // Clean up to prevent memory leaks.
        this.solarConfig = null;
        this.attributionListener = null;
        if (this.activityRef != null) {
            this.activityRef.clear();
        }
    }
}
