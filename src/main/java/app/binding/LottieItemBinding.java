package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import binder.LayoutBinding;

/**
 * Holds the views of the Lottie item layout, rooted at a ConstraintLayout.
 */
public final class LottieItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  /**
   * textView and message are both TextView, so only position decides which view the message field
   * gets.
   */
  public LottieItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LottieAnimationView animation, @NonNull TextView textView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.animation = animation;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
