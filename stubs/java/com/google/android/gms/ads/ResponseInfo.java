// Stand-in for Google Mobile Ads' ResponseInfo: the loaded adapter (null if none) and the mediation adapter class.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final AdapterResponseInfo loadedAdapterResponseInfo;
    private final String mediationAdapterClassName;

    public ResponseInfo(AdapterResponseInfo loadedAdapterResponseInfo, String mediationAdapterClassName) {
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loadedAdapterResponseInfo; }

    public String getMediationAdapterClassName() { return mediationAdapterClassName; }
}
