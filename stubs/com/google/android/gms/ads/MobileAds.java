// Stand-in for the Google Mobile Ads SDK's MobileAds; there is no network here, so no ad is fetched.
// Every load answers "no fill" (LoadAdError code 3) unless a test calls setTestFill(true).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
  private static boolean fill;
  private static long delayMs;

  /**
   * This does nothing here; the SDK's initialize starts its adapters.
   */
  public static void initialize(Context context) {}

  /**
   * The configuration is dropped, so it has no effect on loads.
   */
  public static void setRequestConfiguration(RequestConfiguration configuration) {}

  /** Test switch: later loads deliver an ad (true) or answer no fill (false). */
  public static void setTestFill(boolean fill) {
    setTestFill(fill, 0);
  }

  /** Test switch with the time each later load takes to answer. */
  public static void setTestFill(boolean fill, long delayMs) {
    MobileAds.fill = fill;
    MobileAds.delayMs = delayMs;
  }

  /** How every stand-in load answers: decided when it starts, told on the main thread. */
  public static void answer(Runnable onFill, Runnable onNoFill) {
    Runnable r = fill ? onFill : onNoFill;
    new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
  }
}
