// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public class f92 {
    public S b;

    public interface S {
        void y(zzrg r);
        void m(zzrg r, ma2 d);
    }
}
