package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import binder.LayoutBinding;

/**
 * Exposes a NativeAdView as its only field, which getRoot returns.
 */
public final class NativeAdCompactBinding implements LayoutBinding {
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

}
