/*
 * Wraps a ConstraintLayout-rooted ad view: bind finds the icon, media, body, title and view_ad
 * children by ID and passes them to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.eva.scaner.android.R;

public final class NativeAdPlainBinding implements ViewBinding {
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

  /** Binds the included ad_native_simple layout by its views' ids. */
  @NonNull
  public static NativeAdPlainBinding bind(@NonNull View rootView) {
    // Plain findViewById calls do no presence check, so a missing child is passed on as null; the
    // root must be a ConstraintLayout for the cast.
    return new NativeAdPlainBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.media), rootView.findViewById(R.id.tv_body),
        rootView.findViewById(R.id.tv_tt), rootView.findViewById(R.id.view_ad));
  }

}
