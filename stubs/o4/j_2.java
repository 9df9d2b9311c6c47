// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package o4;

import com.google.android.gms.internal.ads.p9_2;

public final class j_2 implements Runnable {
    public j_2(Object h, p9_2 r) {}

    public void run() {}
}
