/*
 * Defines a request that sends optional headers and a body, turns the raw response bytes into a
 * string, and delivers that string. The constructor passes the int, the string and the listener up
 * to the superclass and keeps the rest. l() picks the charset from the Content-Type header and
 * decodes the bytes with it. m() then hands the decoded string first to the parser and then to the
 * callback, if there is one. The lock only guards the read of the callback.
 */
package app.dispatch;

import com.google.android.gms.internal.ads.q40;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import app.dispatch.i0_2;

public final class CharsetStringRequest extends com.google.android.gms.internal.ads.iz1 {
    public final com.google.android.gms.internal.ads.q40 parser;
    public final Object lock;
    @androidx.annotation.GuardedBy("mLock")
    @androidx.annotation.Nullable
    public final i0_2 callback;
    public final Map headers;
    public final byte[] body;

    public CharsetStringRequest(int i, String str, @androidx.annotation.Nullable i0_2 callback, com.google.android.gms.internal.ads.lz1 listener, byte[] body, Map map, com.google.android.gms.internal.ads.q40 parser) {
        super(i, str, listener);
        this.lock = new Object();
        this.body = body;
        this.headers = map;
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public final Map h() {
        // A null header map is reported as an empty immutable map, so callers can iterate over the
        // result without checking for null.
        Map map = this.headers;
        return map == null ? java.util.Collections.emptyMap() : map;
    }

    @Override
    public final byte[] i() {
        byte[] bytes = this.body;
        return bytes == null ? null : bytes;
    }

    @Override
    public final com.google.android.gms.internal.ads.mz1 l(com.google.android.gms.internal.ads.hz1 response) {
        String str;
        try {
            byte[] bytes = response.b;
            Map map = response.c;
            // This default applies when there are no headers, no Content-Type entry, or no charset
            // parameter in that entry.
            String str2 = "ISO-8859-1";
            if (map != null) {
                String str3 = (String) map.get("Content-Type");
                if (str3 != null) {
                    // Segment 0 is the media type, so the scan starts at index 1 and the first
                    // match wins. Example: "text/html; charset=UTF-8" splits into "text/html" and
                    // " charset=UTF-8", and the second trims and splits into ["charset", "UTF-8"],
                    // which selects UTF-8. Matching is case-sensitive on both the header key and
                    // "charset". A parameter that contains a second "=" splits into more than two
                    // parts and is skipped.
                    String[] split = str3.split(";", 0);
                    for (int i = 1; i < split.length; i++) {
                        String[] split2 = split[i].trim().split("=", 0);
                        if (split2.length == 2 && split2[0].equals("charset")) {
                            str2 = split2[1];
                            break;
                        }
                    }
                }
            }
            str = new String(bytes, str2);
        } catch (UnsupportedEncodingException unused) {
            str = new String(response.b);
        }
        // The decoded string is paired with a second value that zz1.a derives from the same whole
        // response.
        return new com.google.android.gms.internal.ads.mz1<>(str, com.google.android.gms.internal.ads.zz1.a(response));
    }

    @Override
    public final void m(Object obj) {
        String str = (String) obj;
        q40 parser = this.parser;
        // The parser sees the string before the callback does. The callback is read under the
        // lock; a null one (the constructor allows it) is skipped.
        parser.c(str);
        i0_2 target;
        synchronized (this.lock) {
            target = this.callback;
        }
        if (target != null) {
            target.a(str);
        }
    }
}
