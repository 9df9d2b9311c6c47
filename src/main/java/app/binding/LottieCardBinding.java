/*
 * Turns the activity_battery layout into one object exposing its root, a back image, a Lottie
 * animation and a title text. inflate finds four children in order and stops at the first missing
 * one. Once all are found, it passes them to the constructor, which assigns fields by argument
 * position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.eva.scaner.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView title;

  /**
   * The last argument, message, becomes title, and the view found under tv_desc arrives as
   * textView, so inflate must pass tv_desc fourth and title fifth.
   */
  public LottieCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LottieAnimationView image, @NonNull TextView textView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.back = icon;
    this.lottie = image;
    this.title = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_battery and looks up back, lottie, tv_desc and title in that order, throwing
   * NullPointerException naming the first one missing.
   */
  @NonNull
  public static LottieCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root is detached and gets no layout params from a
    // container.
    View rootView = inflater.inflate(R.layout.activity_battery, null, false);
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lottie;
      // The cast happens at lookup, so a view of another type under this ID fails with
      // ClassCastException rather than the missing-view error.
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LottieCardBinding((ConstraintLayout) rootView, back, lottie, tvDesc, title);
    }
    // Runs only after a break; the message names the ID still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
