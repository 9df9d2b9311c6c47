// Stand-in for the Google Mobile Ads SDK's NativeAd: a filled load delivers this fixed test ad.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
  public String getHeadline() {
    return "Test ad";
  }

  public String getBody() {
    return "Test ad body";
  }

  public String getCallToAction() {
    return "Open";
  }

  /** The test ad has no icon. */
  public Image getIcon() {
    return null;
  }

  /**
   * Frees nothing here, unlike the SDK, which releases the ad's resources.
   */
  public void destroy() {}

  public abstract static class Image {
    public abstract Drawable getDrawable();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }
}
