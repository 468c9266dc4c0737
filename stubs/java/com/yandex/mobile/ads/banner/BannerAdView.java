// Stand-in for Yandex's BannerAdView (cast target).
package com.yandex.mobile.ads.banner;

public class BannerAdView {
}
