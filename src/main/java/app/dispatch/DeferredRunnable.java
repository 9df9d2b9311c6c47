/*
 * Provides one Runnable type that can carry any of ten targets. Each constructor sets a fixed kind
 * code from 0 to 9 and stores its argument. run() switches on that code, casts the target back to
 * its type and performs the matching deferred action. Both fields are final, so an instance always
 * repeats the same action each time it runs. Code 9 is reached through the default branch.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;

import com.google.android.gms.internal.ads.at0;
import com.google.android.gms.internal.ads.dh0;
import com.google.android.gms.internal.ads.ie;
import com.google.android.gms.internal.ads.je;
import com.google.android.gms.internal.ads.jv0;
import com.google.android.gms.internal.ads.k11;
import com.google.android.gms.internal.ads.k22;
import com.google.android.gms.internal.ads.mv;
import com.google.android.gms.internal.ads.s81;
import com.google.android.gms.internal.ads.w11;
import com.google.android.gms.internal.ads.zm0;
import com.google.android.gms.internal.ads.zzcib;

import java.util.Iterator;
import java.util.Map;

import app.dispatch.b1_2;
import app.dispatch.u_2;
import u5.d5_2;
import u5.e5_2;

public final class DeferredRunnable implements Runnable {
    /**
     * Set only by the constructors, and always together with target, so the cast in each branch of
     * run() matches the object that was stored.
     */
    public final int kind;
    public final Object target;

    public DeferredRunnable(u_2 task) {
        this.kind = 0;
        this.target = task;
    }

    public DeferredRunnable(ie presenter) {
        this.kind = 1;
        this.target = presenter;
    }

    public DeferredRunnable(mv renderThread) {
        this.kind = 2;
        this.target = renderThread;
    }

    public DeferredRunnable(zzcib taskHandler) {
        this.kind = 3;
        this.target = taskHandler;
    }

    public DeferredRunnable(zm0 context) {
        this.kind = 4;
        this.target = context;
    }

    public DeferredRunnable(jv0 errCode) {
        this.kind = 5;
        this.target = errCode;
    }

    public DeferredRunnable(w11 call) {
        this.kind = 6;
        this.target = call;
    }

    public DeferredRunnable(k11 reason) {
        this.kind = 7;
        this.target = reason;
    }

    public DeferredRunnable(k22 runnable) {
        this.kind = 8;
        this.target = runnable;
    }

    public DeferredRunnable(d5_2 listener) {
        this.kind = 9;
        this.target = listener;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                u_2 task = (u_2) this.target;
                // Calls d on the task, passing the task's own field a.
                task.d(task.a);
                return;
            case 1:
                // This holds the target's lock r. Only when flags s and t are both set does it
                // clear s and notify each listener in u with a(false), so a later run does nothing
                // more than call b1_2.d(3) until s is set again. A listener that throws is passed
                // to b1_2.d(6), and the loop carries on with the remaining listeners.
                synchronized (((ie) this.target).r) {
                    if (((ie) this.target).s && ((ie) this.target).t) {
                        ((ie) this.target).s = false;
                        b1_2.d(3);
                        Iterator it = ((ie) this.target).u.iterator();
                        while (it.hasNext()) {
                            try {
                                ((je) it.next()).a(false);
                            } catch (Exception unused) {
                                b1_2.d(6);
                            }
                        }
                    } else {
                        b1_2.d(3);
                    }
                }
                return;
            case 2:
                ((mv) this.target).i();
                return;
            case 3:
                ((zzcib) this.target).c("surfaceCreated", new String[0]);
                return;
            case 4:
                zm0 source = (zm0) this.target;
                ((at0) source.r).a.a((Map) source.q);
                return;
            case 5:
                ((jv0) this.target).d();
                return;
            case 6:
                w11 owner = (w11) this.target;
                ((dh0) owner.d.s).m0(s81.d(6, null, null));
                return;
            case 7:
                ((k11) this.target).q0();
                return;
            case 8:
                k22 worker = (k22) this.target;
                // Flag z, guarded by lock y, keeps two runs from overlapping: a run that finds z
                // already set returns at once. Otherwise it sets z, calls k22.j outside the lock
                // so the lock is not held during the work, and reports any Exception through u.b
                // with code 2023 and -1. It then clears z under the lock so the next run can
                // proceed.
                synchronized (worker.y) {
                    if (worker.z) {
                        return;
                    }
                    worker.z = true;
                }
                try {
                    k22.j((k22) this.target);
                } catch (Exception e) {
                    ((k22) this.target).u.b(2023, -1L, e);
                }
                synchronized (((k22) this.target).y) {
                    ((k22) this.target).z = false;
                }
                return;
            default:
                d5_2 callback = (d5_2) this.target;
                Context context = callback.c.a.a;
                // getClass on c.a throws NullPointerException if that object is null, before
                // e5_2.t is asked to act on the measurement service component.
                callback.c.a.getClass();
                e5_2.t(callback.c, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
        }
    }
}
