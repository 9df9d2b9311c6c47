// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface dy {
    void q(String m) throws RemoteException;
    void E(l5.b_2 w) throws RemoteException;
    void w(Object e) throws RemoteException;
}
