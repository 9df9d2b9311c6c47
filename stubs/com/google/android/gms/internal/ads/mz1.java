// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class mz1<T> {
    public final T a;

    public mz1(T a, Object cacheEntry) {
        this.a = a;
    }
}
