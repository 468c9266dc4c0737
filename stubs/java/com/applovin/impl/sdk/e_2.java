// Stand-in for an obfuscated AppLovin type (cast target b_2 only).
package com.applovin.impl.sdk;

public interface e_2 {
    interface b_2 {
    }
}
