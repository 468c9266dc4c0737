/*
 * Forwards deeplink results from the attribution SDK to the game as an async event of type
 * 'tenjin'.
 */
package com.mivadex.massagevibratorforwomen;

import com.yoyogames.runner.RunnerJNILib;

import java.util.Map;

import org.json.JSONObject;

import attribution.DeeplinkHandler;

public final class TenjinDeeplinkListener implements DeeplinkHandler {
    @Override
    public final void onSuccess(Map data, boolean clickedTenjinLink, boolean firstSession) {
        // Booleans become 1 or 0 doubles, and the data map is sent as one JSON string.
        int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.dsMapAddString(dsMapIndex, "type", "tenjin");
        RunnerJNILib.DsMapAddDouble(dsMapIndex, "firstSession", firstSession ? 1d : 0d);
        RunnerJNILib.DsMapAddDouble(dsMapIndex, "clickedTenjinLink", clickedTenjinLink ? 1d : 0d);
        RunnerJNILib.dsMapAddString(dsMapIndex, "data", new JSONObject(data).toString());
        RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, TenjinBridge.EVENT_OTHER_SOCIAL);
    }
}
