// Stand-in for Unity Ads' BiddingSignals (cast target).
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
