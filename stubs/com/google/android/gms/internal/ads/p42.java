// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public final class p42 {
    public p42(Object h, Handler d, r42 l) {}
}
