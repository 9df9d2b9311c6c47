// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public final class fk1 {
    public static lk1 i(Object f, long t, TimeUnit u, Object e) {
        return null;
    }
}
