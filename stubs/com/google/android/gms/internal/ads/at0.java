// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class at0 {
    public S a;

    public interface S {
        void a(Map m);
    }
}
