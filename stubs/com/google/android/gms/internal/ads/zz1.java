// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class zz1 {
    public static Object a(hz1 r) {
        return null;
    }
}
