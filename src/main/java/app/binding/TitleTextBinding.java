package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import binder.LayoutBinding;

/**
 * Holds a single TextView, exposed as sub, inside a ConstraintLayout root.
 */
public final class TitleTextBinding implements LayoutBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sub;

  public TitleTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sub) {
    this.rootView = rootView;
    this.sub = sub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
