// Stand-in for an obfuscated InMobi type (cast target).
package com.inmobi.media;

public class od {
}
