// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package app.dispatch;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.internal.ads.pe1;

public class l1_2 {
    public static pe1 i;

    public static Object o(Uri u) {
        return null;
    }

    public void l(Context c, String a, String e) {}
}
