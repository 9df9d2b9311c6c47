// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weak key compared by the identity of its referent, so a lookup key finds a stored key. */
public final class ss1 extends WeakReference<Throwable> {
    private final int hash;

    public ss1(Throwable t, ReferenceQueue<Throwable> q) {
        super(t, q);
        hash = System.identityHashCode(t);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof ss1 && ((ss1) o).hash == hash && ((ss1) o).get() == get();
    }
}
