// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.util.Map;

public abstract class iz1 {
    public iz1(int method, String url, lz1 errorListener) {}

    public abstract Map h();

    public abstract byte[] i();

    public abstract mz1 l(hz1 r);

    public abstract void m(Object o);
}
