// Stand-in for AppLovin's AppLovinSdk (its listener type only).
package com.applovin.sdk;

public class AppLovinSdk {
    public interface SdkInitializationListener {
    }
}
