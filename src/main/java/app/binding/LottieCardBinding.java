package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import binder.LayoutBinding;

/**
 * Holds the views of the Lottie card layout, rooted at a ConstraintLayout.
 */
public final class LottieCardBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final TextView message;

  /**
   * textView and message are both TextView, so only position decides which view the message field
   * gets.
   */
  public LottieCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LottieAnimationView image, @NonNull TextView textView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
