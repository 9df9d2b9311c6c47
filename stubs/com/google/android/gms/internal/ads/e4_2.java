// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class e4_2 {
    public e4_2(sy0 s) {}
}
