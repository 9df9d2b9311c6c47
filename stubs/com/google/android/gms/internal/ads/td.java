// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class td implements Runnable {
    public td(Object h, int a, int b, int c, float d) {}

    public void run() {}
}
