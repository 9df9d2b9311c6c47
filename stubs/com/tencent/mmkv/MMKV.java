// Stand-in for Tencent's MMKV key-value store, whose native library cannot load on the JVM.
// It hands on to the platform's SharedPreferences; only the members the app calls are here.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
  private static Context appContext;
  private final SharedPreferences prefs;

  private MMKV(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static String initialize(Context context) {
    appContext = context.getApplicationContext();
    return context.getFilesDir().getAbsolutePath() + "/mmkv";
  }

  /**
   * Called before initialize, appContext is null and this throws NullPointerException, where real
   * MMKV throws IllegalStateException.
   */
  public static MMKV defaultMMKV() {
    return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
  }

  public boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  public MMKV putBoolean(String key, boolean value) {
    prefs.edit().putBoolean(key, value).commit();
    return this;
  }

  public long getLong(String key, long defValue) {
    return prefs.getLong(key, defValue);
  }

  public MMKV putLong(String key, long value) {
    prefs.edit().putLong(key, value).commit();
    return this;
  }
}
