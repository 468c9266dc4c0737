// Stand-in for AppLovin's AppLovinNativeAdImpl (cast target).
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
