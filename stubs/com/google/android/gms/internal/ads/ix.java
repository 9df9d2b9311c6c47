// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ix {
    void f() throws RemoteException;
    void L2(Object e) throws RemoteException;
    void N3(int c, String m) throws RemoteException;
    void d0(int c) throws RemoteException;
}
