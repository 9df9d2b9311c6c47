// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class b40 {
    public final String e;
    public final long f;

    public b40(String e, long f) {
        this.e = e;
        this.f = f;
    }
}
