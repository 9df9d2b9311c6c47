/*
 * Wraps an ad view whose root is a NativeAdView: bind finds the icon, media, action, body and
 * title children by ID and passes them to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eva.scaner.android.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.viewbinding.ViewBinding;

public final class NativeAdCompactBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  public NativeAdCompactBinding(@NonNull NativeAdView rootView, @NonNull ImageView icon,
      @NonNull MediaView media, @NonNull TextView tvAct, @NonNull TextView body,
      @NonNull TextView tvTt) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds the included ad_native_full layout by its views' ids. */
  @NonNull
  public static NativeAdCompactBinding bind(@NonNull View rootView) {
    // Uses findViewById with no missing-view check, so an absent child reaches the constructor as
    // null instead of raising an error; a root that is not a NativeAdView fails the cast.
    return new NativeAdCompactBinding((NativeAdView) rootView, rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.media), rootView.findViewById(R.id.tv_act),
        rootView.findViewById(R.id.tv_body), rootView.findViewById(R.id.tv_tt));
  }

}
