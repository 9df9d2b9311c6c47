// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class ko {
    public static final eo<String> R3 = new eo<>("");
}
