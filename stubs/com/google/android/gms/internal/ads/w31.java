// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import org.json.JSONArray;

public class w31 {
    public final Object c;

    public w31(Object c) {
        this.c = c;
    }

    public static Bundle a(Context c, JSONArray a) {
        return new Bundle();
    }
}
