// Stand-in for Unity Ads' UnityAds (its completion state only).
package com.unity3d.ads;

public class UnityAds {
    public enum UnityAdsShowCompletionState {
        COMPLETED
    }
}
