// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class e21 {
    public final Bundle a;

    public e21(Bundle a) {
        this.a = a;
    }
}
