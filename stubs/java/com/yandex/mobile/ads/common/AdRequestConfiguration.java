// Stand-in for Yandex's AdRequestConfiguration (cast target).
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
}
