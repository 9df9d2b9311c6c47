// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public interface j90 {
    void Y0(String k, String n, Bundle p);
}
