package com.mivadex.massagevibratorforwomen;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.yoyogames.runner.RunnerJNILib;

/** AdMob extension: tells the game of each paid ad event with an async event, as SolarEngineGM does. */
public class GoogleMobileAdsGM extends GameExtension {

    // Async event kind, the same as SolarEngineGM's.
    private static final int EVENT_OTHER_SOCIAL = 70;

    public void onPaidEventHandler(AdValue adValue, String adUnitId, String format,
            AdapterResponseInfo adapterInfo, String adapterClassName) {
        int map = RunnerJNILib.jCreateDsMap(null, null, null);
        RunnerJNILib.DsMapAddString(map, "type", "GoogleMobileAds_OnPaidEvent");
        // The value arrives in micros of the currency.
        RunnerJNILib.DsMapAddDouble(map, "value", adValue.getValueMicros() / 1_000_000.0);
        RunnerJNILib.DsMapAddString(map, "currencyCode", adValue.getCurrencyCode());
        RunnerJNILib.DsMapAddDouble(map, "precision", adValue.getPrecisionType());
        RunnerJNILib.DsMapAddString(map, "adUnitId", adUnitId);
        RunnerJNILib.DsMapAddString(map, "format", format);
        RunnerJNILib.DsMapAddString(map, "adapterClassName", adapterClassName);
        RunnerJNILib.DsMapAddString(map, "adSourceName", adapterInfo.getAdSourceName());
        RunnerJNILib.DsMapAddString(map, "adSourceId", adapterInfo.getAdSourceId());
        RunnerJNILib.CreateAsynEventWithDSMap(map, EVENT_OTHER_SOCIAL);
    }

    /** The interstitial loader of an extension. */
    public static class InterstitialLoader {
        public final GoogleMobileAdsGM extension;

        public InterstitialLoader(GoogleMobileAdsGM extension) {
            this.extension = extension;
        }

        /** The load callback of a loader. */
        public static class LoadCallback {
            public final InterstitialLoader loader;

            public LoadCallback(InterstitialLoader loader) {
                this.loader = loader;
            }
        }
    }
}
