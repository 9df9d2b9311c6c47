// Stand-in for a class of the SDK's obfuscated helper packages; no served package provides it.
package app.dispatch;

import com.google.android.gms.internal.ads.mv;

public final class g_2 implements Runnable {
    public g_2(mv m) {}

    public void run() {}
}
