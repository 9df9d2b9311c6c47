// Stand-in for an internal class of the Google measurement SDK; no served package provides it.
package com.google.android.gms.measurement.internal;

public class zzkv {
    public Object I() {
        return null;
    }
}
