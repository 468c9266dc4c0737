// Stand-in for InMobi's AdMetaInfo (cast target).
package com.inmobi.ads;

public class AdMetaInfo {
}
