// Stand-in for an obfuscated pending-request counter: a (requests still pending) and b (the completion, a Runnable).
package com.android.billingclient.api;

public final class g0_2 {
    public int a;
    public Object b;

    public g0_2(int a, Runnable b) {
        this.a = a;
        this.b = b;
    }
}
