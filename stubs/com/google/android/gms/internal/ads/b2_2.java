// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class b2_2 implements Runnable {
    public b2_2(Object h, zzang r) {}
    public b2_2(Object h, zzang r, Object o) {}
    public b2_2(lk1 f, e4_2 l) {}

    public void run() {}
}
