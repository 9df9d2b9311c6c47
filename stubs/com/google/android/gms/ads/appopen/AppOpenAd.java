// Stand-in for the Google Mobile Ads SDK's AppOpenAd; it loads as MobileAds.answer says and shows in
// AdActivity.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd {
  public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
  private FullScreenContentCallback callback;

  public static void load(
      Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
    // Ignores the context, ad unit ID, request and orientation, unlike the SDK, which uses them to
    // request an ad.
    MobileAds.answer(
        () -> loadCallback.onAdLoaded(new AppOpenAd()),
        () -> loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return callback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  public void show(Activity activity) {
    AdActivity.open(activity, callback);
  }

  public abstract static class AppOpenAdLoadCallback {
    public void onAdLoaded(AppOpenAd ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
  }
}
