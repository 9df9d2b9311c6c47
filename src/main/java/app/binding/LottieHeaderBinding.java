/*
 * Wraps an already built header view tree; since there is no inflate or bind method, a caller must
 * find each child and pass it in. The constructor keeps the root, the animation, both ad bindings
 * and two text views as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the header views: a Lottie animation, the junk size and its label, and the full and simple
 * native ad bindings.
 */
public final class LottieHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdFullBinding nav;

  @NonNull
  public final LottieAnimationView lottieAni;

  @NonNull
  public final NativeAdSimpleBinding navHolder;

  @NonNull
  public final TextView tvJunks;

  @NonNull
  public final TextView tvFound;

  /**
   * Twelve arguments are matched by position: animation becomes lottieAni, title becomes tvFound,
   * subtitle becomes tvJunks, and the two ad bindings become nav and navHolder.
   */
  public LottieHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView labelFeedback, @NonNull LottieAnimationView animation,
      @NonNull ImageView reminderIcon, @NonNull NativeAdFullBinding adBinding,
      @NonNull NativeAdSimpleBinding simpleAdBinding, @NonNull ImageView adTitle,
      @NonNull TextView reminder, @NonNull TextView feedback,
      @NonNull TextView extraTools, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.lottieAni = animation;
    this.nav = adBinding;
    this.navHolder = simpleAdBinding;
    this.tvFound = title;
    this.tvJunks = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
