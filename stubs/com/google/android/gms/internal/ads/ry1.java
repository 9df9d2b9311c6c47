// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class ry1 {
    public final List a, b;

    public ry1(List a, List b) {
        this.a = a;
        this.b = b;
    }
}
