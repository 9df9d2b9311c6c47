/*
 * Packs one of fifteen deferred operations into a single Runnable so it can be handed to an
 * executor. Each constructor stores a fixed kind number from 0 to 14 and puts its three inputs
 * into target, argument and extra. run() switches on that kind, casts the fields back to the types
 * its constructor took, and performs that one operation. The slot an input goes into differs
 * between kinds, so any change to a constructor must keep the matching case's casts in step.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;

import com.google.android.gms.internal.ads.a7_2;
import com.google.android.gms.internal.ads.b2_2;
import com.google.android.gms.internal.ads.b40;
import com.google.android.gms.internal.ads.d30;
import com.google.android.gms.internal.ads.d81;
import com.google.android.gms.internal.ads.e30;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.e72;
import com.google.android.gms.internal.ads.f92;
import com.google.android.gms.internal.ads.fk1;
import com.google.android.gms.internal.ads.j90;
import com.google.android.gms.internal.ads.lk1;
import com.google.android.gms.internal.ads.lx0;
import com.google.android.gms.internal.ads.ma2;
import com.google.android.gms.internal.ads.mv;
import com.google.android.gms.internal.ads.r62;
import com.google.android.gms.internal.ads.s40;
import com.google.android.gms.internal.ads.sy0;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.t82;
import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.u82;
import com.google.android.gms.internal.ads.x40;
import com.google.android.gms.internal.ads.x71;
import com.google.android.gms.internal.ads.xg1;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.y40;
import com.google.android.gms.internal.ads.y7_2;
import com.google.android.gms.internal.ads.yv;
import com.google.android.gms.internal.ads.zzfnb;
import com.google.android.gms.internal.ads.zzrg;
import com.google.android.gms.measurement.internal.zzab;
import com.google.android.gms.measurement.internal.zzat;
import com.google.android.gms.measurement.internal.zzkv;
import com.google.android.gms.measurement.internal.zzp;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.b1_2;
import app.dispatch.f1_2;
import app.dispatch.g_2;
import u5.d4_2;
import u5.e5_2;
import u5.g5_2;
import u5.h5_2;
import u5.p3_2;
import u5.q3_2;
import u5.w2_2;

public final class DispatchTask implements Runnable {
    /**
     * Chosen by the constructor and never changed; run() reads it to pick a branch, and only kinds
     * 0 to 14 are ever set.
     */
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public DispatchTask(t1_2 source, u1_2 receiver, com.google.android.gms.internal.ads.j1_2 item) {
        this.kind = 1;
        this.target = source;
        this.argument = receiver;
        this.extra = item;
    }

    public DispatchTask(y7_2 owner, zzrg item, ma2 detail) {
        this.kind = 2;
        this.target = owner;
        this.argument = item;
        this.extra = detail;
    }

    public DispatchTask(yv owner, xv state, mv callback) {
        this.kind = 3;
        this.target = owner;
        this.argument = state;
        this.extra = callback;
    }

    public DispatchTask(e30 owner, d30 action, String key) {
        this.kind = 4;
        this.target = owner;
        this.argument = action;
        this.extra = key;
    }

    /**
     * Unlike most kinds, the callback goes into argument and the query id into extra; case 5 reads
     * them back from those slots.
     */
    public DispatchTask(SQLiteDatabase db, String queryId, s40 callback) {
        this.kind = 5;
        this.target = db;
        this.extra = queryId;
        this.argument = callback;
    }

    public DispatchTask(sy0 owner, d81 request, x71 config) {
        this.kind = 6;
        this.target = owner;
        this.argument = request;
        this.extra = config;
    }

    public DispatchTask(r62 owner, xg1 source, com.google.android.gms.internal.ads.n1_2 item) {
        this.kind = 7;
        this.target = owner;
        this.argument = source;
        this.extra = item;
    }

    public DispatchTask(f92 owner, zzrg item, ma2 detail) {
        this.kind = 8;
        this.target = owner;
        this.argument = item;
        this.extra = detail;
    }

    /**
     * The "admob" stored in extra is not read by case 0, which opens the preferences by the same
     * literal name.
     */
    public DispatchTask(f1_2 settings, Context context) {
        this.kind = 0;
        this.target = settings;
        this.argument = context;
        this.extra = "admob";
    }

    /**
     * The referrer task goes into extra and the service into target, the reverse of the usual
     * order; case 9 relies on this layout.
     */
    public DispatchTask(p3_2 referrerTask, q5.j0_2 referrerService, ServiceConnection connection) {
        this.kind = 9;
        this.extra = referrerTask;
        this.target = referrerService;
        this.argument = connection;
    }

    public DispatchTask(d4_2 host, zzab record, zzp info) {
        this.kind = 10;
        this.extra = host;
        this.target = record;
        this.argument = info;
    }

    /**
     * Here the host sits in argument rather than extra, unlike kinds 10 and 12, and case 11 reads
     * it from argument.
     */
    public DispatchTask(d4_2 host, zzat record, String name) {
        this.kind = 11;
        this.argument = host;
        this.target = record;
        this.extra = name;
    }

    public DispatchTask(d4_2 host, zzkv record, zzp info) {
        this.kind = 12;
        this.extra = host;
        this.target = record;
        this.argument = info;
    }

    public DispatchTask(e5_2 host, zzp info, q5.u0_2 receiver) {
        this.kind = 13;
        this.extra = host;
        this.target = info;
        this.argument = receiver;
    }

    public DispatchTask(h5_2 jobHost, com.google.android.gms.measurement.internal.b_2 log, JobParameters params) {
        this.kind = 14;
        this.target = jobHost;
        this.argument = log;
        this.extra = params;
    }

    public final void run() {
        // Declared outside the switch so case 13 can pass whatever id it reached, null if none, to
        // its final call even after an exception.
        String appInstanceId = null;
        switch (this.kind) {
            case 0:
                f1_2 settings = (f1_2) this.target;
                Context context = (Context) this.argument;
                Objects.requireNonNull(settings);
                // Mode 0 opens the preferences privately to this app; the editor is kept on the
                // settings object alongside them.
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Every field is refreshed under the settings lock, so other code holding that
                // lock never sees a half-loaded set.
                synchronized (settings.a) {
                    settings.f = sharedPreferences;
                    settings.g = editor;
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                    // Each read passes the field's current value as the default, so a key missing
                    // from storage leaves that field as it was.
                    settings.h = settings.f.getBoolean("use_https", settings.h);
                    settings.s = settings.f.getBoolean("content_url_opted_out", settings.s);
                    settings.i = settings.f.getString("content_url_hashes", settings.i);
                    settings.k = settings.f.getBoolean("gad_idless", settings.k);
                    settings.t = settings.f.getBoolean("content_vertical_opted_out", settings.t);
                    settings.j = settings.f.getString("content_vertical_hashes", settings.j);
                    settings.p = settings.f.getInt("version_code", settings.p);
                    settings.l = new b40(settings.f.getString("app_settings_json", settings.l.e), settings.f.getLong("app_settings_last_update_ms", settings.l.f));
                    settings.m = settings.f.getLong("app_last_background_time_ms", settings.m);
                    settings.o = settings.f.getInt("request_in_session_count", settings.o);
                    settings.n = settings.f.getLong("first_ad_req_time_ms", settings.n);
                    settings.q = settings.f.getStringSet("never_pool_slots", settings.q);
                    settings.u = settings.f.getString("display_cutout", settings.u);
                    settings.y = settings.f.getInt("app_measurement_npa", settings.y);
                    settings.z = settings.f.getInt("sd_app_measure_npa", settings.z);
                    settings.A = settings.f.getLong("sd_app_measure_npa_ts", settings.A);
                    settings.v = settings.f.getString("inspector_info", settings.v);
                    settings.w = settings.f.getBoolean("linked_device", settings.w);
                    settings.x = settings.f.getString("linked_ad_unit", settings.x);
                    // If the stored text is not valid JSON, r keeps its earlier value and
                    // b1_2.d(5) is called instead; an absent key parses as the empty object "{}".
                    try {
                        settings.r = new JSONObject(settings.f.getString("native_advanced_settings", "{}"));
                    } catch (JSONException e) {
                        b1_2.d(5);
                    }
                    // Runs while the lock is still held, after every field has been loaded.
                    settings.o();
                }
                return;
            case 1:
                ((u1_2) this.argument).l(((t1_2) this.target).a, ((t1_2) this.target).b, (com.google.android.gms.internal.ads.j1_2) this.extra);
                return;
            // Calls j on the owner's b with the item first, then R with the item and its detail;
            // case 8 makes a similar two-step call.
            case 2:
                int ignored = a7_2.a;
                ((y7_2) this.target).b.j((zzrg) this.argument);
                ((y7_2) this.target).b.R((zzrg) this.argument, (ma2) this.extra);
                return;
            case 3:
                // Everything in this case runs while holding the owner's lock object a.
                Object lock = ((yv) this.target).a;
                synchronized (lock) {
                    // Only a state whose r() is neither -1 nor 1 goes on: q() is called on it,
                    // then the callback, wrapped in g_2, is queued on the executor p, and b1_2.a()
                    // follows.
                    if (((xv) this.argument).r() != -1) {
                        if (!(((xv) this.argument).r() == 1)) {
                            ((xv) this.argument).q();
                            ((x40) y40.e).p.execute(new g_2((mv) this.extra));
                            b1_2.a();
                        }
                    }
                }
                return;
            case 4:
                // When j holds nothing the task ends quietly; when the action throws, a(key,
                // false) is called with the stored key and the exception is not rethrown.
                if (((e30) this.target).j.get() != null) {
                    try {
                        ((d30) this.argument).d((j90) ((e30) this.target).j.get());
                        return;
                    } catch (Exception e) {
                        ((e30) this.target).a((String) this.extra, false);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                // For this kind the database is in target, the query id in extra and the callback
                // in argument.
                SQLiteDatabase db = (SQLiteDatabase) this.target;
                String queryId = (String) this.extra;
                s40 callback = (s40) this.argument;
                int i = lx0.r;
                // Every row of offline_buffered_pings whose gws_query_id equals the id gets
                // event_state 1; no match changes nothing. lx0.d then runs on the same database
                // with the callback.
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_state", Integer.valueOf(1));
                db.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[]{queryId});
                lx0.d(db, callback);
                return;
            case 6:
                sy0 loader = (sy0) this.target;
                d81 request = (d81) this.argument;
                x71 config = (x71) this.extra;
                // The result of loader.b.a(request, config) is passed to fk1.i along with
                // config.N, read as seconds, and loader.e.
                lk1 future = fk1.i(loader.b.a(request, config), config.N, TimeUnit.SECONDS, loader.e);
                e4_2 listener = new e4_2(loader);
                // A listener built around the loader is attached through b2_2 and runs on the
                // loader's c executor.
                future.b(new b2_2(future, listener), loader.c);
                return;
            case 7:
                r62 selector = (r62) this.target;
                xg1 source = (xg1) this.argument;
                com.google.android.gms.internal.ads.n1_2 chosen = (com.google.android.gms.internal.ads.n1_2) this.extra;
                u82 state = selector.c;
                List items = source.d();
                t82 tracker = state.r;
                e72 environment = state.u;
                Objects.requireNonNull(environment);
                Objects.requireNonNull(tracker);
                // b is always replaced with zzfnb.zzp of the source's items, even when that list
                // is empty.
                tracker.b = zzfnb.zzp(items);
                // With an empty list, e and f keep their earlier values; otherwise e becomes the
                // first item and f the chosen item, which must be non-null or requireNonNull
                // throws.
                if (!items.isEmpty()) {
                    tracker.e = (com.google.android.gms.internal.ads.n1_2) items.get(0);
                    Objects.requireNonNull(chosen);
                    tracker.f = chosen;
                }
                // d is built only once, on the first run that finds it null, from the environment,
                // b, e and a; later runs keep it.
                if (tracker.d == null) {
                    tracker.d = t82.c(environment, tracker.b, tracker.e, tracker.a);
                }
                // Runs on every call, whether or not d was just built.
                tracker.a(environment.u());
                return;
            case 8:
                f92 sender = (f92) this.target;
                zzrg item = (zzrg) this.argument;
                ma2 detail = (ma2) this.extra;
                int ignoredValue = a7_2.a;
                sender.b.y(item);
                sender.b.m(item, detail);
                return;
            case 9:
                p3_2 referrerTask = (p3_2) this.extra;
                q3_2 referrer = referrerTask.b;
                String packageName = referrerTask.a;
                q5.j0_2 referrerService = (q5.j0_2) this.target;
                ServiceConnection connection = (ServiceConnection) this.argument;
                referrer.a.b().e();
                // The request carries only this app's package name under the key "package_name".
                Bundle bundle = new Bundle();
                bundle.putString("package_name", packageName);
                Bundle reply = null;
                // If e0 throws, reply stays null and only the exception message is logged, so the
                // referrer is called with null.
                try {
                    reply = referrerService.e0(bundle);
                    if (reply == null) {
                        referrer.a.z().f.a("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    referrer.a.z().f.b("Exception occurred while retrieving the Install Referrer", e.getMessage());
                }
                referrer.a.b().e();
                com.google.android.gms.measurement.internal.d_2.h();
                // The reply, null when none came, goes to the referrer; then the service is let go.
                referrer.b(reply);
                referrer.a.a.unbindService(connection);
                return;
            // After p.d(), a record whose r.I() is null goes to l, any other to o, both with the
            // same info.
            case 10:
                ((d4_2) this.extra).p.d();
                if (((zzab) this.target).r.I() == null) {
                    ((d4_2) this.extra).p.l((zzab) this.target, (zzp) this.argument);
                } else {
                    ((d4_2) this.extra).p.o((zzab) this.target, (zzp) this.argument);
                }
                return;
            // The host is read from argument here, matching the kind 11 constructor.
            case 11:
                ((d4_2) this.argument).p.d();
                ((d4_2) this.argument).p.h((zzat) this.target, (String) this.extra);
                return;
            // After p.d(), a record whose I() is null goes to m, otherwise to q.
            case 12:
                ((d4_2) this.extra).p.d();
                if (((zzkv) this.target).I() == null) {
                    ((d4_2) this.extra).p.m((zzkv) this.target, (zzp) this.argument);
                } else {
                    ((d4_2) this.extra).p.q((zzkv) this.target, (zzp) this.argument);
                }
                return;
            case 13:
                try {
                    try {
                        // If the consent check fails, the stored app instance id is cleared in
                        // both places and no id is fetched, so the receiver gets null.
                        if (!((e5_2) this.extra).a.r().n().g()) {
                            ((e5_2) this.extra).a.z().k.a("Analytics storage consent denied; will not get app instance id");
                            ((e5_2) this.extra).a.t().g.set(null);
                            ((e5_2) this.extra).a.r().f.b(null);
                        } else {
                            w2_2 service = ((e5_2) this.extra).d_4;
                            // A missing service is only logged; no id is fetched and q() is not
                            // called.
                            if (service == null) {
                                ((e5_2) this.extra).a.z().f.a("Failed to get app instance id");
                            } else {
                                Objects.requireNonNull((zzp) this.target, "null reference");
                                appInstanceId = service.C1((zzp) this.target);
                                // A null id returned by the service leaves the stored values
                                // untouched, but q() still runs.
                                if (appInstanceId != null) {
                                    ((e5_2) this.extra).a.t().g.set(appInstanceId);
                                    ((e5_2) this.extra).a.r().f.b(appInstanceId);
                                }
                                ((e5_2) this.extra).q();
                            }
                        }
                    } catch (RemoteException e) {
                        ((e5_2) this.extra).a.z().f.b("Failed to get app instance id", e);
                    }
                } catch (Throwable t) {
                    ((e5_2) this.extra).a.A().H((q5.u0_2) this.argument, appInstanceId);
                    throw t;
                }
                ((e5_2) this.extra).a.A().H((q5.u0_2) this.argument, appInstanceId);
                return;
            // Reached only by kind 14, since no constructor sets any other value outside 0 to 13.
            default:
                h5_2 jobHost = (h5_2) this.target;
                com.google.android.gms.measurement.internal.b_2 log = (com.google.android.gms.measurement.internal.b_2) this.argument;
                JobParameters jobParameters = (JobParameters) this.extra;
                Objects.requireNonNull(jobHost);
                log.n.a("AppMeasurementJobService processed last upload request.");
                g5_2 jobService = (g5_2) jobHost.a;
                // Passes false as the second argument of b along with the job parameters, after
                // the log message above.
                jobService.b(jobParameters, false);
                return;
        }
    }
}
