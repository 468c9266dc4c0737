package com.mivadex.massagevibratorforwomen;

/** GoogleMobileAdsGM's interstitial loader; a top-level class under its binary name (this$0: the extension). */
public class GoogleMobileAdsGM$InterstitialLoader {
    public final GoogleMobileAdsGM this$0;

    public GoogleMobileAdsGM$InterstitialLoader(GoogleMobileAdsGM this$0) {
        this.this$0 = this$0;
    }
}
