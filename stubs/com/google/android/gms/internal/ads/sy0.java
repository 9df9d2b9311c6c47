// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class sy0 {
    public S b;
    public Executor c;
    public Object e;

    public interface S {
        Object a(d81 r, x71 c);
    }
}
