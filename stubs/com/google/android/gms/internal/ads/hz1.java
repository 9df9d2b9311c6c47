// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class hz1 {
    public final byte[] b;
    public final Map<String, String> c;

    public hz1(byte[] b, Map<String, String> c) {
        this.b = b;
        this.c = c;
    }
}
