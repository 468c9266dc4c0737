// Stand-in for Mintegral's MBBannerView (cast target).
package com.mbridge.msdk.out;

public class MBBannerView {
}
