// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package u5;

import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.gms.measurement.internal.zzp;

public class d4_2 {
    public S p;

    public interface S {
        void d();
        void l(zzab r, zzp i);
        void o(zzab r, zzp i);
        void h(zzat r, String n);
        void m(zzkv r, zzp i);
        void q(zzkv r, zzp i);
    }
}
