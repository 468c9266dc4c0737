// Stand-in for Yandex's AdRequest (cast target).
package com.yandex.mobile.ads.common;

public class AdRequest {
}
