/*
 * Static helpers for the tracking SDK. They cover null-and-empty checks, merging one JSON object
 * into another, and building the preset property objects for ad impressions and purchases. They
 * also reload the cached settings into the SDK and ConfigCache and build the report URL. If a
 * JSONException occurs, the builders log it through the SDK logger and return whatever was put
 * before it.
 */
package util;

import core.SdkInstance;
import eventutil.EventJsonUtils;
import org.json.JSONException;
import org.json.JSONObject;
import sdk.util.ConfigCache;
import sdk.util.SdkUtils;
import storage.CacheStore;

public final class JsonUtils {
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean isNotEmpty(JSONObject json) {
        return json != null && json.length() > 0;
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void putAll(JSONObject target, JSONObject source) throws JSONException {
        EventJsonUtils.merge(target, source, false);
    }

    public static JSONObject buildAdImpressionJson(String adNetworkPlatform, String mediationPlatform, int adType,
            String adNetworkAppId, String placementId, double ecpm, String currency, boolean rendered) {
        JSONObject json = new JSONObject();
        try {
            // org.json's put removes the key when the value is null, so null string arguments
            // leave their keys out of the result.
            json.put("_adnetwork_platform", adNetworkPlatform);
            json.put("_mediation_platform", mediationPlatform);
            json.put("_ad_type", adType);
            json.put("_adnetwork_app_id", adNetworkAppId);
            json.put("_adnetwork_placement_id", placementId);
            // put rejects a NaN or infinite double with a JSONException, so such an ecpm stops
            // building here and "_currency_type" and "_is_rendered" are missing.
            json.put("_ecpm", ecpm);
            json.put("_currency_type", currency);
            json.put("_is_rendered", rendered);
        } catch (JSONException e) {
            SdkInstance.InstanceHolder.instance.logger().error(e);
        }
        return json;
    }

    public static JSONObject buildPurchaseJson(String orderId, double payAmount, String currency, String payType,
            String productId, String productName, int productNum, int payStatus, String failReason) {
        JSONObject json = new JSONObject();
        try {
            json.put("_order_id", orderId);
            // A NaN or infinite payAmount throws here in the same way, leaving only "_order_id" in
            // the result.
            json.put("_pay_amount", payAmount);
            json.put("_currency_type", currency);
            json.put("_pay_type", payType);
            json.put("_product_id", productId);
            json.put("_product_name", productName);
            json.put("_product_num", productNum);
            json.put("_pay_status", payStatus);
            json.put("_fail_reason", failReason);
        } catch (JSONException e) {
            SdkInstance.InstanceHolder.instance.logger().error(e);
        }
        return json;
    }

    /** Reads the cached "setting_data" afresh into the SDK's settings and the config cache. */
    public static void notifySettingsChanged() {
        JSONObject data;
        try {
            // A missing entry gives null, and new JSONObject(null) throws, as does malformed text.
            // Both cases fall back to an empty object, which then empties ConfigCache's map.
            data = new JSONObject(CacheStore.getString("setting_data"));
        } catch (Exception e) {
            data = new JSONObject();
        }
        // The SDK settings and ConfigCache are both fed from the same parsed object, SDK settings
        // first.
        SdkInstance.InstanceHolder.instance.applySettings(data);
        ConfigCache.Holder.instance.load(data);
    }

    public static String reportUrl() {
        return SdkUtils.getBaseUrl() + "receiver/api/sdk/event/v1";
    }
}
