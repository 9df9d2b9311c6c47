// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class t7_2 implements Runnable {
    public t7_2(Object h, p9_2 c) {}
    public t7_2(Object h, p9_2 c, Object o) {}

    public void run() {}
}
