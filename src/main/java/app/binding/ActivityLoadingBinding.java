/*
 * Bundles the splash screen's views as non-null final fields, filled from views the caller has
 * already found and passes by position; getRoot returns the ConstraintLayout to set as content.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the splash screen views; groupTerms is a ConstraintLayout Group.
 */
public final class ActivityLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Setting a Group's visibility applies it to every view the Group references, so the terms views
   * show or hide together.
   */
  @NonNull
  public final Group groupTerms;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View bgTerms;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Ten arguments follow the root, many of them ImageView or TextView. The argument order, not the
   * type, decides which view lands in overlay, image, subtitle and title.
   */
  public ActivityLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay,
      @NonNull ImageView image, @NonNull Group contentGroup, @NonNull ImageView imagePlay,
      @NonNull ProgressBar progress, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView infoText, @NonNull TextView title, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.bgTerms = overlay;
    this.close = image;
    this.groupTerms = contentGroup;
    this.progressBar = progress;
    // tvContinue comes from the eighth argument and tvPrivacy from the tenth; both are TextViews,
    // so only the order at the call site decides which text lands where.
    this.tvContinue = subtitle;
    this.tvPrivacy = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
