// Stand-in for the Google Mobile Ads SDK's NativeAdView: a FrameLayout that holds the ad's asset views
// (the stand-in records no registration: there are no clicks or impressions to report).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeadlineView(View view) {}

  public void setBodyView(View view) {}

  public void setIconView(View view) {}

  public void setMediaView(MediaView view) {}

  public void setCallToActionView(View view) {}

  public void setNativeAd(NativeAd ad) {}
}
