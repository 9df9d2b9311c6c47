// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicReference;

public class e30 {
    public final AtomicReference<Object> j = new AtomicReference<>();

    public void a(String k, boolean b) {}
}
