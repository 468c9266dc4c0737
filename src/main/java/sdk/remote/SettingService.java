/*
 * Fetches remote settings for the app key and keeps refetching them on a Timer. fetchSettings
 * posts the app key. A reply with a data object is cached under setting_data and announced through
 * JsonUtils.notifySettingsChanged. Every outcome, including an empty or unparsable reply and a
 * network failure, ends in scheduleFetch, so one call starts a repeating cycle spaced by the
 * clamped interval. Each SettingFetchTask calls fetchSettings again on the Timer's thread.
 */
package sdk.remote;

import android.text.TextUtils;

import transform.EventTransformer;

import core.SdkInstance;

import http.ResponseBody;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import network.HttpClient;
import network.HttpResponse;
import network.RequestBuilder;
import network.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import storage.CacheStore;

import util.JsonUtils;

public final class SettingService extends EventTransformer {
  /**
   * Given to each SettingFetchTask so scheduled fetches reach this instance.
   */
  public final WeakReference<SettingService> selfRef = new WeakReference<>(this);
  /**
   * A single Timer thread runs the scheduled fetches one after another.
   */
  public final Timer timer = new Timer();

  public SettingService() {
    super(0);
  }

  public void fetchSettings() {
    SdkInstance sdk = SdkInstance.InstanceHolder.instance;

    JSONObject body = new JSONObject();

    try {
      // A JSON failure here is only logged, and the body is then sent without _appkey.
      body.put("_appkey", sdk.appKey);
    } catch (JSONException e) {
      sdk.logger().error(e);
    }

    sdk.logger().debug("SolarEngineSDK.GetSettingService", "body:" + body.toString());
    int timeoutSec = sdk.settings().settingTimeoutSec;
    RequestBuilder builder = new RequestBuilder();
    builder.url = "https://vg-rule.detailroi.com/rule/config/global/info";
    // Timeout in milliseconds; a non-positive setting means 60 seconds.
    builder.setTimeout(timeoutSec > 0 ? timeoutSec * 1000 : 60000);
    builder.setBody(body.toString().replaceAll("\n", ""));
    HttpClient.getInstance().send(builder, new ResponseListener() {
      @Override
      public final void onSuccess(HttpResponse response) {
        try {
          ResponseBody body = response.body;
          if (body == null) {
            SettingService.scheduleFetch(SettingService.this);
            return;
          }

          String result = body.string();
          if (TextUtils.isEmpty(result)) {
            SettingService.scheduleFetch(SettingService.this);
            return;
          }
          sdk.logger().info("SolarEngineSDK.GetSettingService", "get setting response------:" + result);
          try {
            JSONObject bodyReceived = new JSONObject(result);
            JSONObject data = bodyReceived.optJSONObject("data");
            // A reply without a data object leaves the cache untouched and only schedules the next
            // try.
            if (data == null) {
              SettingService.scheduleFetch(SettingService.this);
              return;
            }

            CacheStore.put("setting_data", data.toString());
            JsonUtils.notifySettingsChanged();
            // Success also reschedules, so settings keep refreshing at the clamped interval.
            SettingService.scheduleFetch(SettingService.this);
          } catch (JSONException jsonException) {
            sdk.logger().error(jsonException);
            SettingService.scheduleFetch(SettingService.this);
          }
        } catch (Exception e) {
          sdk.logger().error(e);
          SettingService.scheduleFetch(SettingService.this);
        }

      }

      @Override
      public final void onFailure(HttpResponse response) {
        SettingService.scheduleFetch(SettingService.this);
      }
    });
  }

  // Schedules the next fetch, clamping the configured interval between the min and max bounds.
  public static void scheduleFetch(SettingService service) {
    SdkInstance sdk = SdkInstance.InstanceHolder.instance;

    // Multiplying by 1000L does the arithmetic in long, so large second counts cannot overflow
    // int.
    long interval = sdk.settings().fetchIntervalSec * 1000L;
    long minFetchIntervalSec = sdk.settings().minFetchIntervalSec;
    long minInterval;
    // Non-positive bounds fall back to 30 minutes for the minimum and 24 hours for the maximum.
    if (minFetchIntervalSec <= 0L) {
      minInterval = 1800000L;
    } else {
      minInterval = minFetchIntervalSec * 1000L;
    }

    long maxFetchIntervalSec = sdk.settings().maxFetchIntervalSec;
    long maxInterval;
    if (maxFetchIntervalSec <= 0L) {
      maxInterval = 86400000L;
    } else {
      maxInterval = maxFetchIntervalSec * 1000L;
    }

    // E.g. fetchIntervalSec 60 gives 60000 ms, below the default minimum, so the next fetch runs
    // after 1800000 ms. 100000 s gives 100000000 ms, which is capped at 86400000. The minimum is
    // checked first.
    if (interval < minInterval) {
      interval = minInterval;
    } else if (interval > maxInterval) {
      interval = maxInterval;
    }

    if (JsonUtils.isNotNull(service.timer)) {
      service.timer.schedule(new SettingService.SettingFetchTask(service.selfRef), interval);
    }

  }

  public static final class SettingFetchTask extends TimerTask {
    public SettingService service;

    /**
     * Reads the referent once; a null or cleared reference leaves service null, so run does
     * nothing.
     */
    public SettingFetchTask(WeakReference<SettingService> reference) {
      if (JsonUtils.isNotNull(reference)) {
        try {
          this.service = reference.get();
        } catch (Exception e) {
        }
      }

    }

    @Override
    public void run() {
      SettingService target = this.service;
      if (JsonUtils.isNotNull(target)) {
        target.fetchSettings();
      }

    }
  }
}
