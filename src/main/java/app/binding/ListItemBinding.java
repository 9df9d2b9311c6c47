/*
 * Turns the activity_result_v layout into one object holding its root, the back and state views,
 * and two nested ad bindings. inflate looks up each required child ID in turn inside a labeled
 * block. Only when every lookup succeeds does it wrap the ad children in their bindings and call
 * the constructor, which copies the arguments into final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eva.scaner.android.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NativeAdCompactBinding nav;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final NativeAdPlainBinding navHolder;

  @NonNull
  public final TextView back;

  /**
   * Arguments map to fields by position rather than by name: title becomes back, preview becomes
   * ivState, label becomes tvState, and the two ad bindings become nav and navHolder.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView media, @NonNull ImageView preview,
      @NonNull NativeAdCompactBinding adBinding, @NonNull NativeAdPlainBinding simpleAdBinding,
      @NonNull TextView caption, @NonNull TextView label) {
    this.rootView = rootView;
    this.back = title;
    this.ivState = preview;
    this.nav = adBinding;
    this.navHolder = simpleAdBinding;
    this.tvState = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_result_v and looks up back, iv_bg, iv_state, nav, nav_holder, tv_desc and
   * tv_state in that order, throwing NullPointerException naming the first one missing.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_result_v, null, false);
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the ID that
    // was not found.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.nav_holder;
      View navHolder = ViewBindings.findChildViewById(rootView, id);
      if (navHolder == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one or a
      // ClassCastException follows.
      return new ListItemBinding((ConstraintLayout) rootView, back, ivBg, ivState,
          NativeAdCompactBinding.bind(nav), NativeAdPlainBinding.bind(navHolder), tvDesc, tvState);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
