// Stand-in for AppLovin's AppLovinBidTokenCollectionListener (cast target).
package com.applovin.sdk;

public interface AppLovinBidTokenCollectionListener {
}
