// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class r70 implements m4_2 {
    public r70(h4_2 d, int n, m4_2 s) {}
}
