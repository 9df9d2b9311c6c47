/*
 * Provides a Callable that holds one of two payloads chosen by its constructor. Kind 0 returns
 * whatever l1_2.o produces for a Uri. Kind 1 reads a JSON array string from flag R3, turns it into
 * a Bundle through w31.a using the loader's context, and returns it wrapped in an e21.
 */
package app.dispatch;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.e21;
import com.google.android.gms.internal.ads.eo;
import com.google.android.gms.internal.ads.ko;
import com.google.android.gms.internal.ads.pe1;
import com.google.android.gms.internal.ads.w31;
import com.google.android.gms.internal.ads.wk;

import org.json.JSONArray;
import org.json.JSONException;

import app.dispatch.b1_2;
import app.dispatch.l1_2;

public final class PreloadCallable implements java.util.concurrent.Callable {
    public final int kind;
    public final Object payload;

    public PreloadCallable(Uri uri) {
        this.kind = 0;
        this.payload = uri;
    }

    public PreloadCallable(w31 loader) {
        this.kind = 1;
        this.payload = loader;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                Uri uri = (Uri) this.payload;
                pe1 shared = l1_2.i;
                l1_2 util = n4.p_2.B.c;
                // The result is whatever the static l1_2.o returns for this Uri.
                return l1_2.o(uri);
            default:
                w31 loader = (w31) this.payload;
                // Throws NullPointerException for a null loader before the flag is read.
                loader.getClass();
                eo<String> flag = ko.R3;
                String json = wk.d.c.a(flag);
                e21 result = null;
                // A null or empty flag value returns null, and so does malformed JSON after
                // b1_2.d(3) is called. Only a value that parses as an array produces an e21.
                if (!TextUtils.isEmpty(json)) {
                    JSONArray array;
                    try {
                        array = new JSONArray(json);
                    } catch (JSONException unused) {
                        b1_2.d(3);
                        return result;
                    }
                    // The loader's field c is cast to Context; w31.a builds the Bundle from that
                    // context and the parsed array.
                    Bundle bundle = w31.a((Context) loader.c, array);
                    result = new e21(bundle);
                }
                return result;
        }
    }

}
