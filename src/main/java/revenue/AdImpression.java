/*
 * Plain fields of one ad impression, the same values that JsonUtils.buildAdImpressionJson takes as
 * parameters.
 */
package revenue;

/** One ad impression's revenue fields. */
public final class AdImpression {
    public String adNetworkPlatform;
    public String mediationPlatform;
    public int adType;
    public double ecpm;
    public String currency;
    public String placementId;
    public String adNetworkAppId;
}
