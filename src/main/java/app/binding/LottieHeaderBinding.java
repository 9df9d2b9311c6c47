package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the header views: a Lottie animation, title, subtitle, and the full and simple native ad
 * bindings.
 */
public final class LottieHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdFullBinding adBinding;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final NativeAdSimpleBinding simpleAdBinding;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Eleven arguments follow the root. title and subtitle are the last two TextViews, in that
   * order, and only their positions tell them apart.
   */
  public LottieHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView labelFeedback, @NonNull LottieAnimationView animation,
      @NonNull ImageView reminderIcon, @NonNull NativeAdFullBinding adBinding,
      @NonNull NativeAdSimpleBinding simpleAdBinding, @NonNull ImageView adTitle,
      @NonNull TextView reminder, @NonNull TextView feedback,
      @NonNull TextView extraTools, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.adBinding = adBinding;
    this.simpleAdBinding = simpleAdBinding;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
