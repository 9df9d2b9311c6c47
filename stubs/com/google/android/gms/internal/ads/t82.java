// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

public class t82 {
    public Object a, b, d;
    public n1_2 e, f;

    public static Object c(e72 v, Object b, n1_2 e, Object a) {
        return null;
    }

    public void a(Object o) {}
}
