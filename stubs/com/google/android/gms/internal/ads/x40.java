// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class x40 {
    public Executor p;
}
