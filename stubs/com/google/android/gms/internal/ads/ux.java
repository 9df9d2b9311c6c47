// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public class ux {
    public Object p;
    public r4.t_2 w;
}
