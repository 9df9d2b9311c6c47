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
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatTextView callToAction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView adChoices;

  @NonNull
  public final TextView title;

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
    this.rootView = rootView;
    this.advertiser = advertiser;
    this.body = body;
    this.icon = icon;
    this.callToAction = callToAction;
    this.image = image;
    this.adChoices = starRating;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
