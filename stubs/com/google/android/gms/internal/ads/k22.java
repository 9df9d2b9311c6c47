// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

/** The stand-in's work (j) is its run(). */
public abstract class k22 implements Runnable {
    public final Object y = new Object();
    public boolean z;
    public a u;

    public static void j(k22 k) {
        k.run();
    }

    public interface a {
        void b(int c, long t, Exception e);
    }
}
