package com.mivadex.massagevibratorforwomen;

/** The interstitial loader's load callback; a top-level class under its binary name (this$1: the loader). */
public class GoogleMobileAdsGM$InterstitialLoader$LoadCallback {
    public final GoogleMobileAdsGM$InterstitialLoader this$1;

    public GoogleMobileAdsGM$InterstitialLoader$LoadCallback(GoogleMobileAdsGM$InterstitialLoader this$1) {
        this.this$1 = this$1;
    }
}
