// Stand-in for an internal class of the Google measurement SDK; no served package provides it.
package com.google.android.gms.internal.measurement;

public final class zzbl {
    private final Integer code;

    public zzbl(int code) {
        this.code = code;
    }

    public Integer zzb() {
        return code;
    }
}
