// Stand-in for the Google Mobile Ads SDK's InterstitialAd; it loads as MobileAds.answer says and shows
// in AdActivity.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class InterstitialAd {
  private FullScreenContentCallback callback;

  public static void load(
      Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
    // Ignores the context, ad unit ID and request, unlike the SDK, which uses them to request an
    // ad.
    MobileAds.answer(
        () -> loadCallback.onAdLoaded(new InterstitialAd()),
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
}
