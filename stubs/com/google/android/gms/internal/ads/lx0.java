// Stand-in for an internal class of the Google Mobile Ads SDK; no served package provides it.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

public final class lx0 {
    public static int r;
    public static void d(SQLiteDatabase d, s40 c) {}
}
