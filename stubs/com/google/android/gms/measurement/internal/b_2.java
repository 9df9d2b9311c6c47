// Stand-in for an internal class of the Google measurement SDK; no served package provides it.
package com.google.android.gms.measurement.internal;

public class b_2 {
    public a f, k, n;

    public static class a {
        public void a(String m) {}

        public void b(String m, Object o) {}
    }
}
