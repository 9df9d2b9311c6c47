// Stand-in for the Google Mobile Ads SDK's AdActivity, which shows full-screen ads: the ad counts as
// dismissed when this activity finishes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;

public class AdActivity extends Activity {
  private static FullScreenContentCallback showing;

  /** Opens the ad over [from]; [callback] hears of the dismissal. */
  public static void open(Activity from, FullScreenContentCallback callback) {
    showing = callback;
    from.startActivity(new Intent(from, AdActivity.class));
  }

  @Override
  public void finish() {
    super.finish();
    FullScreenContentCallback callback = showing;
    showing = null;
    if (callback != null) callback.onAdDismissedFullScreenContent();
  }
}
