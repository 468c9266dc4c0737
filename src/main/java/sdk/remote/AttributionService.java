/*
 * Fetches the attribution result from the server and passes it to the AttributionCallback in the
 * privacy settings. It retries and polls on a Timer until the server answers or a limit is
 * reached. requestAttribution builds a signed body and sends it. The response listener then caches
 * and reports the result, reports a failure status, or hands off to schedulePoll. Network failures
 * resend at once up to three times, then wait two seconds on the same Timer. The poll and network
 * counters live on the instance and are shared by every attempt, so later requests keep counting
 * from earlier ones.
 */
package sdk.remote;

import android.os.SystemClock;
import android.text.TextUtils;

import analytics.AttributionCallback;

import transform.EventTransformer;

import common.SdkProperties;

import core.SdkInstance;

import sdk.util.SdkUtils;

import http.ResponseBody;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import network.HttpClient;
import network.HttpResponse;
import network.RequestBuilder;
import network.ResponseListener;

import org.json.JSONObject;

import storage.CacheStore;
import storage.IdentityHolder;

import util.JsonUtils;

public final class AttributionService extends EventTransformer {
  /**
   * Handed to each AttributionPollTask so timer tasks reach this instance through a WeakReference.
   */
  public final WeakReference<AttributionService> selfRef;
  public final Timer timer;
  /**
   * Failed network attempts in the current round; reset to 0 on the fourth failure.
   */
  public int retryCount;
  /**
   * Counts schedulePoll calls across all requests and is never reset; reaching maxPollCount ends
   * polling with failure 1002.
   */
  public int pollCount;
  /**
   * Rounds of four failed network attempts; more than 10 rounds ends with failure 1001.
   */
  public int networkRetryCount;
  public int maxPollCount;

  public AttributionService() {
    super(0);
    int maxPolls = SdkInstance.InstanceHolder.instance.settings().maxAttributionPolls;

    // A setting of 0 or less falls back to 15 polls.
    this.maxPollCount = maxPolls <= 0 ? 15 : maxPolls;
    this.timer = new Timer();
    this.retryCount = 0;
    this.pollCount = 0;
    this.networkRetryCount = 0;
    this.selfRef = new WeakReference<>(this);
  }

