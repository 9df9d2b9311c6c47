// Stand-in for the Google Mobile Ads SDK's AdLoader (native ads); it answers as MobileAds.answer says.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private final NativeAd.OnNativeAdLoadedListener onLoaded;
  private final AdListener listener;

  private AdLoader(NativeAd.OnNativeAdLoadedListener onLoaded, AdListener listener) {
    this.onLoaded = onLoaded;
    this.listener = listener;
  }

  /**
   * The request is ignored and a blank NativeAd comes back, where the SDK fetches a real one.
   */
  public void loadAd(AdRequest request) {
    MobileAds.answer(
        () -> {
          onLoaded.onNativeAdLoaded(new NativeAd());
          listener.onAdLoaded();
        },
        () -> listener.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
  }

  public static class Builder {
    private NativeAd.OnNativeAdLoadedListener onLoaded;
    private AdListener listener;

    /**
     * The context and ad unit id are ignored here.
     */
    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
      this.onLoaded = onLoaded;
      return this;
    }

    /**
     * The options are dropped.
     */
    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.listener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(onLoaded, listener);
    }
  }
}
