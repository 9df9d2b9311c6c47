// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package u5;

import android.os.RemoteException;
import com.google.android.gms.measurement.internal.zzp;

public interface w2_2 {
    String C1(zzp p) throws RemoteException;
}
