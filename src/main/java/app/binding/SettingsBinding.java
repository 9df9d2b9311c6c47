package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binder.LayoutBinding;

/**
 * Holds the settings screen views, including the full and simple native ad bindings.
 */
public final class SettingsBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdFullBinding adBinding;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout row1;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final RelativeLayout row3;

  @NonNull
  public final RelativeLayout row4;

  @NonNull
  public final NativeAdSimpleBinding simpleAdBinding;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView version;

  /**
   * Sixteen arguments follow the root, including five RelativeLayout rows and six TextViews. Each
   * argument's position decides which field it fills, and the compiler cannot catch a swap between
   * same-typed views.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView secondIcon, @NonNull RelativeLayout row1, @NonNull RelativeLayout row2,
      @NonNull RelativeLayout row3, @NonNull RelativeLayout row4, @NonNull RelativeLayout row5,
      @NonNull NativeAdFullBinding adBinding, @NonNull NativeAdSimpleBinding simpleAdBinding,
      @NonNull TextView title, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView versionLabel, @NonNull TextView version,
      @NonNull View divider) {
    this.rootView = rootView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.adBinding = adBinding;
    this.simpleAdBinding = simpleAdBinding;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.version = version;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
