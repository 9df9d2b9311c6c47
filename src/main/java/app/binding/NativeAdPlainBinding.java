package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binder.LayoutBinding;

/**
 * Exposes a ConstraintLayout as its only field; this ad layout is not rooted at a NativeAdView.
 */
public final class NativeAdPlainBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public NativeAdPlainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView mediaView, @NonNull TextView tvBody, @NonNull TextView tvTt,
      @NonNull TextView viewAd) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