  public void requestAttribution() {
    SdkInstance sdk = SdkInstance.InstanceHolder.instance;

    AttributionCallback callback = sdk.privacySettings.attributionCallback;
    JSONObject requestBody = new JSONObject();
    // Stays empty if building the body throws; the request is still sent, carrying that empty
    // signature.
    String sign = "";
    try {
      // The signature covers the "key=value&..." text of the identifying fields.
      StringBuilder builder = new StringBuilder();
      String appKey = sdk.appKey;
      requestBody.put("_appkey", appKey);
      requestBody.put("_package_type", 2);
      builder.append("_appkey=").append(appKey).append("&");
      HashMap identity = IdentityHolder.distinctIdInfo();
      String distinctId = (String) identity.get("distinctId");
      int distinctIdType = (Integer) identity.get("distinctIdType");
      // When the distinct id is empty, neither it nor its type enters the body or the signed text.
      if (JsonUtils.isNotEmpty(distinctId)) {
        requestBody.put("_distinct_id", distinctId.trim());
        builder.append("_distinct_id=").append(distinctId.trim()).append("&");
        requestBody.put("_distinct_id_type", String.valueOf(distinctIdType));
        builder.append("_distinct_id_type=").append(distinctIdType).append("&");
      }
      long currentTime = System.currentTimeMillis();
      requestBody.put("_ts", String.valueOf(currentTime));
      builder.append("_ts=").append(currentTime);
      // With app key K, distinct id D of type 1 and time 1000, the signed text is
      // _appkey=K&_distinct_id=D&_distinct_id_type=1&_ts=1000.
      sign = SdkProperties.sign(new String(builder), SdkProperties.signKey());
      // Device ids are added after signing, so they are not covered by the signature, and they are
      // left out entirely when restrictDeviceIds is set.
      if (!sdk.privacySettings.restrictDeviceIds) {
        String gaid = CacheStore.getString("adid");
        if (JsonUtils.isNotEmpty(gaid)) {
          requestBody.put("_gaid", gaid);
        }
        String androidId = CacheStore.getString("android_id");
        if (JsonUtils.isNotEmpty(androidId)) {
          requestBody.put("_android_id", androidId);
        }
      }
    } catch (Exception e) {
      sdk.logger().error(e);
      SdkProperties.trackError(20005, e.toString(), null, "SolarEngineSDK.GetAttributionUtil", "composeBody()", 0);
    }
    if (requestBody != null) {
      sdk.logger().debug("SolarEngineSDK.GetAttributionService", "body:" + requestBody.toString());
      String requestUrl = SdkUtils.getBaseUrl() + "receiver/api/sdk/attr/v2";
      int timeoutSec = sdk.settings().attributionTimeoutSec;
      // Monotonic start time, used to report the round-trip duration once a usable result arrives.
      long startTime = SystemClock.elapsedRealtime();
      RequestBuilder httpRequest = new RequestBuilder();
      httpRequest.url = requestUrl;
      httpRequest.signature = sign;
      // Timeout in milliseconds; a non-positive setting means 60 seconds.
      httpRequest.setTimeout(timeoutSec > 0 ? timeoutSec * 1000 : 60000);
      httpRequest.setBody(requestBody.toString().replaceAll("\n", ""));
      HttpClient.getInstance().send(httpRequest, new ResponseListener() {
        @Override
        public final void onSuccess(HttpResponse response) {
          try {
            ResponseBody body = response.body;
            // Every unusable reply (no body, empty text, no status, no data) counts as not ready
            // yet and goes to schedulePoll instead of failing.
            if (body == null) {
              sdk.logger().debug("SolarEngineSDK.GetAttributionService", "response body is null");
              schedulePoll(AttributionService.this, callback);
            } else {
              String result = body.string();
              if (TextUtils.isEmpty(result)) {
                sdk.logger().debug("SolarEngineSDK.GetAttributionService", "body result is empty");
                schedulePoll(AttributionService.this, callback);
              } else {
                sdk.logger().info("SolarEngineSDK.GetAttributionService", "get attribution result------:" + result);
                JSONObject jsonBodyReceived = new JSONObject(result);
                if (!jsonBodyReceived.has("status")) {
                  sdk.logger().debug("SolarEngineSDK.GetAttributionService", "data object no status");
                  schedulePoll(AttributionService.this, callback);
                } else {
                  int status = jsonBodyReceived.optInt("status");
                  String statusStr = String.valueOf(status);
                  // The status is judged by its decimal text: any code starting with 1 or 2 (e.g.
                  // 1, 101, 200) is a final failure passed to the callback. Any other status needs
                  // a non-empty data object.
                  if (!statusStr.startsWith("1") && !statusStr.startsWith("2")) {
                    if (!jsonBodyReceived.has("data")) {
                      sdk.logger().debug("SolarEngineSDK.GetAttributionService", "data object no data");
                      schedulePoll(AttributionService.this, callback);
                    } else {
                      JSONObject data = jsonBodyReceived.optJSONObject("data");
                      if (data == null || data.length() <= 0) {
                        sdk.logger().debug("SolarEngineSDK.GetAttributionService", "data object is null");
                        schedulePoll(AttributionService.this, callback);
                      } else if (statusStr.equals("0")) {
                        // A null result means ua_data held no user_data, and the request is polled
                        // again.
                        JSONObject attributionData = AttributionService.extractUserData(data);
                        if (JsonUtils.isNotNull(attributionData)) {
                          // Reports the elapsed milliseconds since startTime, then caches the
                          // result under attribution_cache before notifying the callback.
                          SdkProperties.trackError(20023, SystemClock.elapsedRealtime() - startTime + "", null, "SolarEngineSDK.GetAttributionService", "onSuccess", 0);
                          CacheStore.put("attribution_cache", attributionData.toString());
                          if (JsonUtils.isNotNull(callback)) {
                            callback.onAttributionSuccess(attributionData);
                          }
                        } else {
                          schedulePoll(AttributionService.this, callback);
                        }
                      } else {
                        schedulePoll(AttributionService.this, callback);
                      }
                    }
                  } else {
                    // Without a callback, a failure status is dropped and no further poll is
                    // scheduled.
                    if (JsonUtils.isNotNull(callback)) {
                      SdkProperties.trackError(20009, "get attribution failed,errorCode:" + status, null, "SolarEngineSDK.GetAttributionService", "startPolling()", 0);
                      callback.onAttributionFail(status);
                    }

                  }
                }
              }
            }
          } catch (Exception e) {
            // Parse or callback errors also cost one poll attempt.
            schedulePoll(AttributionService.this, callback);
          }

        }

        @Override
        public final void onFailure(HttpResponse response) {
          // Failures 1 to 3 in a round resend at once. The fourth failure resets retryCount and
          // waits 2 seconds before the next round. After 44 failures in a row, the eleventh
          // round's last failure reports 1001.
          if (++retryCount > 3) {
            retryCount = 0;
            if (++networkRetryCount > 10) {
              if (JsonUtils.isNotNull(callback)) {
                SdkProperties.trackError(20009, "get attribution failed,errorCode:1001", null, "SolarEngineSDK.GetAttributionService", "startNetWorkPolling()", AttributionService.this.networkRetryCount - 1);
                callback.onAttributionFail(1001);
              }
            } else if (JsonUtils.isNotNull(timer)) {
              timer.schedule(new AttributionService.AttributionPollTask(selfRef), 2000L);
            }

          } else {
            requestAttribution();
          }
        }
      });
    } else {
      sdk.logger().debug("SolarEngineSDK.GetAttributionService", "request body is null");
    }

  }

