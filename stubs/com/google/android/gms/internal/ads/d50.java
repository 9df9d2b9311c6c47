// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public interface d50 {
    void h(i4.a_2 e);
}
