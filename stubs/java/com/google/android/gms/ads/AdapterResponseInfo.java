// Stand-in for Google Mobile Ads' AdapterResponseInfo: the ad source an adapter loaded from.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    private final String adSourceName;
    private final String adSourceId;

    public AdapterResponseInfo(String adSourceName, String adSourceId) {
        this.adSourceName = adSourceName;
        this.adSourceId = adSourceId;
    }

    public String getAdSourceName() { return adSourceName; }

    public String getAdSourceId() { return adSourceId; }
}
