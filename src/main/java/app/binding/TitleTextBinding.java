/*
 * Inflates the fragment_slideshow layout, optionally attaches it to a parent, and checks for the
 * one required text_slideshow child before wrapping the root and that child in a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eva.scaner.android.R;

public final class TitleTextBinding implements ViewBinding {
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

  /** Inflates fragment_slideshow, adding it to parent when attachToParent is true. */
  @NonNull
  public static TitleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent without
    // being added yet, which leaves attachment to the next step.
    View rootView = inflater.inflate(R.layout.fragment_slideshow, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(rootView);
    }
    int id = R.id.text_slideshow;
    TextView sub = ViewBindings.findChildViewById(rootView, id);
    if (sub == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TitleTextBinding((ConstraintLayout) rootView, sub);
  }

}