  /**
   * With the default limit of 15, polls 1 to 6 wait 2 seconds and polls 7 to 14 wait 10 seconds.
   * The 15th call reports failure 1002 and schedules nothing.
   */
  public static void schedulePoll(AttributionService service, AttributionCallback callback) {
    service.pollCount++;
    if (service.pollCount >= service.maxPollCount) {
      if (JsonUtils.isNotNull(callback)) {
        SdkProperties.trackError(20009, "get attribution failed,errorCode:1002", null, "SolarEngineSDK.GetAttributionService", "startPolling()", service.maxPollCount - 1);
        callback.onAttributionFail(1002);
      }

    } else {
      long delay = service.pollCount < 7 ? 2000L : 10000L;
      try {
        // Timer.schedule throws if the timer was cancelled; that is logged and polling stops.
        if (JsonUtils.isNotNull(service.timer)) {
          service.timer.schedule(new AttributionService.AttributionPollTask(service.selfRef), delay);
        }
      } catch (Exception e) {
        SdkProperties.trackError(20005, e.toString(), null, "SolarEngineSDK.GetAttributionService", "getAttribution()", 0);
        SdkInstance.InstanceHolder.instance.logger().error(e);
      }

    }
  }

  /**
   * Returns ua_data.user_data, with re_data.user_data nested under a re_data key when that is
   * non-empty. Without ua_data the result is an empty object; when ua_data lacks user_data the
   * result is null. Exceptions are swallowed and the object built so far is returned.
   */
  public static JSONObject extractUserData(JSONObject data) {
    JSONObject attributionData = new JSONObject();

    try {
      JSONObject uaData = data.optJSONObject("ua_data");
      if (uaData != null) {
        attributionData = uaData.optJSONObject("user_data");
        JSONObject reData = data.optJSONObject("re_data");
        if (JsonUtils.isNotNull(attributionData) && JsonUtils.isNotNull(reData) && reData.length() > 0) {
          JSONObject reJSONData = reData.optJSONObject("user_data");
          if (JsonUtils.isNotNull(reJSONData) && reJSONData.length() > 0) {
            attributionData.put("re_data", reJSONData);
          }
        }
      }
    } catch (Exception e) {
    }

    return attributionData;
  }

  public static final class AttributionPollTask extends TimerTask {
    public AttributionService service;

    /**
     * Reads the referent once; a null or cleared reference leaves service null, so run does
     * nothing.
     */
    public AttributionPollTask(WeakReference<AttributionService> reference) {
      if (JsonUtils.isNotNull(reference)) {
        try {
          this.service = reference.get();
        } catch (Exception e) {
        }
      }

    }

    @Override
    public void run() {
      AttributionService target = this.service;
      if (JsonUtils.isNotNull(target)) {
        target.requestAttribution();
      }

    }
  }
}
