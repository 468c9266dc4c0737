/*
 * Checks that a paid event on a loaded interstitial reaches the game runner as one async event
 * map, and is dropped when the ad has no loaded adapter response. paid wires a load callback to a
 * new loader and builds an ad whose response info carries the given adapter. It then fires the
 * paid event through EventCallbackAdapter, and results are read from the static
 * RunnerJNILib.events list.
 */
package com.mivadex.massagevibratorforwomen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.privacysandbox.ads.adservices.java.internal.EventCallbackAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.yoyogames.runner.RunnerJNILib;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleMobileAdsGMTest {
  private static void paid(AdapterResponseInfo loaded) {
    GoogleMobileAdsGM.InterstitialLoader.LoadCallback callback = new GoogleMobileAdsGM.InterstitialLoader.LoadCallback(
        new GoogleMobileAdsGM.InterstitialLoader(new GoogleMobileAdsGM()));
    InterstitialAd ad = new InterstitialAd("unit-1", new ResponseInfo(loaded, "com.ads.MediationAdapter"));
    // The amount is in micros, so 1,250,000 arrives as 1.25. Precision 3 arrives as 3.0 because
    // the map holds numbers as doubles.
    new EventCallbackAdapter(0, callback, ad).onPaidEvent(new AdValue(3, "USD", 1_250_000));
  }

  @Test
  public void paidEventReachesTheGame() {
    paid(new AdapterResponseInfo("AdMob Network", "src-7"));
    assertEquals(1, RunnerJNILib.events.size());
    assertEquals(70, RunnerJNILib.events.get(0).kind);
    Map<String, Object> map = RunnerJNILib.events.get(0).map;
    assertEquals("GoogleMobileAds_OnPaidEvent", map.get("type"));
    assertEquals(1.25, map.get("value"));
    assertEquals("USD", map.get("currencyCode"));
    assertEquals(3.0, map.get("precision"));
    assertEquals("unit-1", map.get("adUnitId"));
    assertEquals("Interstitial", map.get("format"));
    assertEquals("com.ads.MediationAdapter", map.get("adapterClassName"));
    assertEquals("AdMob Network", map.get("adSourceName"));
    assertEquals("src-7", map.get("adSourceId"));
  }

  @Test
  public void paidEventWithoutLoadedAdapterIsDropped() {
    // The event list is static and outlives a test, so it is cleared before checking that nothing
    // was added.
    RunnerJNILib.events.clear();
    paid(null);
    assertTrue(RunnerJNILib.events.isEmpty());
  }
}
