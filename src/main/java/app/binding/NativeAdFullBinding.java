/*
 * Binds an existing NativeAdView subtree and confirms it contains the icon, media, action, body
 * and title children. bind checks the five IDs in a fixed sequence and throws, naming the first
 * absent one. If all are present, the constructor stores the root that getRoot returns.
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
import androidx.viewbinding.ViewBindings;

public final class NativeAdFullBinding implements ViewBinding {
  @NonNull
  public final NativeAdView rootView;

  public NativeAdFullBinding(@NonNull NativeAdView rootView, @NonNull ImageView icon,
      @NonNull MediaView media, @NonNull TextView tvAct, @NonNull TextView body,
      @NonNull TextView tvTt) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * SettingsBinding calls this right after it locates its nav child, so a malformed ad layout
   * fails here with the ad child's ID rather than an outer layout's.
   */
  @NonNull
  public static NativeAdFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media;
      // media must be a MediaView from the ads library, not a plain ImageView as in
      // NativeAdSimpleBinding.
      MediaView media = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.tv_act;
      TextView tvAct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAct == null) {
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

      return new NativeAdFullBinding((NativeAdView) rootView, icon, media, tvAct, tvBody, tvTt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
