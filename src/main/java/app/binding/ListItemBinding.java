package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binder.LayoutBinding;

/**
 * Holds a list item's title, preview, label and two nested ad bindings.
 */
public final class ListItemBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdCompactBinding adBinding;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final NativeAdPlainBinding simpleAdBinding;

  @NonNull
  public final TextView title;

  /**
   * Among the three TextView arguments, title is first and label is last. Among the two
   * ImageViews, preview is the second.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView media, @NonNull ImageView preview,
      @NonNull NativeAdCompactBinding adBinding, @NonNull NativeAdPlainBinding simpleAdBinding,
      @NonNull TextView caption, @NonNull TextView label) {
    this.rootView = rootView;
    this.title = title;
    this.preview = preview;
    this.adBinding = adBinding;
    this.simpleAdBinding = simpleAdBinding;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
