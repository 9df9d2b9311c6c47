/*
 * Binds an existing ConstraintLayout subtree holding an ad's icon, media image, body and title.
 * bind checks the four IDs in a fixed sequence and throws, naming the first absent one. Otherwise
 * it builds the binding whose root getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eva.scaner.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NativeAdSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public NativeAdSimpleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView media, @NonNull TextView tvBody, @NonNull TextView tvTt) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * SettingsBinding calls this right after finding its nav_holder child, so an ad layout lacking
   * one of these four IDs fails here before the outer lookups continue.
   */
  @NonNull
  public static NativeAdSimpleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media;
      // Here media is an ImageView, unlike the MediaView required by NativeAdFullBinding.
      ImageView media = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_tt;
      TextView tvTt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTt == null) {
        break missingId;
      }

      return new NativeAdSimpleBinding((ConstraintLayout) rootView, icon, media, tvBody, tvTt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
