/*
 * Holds the shared debug-report machinery: a singleton reached through InstanceHolder and a fixed
 * pool of up to 100 threads named SE_DEBUG_MODEL_REPORT. buildSignText turns an event's
 * identifying fields into the text passed to SdkProperties.sign, and DebugModelReporter uses it to
 * sign each event it sends.
 */
package sdk.remote;

import transform.EventTransformer;

import common.SdkProperties;

import core.SdkInstance;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONObject;

import util.JsonUtils;

public final class DebugModelService extends EventTransformer {
  /**
   * Threads are created as tasks arrive, up to 100, and idle ones are kept.
   */
  public final ExecutorService executor = Executors.newFixedThreadPool(100,
      new DebugModelService.DebugThreadFactory());

  public DebugModelService() {
    super(0);
  }

  // Builds the signed "key=value&..." text from the event's identifying fields.
  public String buildSignText(JSONObject json) {
    StringBuilder builder = null;
    try {
      builder = new StringBuilder();
      int type = json.optInt("_event_type");
      String eventName = json.optString("_event_name");
      String eventId = json.optString("_event_id");
      String distinctId = json.optString("_distinct_id");
      String sessionId = json.optString("_session_id");
      String visitorId = json.optString("_visitor_id");
      String accountId = json.optString("_account_id");
      long reportTime = json.optLong("_ts");

      // Fields go in alphabetical key order and empty ones are skipped, except _ts, which is
      // always written (0 when absent). E.g. appkey K, event name N, _ts 5 and visitor V give
      // _appkey=K&_event_name=N&_ts=5&_visitor_id=V.
      if (JsonUtils.isNotEmpty(accountId)) {
        builder.append("_account_id=").append(accountId).append("&");
      }

      // For an event of type -1 named sdkRCRequestCost, this fixed constant is signed instead of
      // the event's own _appkey.
      String appkey = type == -1 && eventName.equals("sdkRCRequestCost") ? "APP_KEY_PLACEHOLDER" : json.optString("_appkey");
      if (JsonUtils.isNotEmpty(appkey)) {
        builder.append("_appkey=").append(appkey).append("&");
      }

      if (JsonUtils.isNotEmpty(distinctId)) {
        builder.append("_distinct_id=").append(distinctId).append("&");
      }

      if (JsonUtils.isNotEmpty(eventId)) {
        builder.append("_event_id=").append(eventId).append("&");
      }

      if (JsonUtils.isNotEmpty(eventName)) {
        builder.append("_event_name=").append(eventName).append("&");
      }

      if (JsonUtils.isNotEmpty(sessionId)) {
        builder.append("_session_id=").append(sessionId).append("&");
      }

      builder.append("_ts=").append(reportTime).append("&");

      if (JsonUtils.isNotEmpty(visitorId)) {
        builder.append("_visitor_id=").append(visitorId);
      }
    } catch (Exception e) {
      SdkProperties.trackError(20005, e.toString(), null, "SolarEngineSDK.Api", "setSignText()", 0);
      SdkInstance.InstanceHolder.instance.logger().debug("SolarEngineSDK.Api", e.toString());
      // On any exception the method returns an empty string instead of a signature.
      builder = null;
    }

    return builder == null ? "" : SdkProperties.sign(new String(builder), SdkProperties.signKey());
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first used; class initialization makes this happen once per
     * class loader.
     */
    public static final DebugModelService instance = new DebugModelService();
  }

  public static final class DebugThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
      return new Thread(r, "SE_DEBUG_MODEL_REPORT");
    }
  }
}
