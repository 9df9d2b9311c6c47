// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class ie {
    public final Object r = new Object();
    public boolean s, t;
    public final List<je> u = new ArrayList<>();
}
