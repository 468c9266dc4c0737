/*
 * Sends one cached event to the report endpoint on a worker thread. run signs the event's
 * identifying fields through the owning DebugModelService and stamps the signature and the time
 * since the event's _ts into the event. It then posts the event as a one-element JSON array with
 * the host headers.
 */
package sdk.remote;

import core.SdkInstance;

import event.CachedEvent;

import network.HttpClient;
import network.RequestBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import report.ReportCallback;

import storage.HostConfig;

import util.JsonUtils;

public final class DebugModelReporter implements Runnable {
  public final DebugModelService service;
  /**
   * Its data string is rewritten in place by run.
   */
  public final CachedEvent request;

  public DebugModelReporter(DebugModelService service, CachedEvent request) {
    this.service = service;
    this.request = request;
  }

  @Override
  public void run() {
    if (request != null) {
      SdkInstance sdk = SdkInstance.InstanceHolder.instance;

      // Attach the signature and the send delay to the event before reporting it.
      try {
        JSONObject eventJson = new JSONObject(request.data);
        // The signature is computed before _si and send_event_duration are added, so neither field
        // affects it.
        String sign = this.service.buildSignText(eventJson);
        long reportTime = eventJson.optLong("_ts");
        JSONObject properties = eventJson.optJSONObject("properties");
        // An empty signature or a missing properties object leaves _si off.
        if (JsonUtils.isNotEmpty(sign) && JsonUtils.isNotNull(properties)) {
          properties.put("_si", sign);
        }
        JSONObject customProperties = eventJson.optJSONObject("custom_properties");
        if (JsonUtils.isNotNull(customProperties)) {
          // Duration is now minus _ts in milliseconds, e.g. _ts 1000 sent at 1250 gives 250.
          customProperties.put("send_event_duration", System.currentTimeMillis() - reportTime);
        } else {
          JSONObject newCustomProperties = new JSONObject();
          newCustomProperties.put("send_event_duration", System.currentTimeMillis() - reportTime);
          eventJson.put("custom_properties", newCustomProperties);
        }
        // Written back so the reparse below sends the additions. If parsing failed, request.data stays
        // unchanged.
        request.data = eventJson.toString();
      } catch (JSONException e) {
        sdk.logger().error(e);
      }

      JSONArray array = new JSONArray();

      // The array comes from parsing request.data again; if that fails, the array stays empty and
      // nothing is sent.
      try {
        array.put(new JSONObject(request.data));
      } catch (JSONException e) {
        sdk.logger().error(e);
      }

      sdk.logger().debug("SolarEngineSDK.Api", "report debugModel data:" + array);
      if (array.length() <= 0) {
        sdk.logger().debug("SolarEngineSDK.Api", "request body length must be > 0");
      } else {
        String requestUrl = JsonUtils.reportUrl();
        int timeoutSec = sdk.settings().reportTimeoutSec;
        RequestBuilder httpRequest = new RequestBuilder();
        httpRequest.headers = HostConfig.headers();
        httpRequest.url = requestUrl;
        httpRequest.setTimeout(timeoutSec > 0 ? timeoutSec * 1000 : 60000);
        httpRequest.setBody(array.toString().replaceAll("\n", ""));
        // ReportCallback handles the reply; this runnable schedules no retry.
        HttpClient.getInstance().send(httpRequest, new ReportCallback());
      }
    }
  }
}
