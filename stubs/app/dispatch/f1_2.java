// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package app.dispatch;

import android.content.SharedPreferences;
import com.google.android.gms.internal.ads.b40;
import java.util.Set;
import org.json.JSONObject;

public class f1_2 {
    public final Object a = new Object();
    public SharedPreferences f;
    public SharedPreferences.Editor g;
    public boolean h, k, s, t, w;
    public String i, j, u, v, x;
    public int o, p, y, z;
    public long m, n, A;
    public b40 l = new b40("", 0L);
    public Set<String> q;
    public JSONObject r = new JSONObject();

    public void o() {}
}
