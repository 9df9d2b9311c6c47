// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public final class wk {
    public static final wk d = new wk();
    public final F c = new F();

    public static final class F {
        public <T> T a(eo<T> flag) {
            return flag.a;
        }
    }
}
