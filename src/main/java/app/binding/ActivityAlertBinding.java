/*
 * Bundles the alert popup's views as non-null final fields for the screen that shows it. There is
 * no inflate method: the caller finds the views itself and passes them in, then sets getRoot as
 * its content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the alert popup layout; getRoot returns the outer FrameLayout.
 */
public final class ActivityAlertBinding implements ViewBinding {
  /**
   * Final and set once in the constructor, so a different root needs a new binding.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final AppCompatTextView btnClean;

  @NonNull
  public final AppCompatTextView btnExit;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnUninstallClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  /**
   * Arguments are positional and several share a type. Here icon comes before callToAction, unlike
   * the field order, and swapping same-typed arguments binds the wrong view without any error.
   */
  public ActivityAlertBinding(@NonNull FrameLayout rootView, @NonNull TextView advertiser,
      @NonNull AppCompatTextView body, @NonNull ImageView icon,
      @NonNull AppCompatTextView callToAction, @NonNull ImageView image,
      @NonNull ImageView starRating, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout media, @NonNull ConstraintLayout layout,
      @NonNull TextView title, @NonNull AppCompatTextView textView) {
    // Each field takes its view by argument position: btn gets the second argument, btnClean the
    // third, ivIcon the seventh and tvContent the eleventh, so the call site must keep that order.
    this.rootView = rootView;
    this.btn = advertiser;
    this.btnClean = body;
    this.btnClose = icon;
    this.btnExit = callToAction;
    this.btnUninstallClose = image;
    this.ivIcon = starRating;
    this.tvContent = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
