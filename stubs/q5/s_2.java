// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package q5;

import com.google.android.gms.internal.measurement.zzbl;
import java.util.ArrayList;
import java.util.List;

/** A handler: the events it claims (a) and its answer to one of them. */
public class s_2 {
    public final List<zzbl> a = new ArrayList<>();

    public l_2 a(String id, m.i_2 g, List children) {
        return null;
    }
}
