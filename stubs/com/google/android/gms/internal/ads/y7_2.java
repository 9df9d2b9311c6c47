// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public class y7_2 {
    public S b;

    public interface S {
        void j(zzrg r);
        void R(zzrg r, ma2 d);
    }
}
