// Stand-in for Yandex's RewardedAdLoader (cast target).
package com.yandex.mobile.ads.rewarded;

public class RewardedAdLoader {
}
