/*
 * Provides one holder class that implements several callback interfaces at once. Each constructor
 * records a kind code and fills two Object slots, first and second, and each method casts those
 * slots back to the types its kind stored. Some kinds build their own state: kind 16 keeps a
 * concurrent map plus a reference queue for per-throwable lists, kind 17 keeps two entry lists for
 * snapshots, and kind 20 keeps a registry of handlers keyed by id. Kinds 3 and 4 keep a Handler
 * and post work to it. A method called on a holder of the wrong kind fails with
 * ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.dy;
import com.google.android.gms.internal.ads.h4_2;
import com.google.android.gms.internal.ads.ix;
import com.google.android.gms.internal.ads.j80;
import com.google.android.gms.internal.ads.l4_2;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.o20;
import com.google.android.gms.internal.ads.p42;
import com.google.android.gms.internal.ads.p9_2;
import com.google.android.gms.internal.ads.r42;
import com.google.android.gms.internal.ads.r70;
import com.google.android.gms.internal.ads.ry1;
import com.google.android.gms.internal.ads.ss1;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.ads.td;
import com.google.android.gms.internal.ads.tq0;
import com.google.android.gms.internal.ads.tr0;
import com.google.android.gms.internal.ads.ty1;
import com.google.android.gms.internal.ads.ux;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.yv;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.internal.ads.zzang;
import com.google.android.gms.internal.ads.zzhz;
import com.google.android.gms.internal.measurement.zzbl;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.dispatch.b1_2;
import app.dispatch.h_2;
import app.dispatch.i0_2;

public final class DispatchHolder
        implements com.google.android.gms.internal.ads.lz1, com.google.android.gms.internal.ads.l40,
        com.google.android.gms.internal.ads.d50, r4.d_2, com.google.android.gms.internal.ads.d30,
        com.google.android.gms.internal.ads.l4_2, com.google.android.gms.internal.ads.e90 {
    /**
     * Codes 0 to 20 come from the constructors. Methods that switch on the code treat one value
     * specially and send every other value to the default branch; for example, b() handles kind 6
     * and treats all other holders as the kind 7 adapter case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchHolder(int i) {
        this.kind = i;
        // Codes 16 and 20 build registries. Any other int, including codes other constructors also
        // use, gets a 512-byte ByteArrayOutputStream in first, wrapped by a DataOutputStream in
        // second, so bytes written through second pile up in first.
        if (i == 16) {
            // Initial capacity 16, load factor 0.75 and concurrency level 10.
            this.first = new ConcurrentHashMap(16, 0.75f, 10);
            this.second = new ReferenceQueue();
        } else if (i != 20) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(512);
            this.first = baos;
            this.second = new DataOutputStream(baos);
        } else {
            this.first = new HashMap();
            // The fallback must be stored, and first must exist, before the registrations below,
            // because registerHandler writes into first and dispatchRequest falls back to second.
            // A later handler that claims the same id replaces an earlier one.
            this.second = new q5.c0_2();
            registerHandler(new q5.r_2());
            registerHandler(new q5.t_2());
            registerHandler(new q5.u_2());
            registerHandler(new q5.w_2());
            registerHandler(new q5.a0_2());
            registerHandler(new q5.b0_2());
            registerHandler(new q5.d0_2());
        }
    }

    public DispatchHolder(Handler handler, com.google.android.gms.internal.ads.a9_2 callbacks) {
        this.kind = 3;
        // Rejects a null Handler at construction with NullPointerException, rather than at the
        // first post.
        handler.getClass();
        this.first = handler;
        this.second = callbacks;
    }

    public DispatchHolder(Handler handler, com.google.android.gms.internal.ads.ud adapterListener) {
        this.kind = 4;
        handler.getClass();
        this.first = handler;
        this.second = adapterListener;
    }

    public DispatchHolder(int firstCapacity, int secondCapacity) {
        this.kind = 17;
        // A zero capacity gives Collections.emptyList(), which refuses add(), so addFirstEntry or
        // addSecondEntry on that list throws UnsupportedOperationException.
        this.first = firstCapacity == 0 ? Collections.emptyList() : new ArrayList<>(firstCapacity);
        this.second = secondCapacity == 0 ? Collections.emptyList() : new ArrayList<>(secondCapacity);
    }

    public DispatchHolder(yv owner, xv task) {
        this.kind = 5;
        this.second = owner;
        this.first = task;
    }

    public DispatchHolder(ux loader, ix listener) {
        this.kind = 6;
        this.second = loader;
        this.first = listener;
    }

    public DispatchHolder(com.google.android.gms.internal.ads.tr0 notifier, com.google.android.gms.internal.ads.j80 view) {
        this.kind = 14;
        this.first = notifier;
        this.second = view;
    }

    /**
     * The two kind-15 constructors share a code and differ only in which slot holds the adapter;
     * the other slot is left null.
     */
    public DispatchHolder(com.google.android.gms.internal.ads.al1 adapter) {
        this.kind = 15;
        this.first = adapter;
        this.second = null;
    }

    public DispatchHolder(com.google.android.gms.internal.ads.el1 adapter) {
        this.kind = 15;
        this.first = null;
        this.second = adapter;
    }

    public DispatchHolder(com.google.android.gms.internal.ads.hs source, Runnable iterationTrigger) {
        this.kind = 11;
        this.first = source;
        this.second = iterationTrigger;
    }

    public DispatchHolder(String str, i0_2 callback) {
        this.kind = 0;
        this.first = str;
        this.second = callback;
    }

    public DispatchHolder(com.google.android.gms.internal.ads.l4_2 factory, byte[] data) {
        this.kind = 9;
        this.first = factory;
        this.second = data;
    }

    public DispatchHolder(java.util.UUID uuid, byte[] sessionId) {
        this.kind = 12;
        this.first = uuid;
        this.second = sessionId;
    }

    public DispatchHolder(Map map, Map topicObservationBlob) {
        this.kind = 10;
        this.first = map;
        this.second = topicObservationBlob;
    }

    public DispatchHolder(long[] firstValues, long[] secondValues) {
        this.kind = 19;
        this.first = firstValues;
        this.second = secondValues;
    }

    public DispatchHolder(org.json.JSONObject json, tq0 response) {
        this.kind = 13;
        this.first = json;
        this.second = response;
    }

    public DispatchHolder(Context context, Handler handler, r42 listener) {
        this.kind = 18;
        // Keeps the application context rather than the one passed in. first is assigned before
        // p42 is built, so the p42 that receives this holder finds the context slot already set.
        this.first = context.getApplicationContext();
        this.second = new p42(this, handler, listener);
    }

    public DispatchHolder(Context context, String str) {
        this.kind = 1;
        this.second = context;
        this.first = str;
    }

    public DispatchHolder(dy adapter, ix adResponse) {
        this.kind = 7;
        this.first = adapter;
        this.second = adResponse;
    }

    public DispatchHolder(String eventName, Bundle params) {
        this.kind = 8;
        this.first = eventName;
        this.second = params;
    }

    /**
     * Used by kind 14: it notifies the notifier, then calls B on the view, then calls r on the
     * object returned by the view's N0, in that order.
     */
    @Override
    public void a(boolean z) {
        ((tr0) this.first).a();
        ((j80) this.second).B();
        ((com.google.android.gms.internal.ads.m80) ((j80) this.second).N0()).r();
    }

    /**
     * Kind 6 stores the listener on the loader, calls f on the listener, and returns an o20 around
     * it even when f throws RemoteException, which is only logged. Other kinds report a null
     * adapter result through q and return null; a non-null result is wrapped, sent to E, and a vy
     * around second is returned.
     */
    @Override
    public Object b(Object object) {
        switch (kind) {
            case 6:
                r4.t_2 userInteractionListener = (r4.t_2) object;
                try {
                    ((ux) this.second).w = userInteractionListener;
                    ((ix) this.first).f();
                } catch (RemoteException e) {
                    b1_2.d(6);
                }
                return new o20((ix) this.first);
            default:
                r4.g_2 rewarded = (r4.g_2) object;
                if (rewarded == null) {
                    b1_2.d(5);
                    try {
                        ((dy) this.first).q("Adapter returned null.");
                    } catch (RemoteException e) {
                        b1_2.d(6);
                    }
                    return null;
                }
                try {
                    ((dy) this.first).E(new l5.b_2(rewarded.b()));
                } catch (RemoteException e) {
                    b1_2.d(6);
                }
                return new vy((ix) this.second);
        }
    }

    @Override
    public void c(zzhz error) {
        // The error goes no further than this method: the callback in second receives null instead
        // of a value.
        String valueOf = String.valueOf((String) this.first);
        String valueOf2 = String.valueOf(error.toString());
        new StringBuilder(valueOf.length() + 21 + valueOf2.length());
        b1_2.d(5);
        ((i0_2) this.second).a(null);
    }

    @Override
    public void d(com.google.android.gms.internal.ads.j90 eventDispatcher) {
        // Kind 8 forwards the stored event name and Bundle, with the literal "am" as the first
        // argument.
        eventDispatcher.Y0("am", (String) this.first, (Bundle) this.second);
    }

    @Override
    public void e(String errorMessage) {
        // Kind 1 stores the Context in second and the string in first, which is the reverse of the
        // order in its constructor's arguments.
        n4.p_2.B.c.l((Context) this.second, (String) this.first, errorMessage);
    }

    @Override
    public void h(i4.a_2 loadAdError) {
        // Kind 6 calls L2, N3 and d0 on the listener, in that order; a RemoteException from any of
        // them skips the rest and is only logged. Other kinds forward a() to the adapter's w.
        switch (kind) {
            case 6:
                try {
                    String canonicalName = ((ux) this.second).p.getClass().getCanonicalName();
                    String str = loadAdError.b;
                    String str2 = loadAdError.c;
                    new StringBuilder(String.valueOf(canonicalName).length() + 85 + String.valueOf(str).length() + String.valueOf(str2).length());
                    b1_2.d(3);
                    ((ix) this.first).L2(loadAdError.a());
                    ((ix) this.first).N3(loadAdError.a, loadAdError.b);
                    ((ix) this.first).d0(loadAdError.a);
                    return;
                } catch (RemoteException e) {
                    b1_2.d(6);
                    return;
                }
            default:
                try {
                    ((dy) this.first).w(loadAdError.a());
                    return;
                } catch (RemoteException e) {
                    b1_2.d(6);
                    return;
                }
        }
    }

    /**
     * Returns this so that calls can be chained; it needs a kind-17 holder built with a nonzero
     * first capacity.
     */
    public DispatchHolder addFirstEntry(ty1 entry) {
        ((List) this.first).add(entry);
        return this;
    }

    public DispatchHolder addSecondEntry(ty1 entry) {
        ((List) this.second).add(entry);
        return this;
    }

    /**
     * Needs kind 20. Only q5.m_2 sources are dispatched, and any other source is returned
     * unchanged. A handler registered under the source's id p takes priority; otherwise the c0_2
     * fallback in second handles the id, the grammars and the children.
     */
    public q5.l_2 dispatchRequest(m.i_2 grammars, q5.l_2 mediaSource) {
        com.facebook.common.d_2.c(grammars);
        if (!(mediaSource instanceof q5.m_2)) {
            return mediaSource;
        }
        q5.m_2 linearSource = (q5.m_2) mediaSource;
        java.util.ArrayList children = linearSource.q;
        String id = linearSource.p;
        q5.s_2 handler =
                ((Map)
                                this.first)
                        .containsKey(id)
                ? (q5.s_2) ((Map) this.first).get(id)
                : (q5.c0_2) this.second;
        return handler.a(id, grammars, children);
    }

    /**
     * Needs kind 16. It first drains the reference queue and removes each reference the queue
     * returns from the map as a key. Lookups build an ss1 key with no queue, while inserts build
     * one registered with the queue. With create false, it returns the stored list or null. With
     * create true, putIfAbsent settles a race: if another thread inserted first, that thread's
     * list is returned and the new Vector is dropped.
     */
    public java.util.List getSuppressedList(Throwable t, boolean create) {
        java.util.concurrent.ConcurrentHashMap map = (java.util.concurrent.ConcurrentHashMap) this.first;
        java.lang.ref.ReferenceQueue referenceQueue = (java.lang.ref.ReferenceQueue) this.second;
        while (true) {
            java.lang.ref.Reference poll = referenceQueue.poll();
            if (poll == null) {
                break;
            }
            map.remove(poll);
            referenceQueue = (java.lang.ref.ReferenceQueue) this.second;
        }
        java.util.List identityList =
                (java.util.List) ((java.util.concurrent.ConcurrentHashMap) this.first).get(new ss1(t, null));
        if (!create) {
            return identityList;
        }
        if (identityList != null) {
            return identityList;
        }
        // A Vector is a synchronized list; capacity 2 keeps the common small case from growing.
        java.util.List newArrayList = new java.util.Vector(2);
        java.util.List existingList = (java.util.List) ((java.util.concurrent.ConcurrentHashMap) this.first).putIfAbsent(
                new ss1(t, (java.lang.ref.ReferenceQueue) this.second), newArrayList);
        return existingList != null ? existingList : newArrayList;
    }

    public void postCallback(p9_2 callback) {
        // Both branches post to the stored Handler, so the callback runs on that Handler's thread.
        // Kind 3 uses the two-argument t7_2, and every other kind passes an extra null to choose
        // the other constructor.
        switch (kind) {
            case 3:
                ((Handler) this.first).post(new t7_2(this, callback));
                return;
            default:
                ((Handler) this.first).post(new t7_2(this, callback, null));
                return;
        }
    }

    public void postEvent(String message, long startTime, long endTime) {
        // Follows the same kind-3 versus other split as postCallback; only the message is passed
        // on.
        switch (kind) {
            case 3:
                ((Handler) this.first).post(new h_2(this, message));
                return;
            default:
                ((Handler) this.first).post(new h_2(this, message, null));
                return;
        }
    }

    public void postRequest(p9_2 request) {
        ((Handler) this.first).post(new o4.j_2(this, request));
    }

    public void postResult(zzang result) {
        switch (kind) {
            case 3:
                ((Handler) this.first).post(new b2_2(this, result));
                return;
            default:
                ((Handler) this.first).post(new b2_2(this, result, null));
                return;
        }
    }

    /**
     * Posts all four values unchanged in a single td, so they arrive together on the Handler's
     * thread.
     */
    public void postSize(int height, int size, int width, float destroyed) {
        ((Handler) this.first).post(new td(this, height, size, width, destroyed));
    }

    /**
     * One handler may cover several events and is stored under the zzb() string of each one.
     * Putting into the map replaces any earlier handler registered under the same key.
     */
    public void registerHandler(q5.s_2 handler) {
        for (zzbl event : handler.a) {
            String actionMod = event.zzb().toString();
            ((java.util.Map) this.first).put(actionMod, handler);
        }
    }

    /**
     * Needs kind 17, and hands both entry lists to ry1.
     */
    public ry1 createSnapshot() {
        return new ry1((List) this.first, (List) this.second);
    }

    @Override
    public void zza_4() {
        // Kind 5: while holding the owner's lock a, it sets g to 1 and calls v on the task, so v
        // runs inside that lock.
        synchronized (((yv) this.second).a) {
            ((yv) this.second).g = 1;
            b1_2.a();
            ((xv) this.first).v();
        }
    }

    /**
     * Kind 9: builds an r70 from the data wrapped in h4_2, its length and a source taken from the
     * factory. data must not be null, because its length is read here.
     */
    @Override
    public m4_2 zza_2() {
        l4_2 factory = (l4_2) this.first;
        byte[] data = (byte[]) this.second;
        int i = z70.K;
        m4_2 source = factory.zza_2();
        return new r70(
                new h4_2(data),
                data.length,
                source);
    }
}
