/*
 * Inflates activity_clean and looks up each cleaner view once by ID, so screens use typed fields
 * instead of repeated lookups. inflate builds the view tree, and the private constructor fills the
 * fields through find. A missing view fails there, at construction, rather than at first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eva.scaner.android.R;

/**
 * Holds the junk cleaner views (layout activity_clean) inside a FrameLayout root.
 */
public final class ActivityCleanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout cleaningView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDoClean;

  @NonNull
  public final TextView tvRemainSize;

  @NonNull
  public final TextView tvScanning;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so inflate is the only way in, and every field comes from a freshly inflated tree.
   */
  private ActivityCleanBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.back = find(rootView, R.id.back);
    this.cleaningView = find(rootView, R.id.cleaning_view);
    this.lottie = find(rootView, R.id.lottie);
    this.rvContent = find(rootView, R.id.rv_content);
    this.tvDoClean = find(rootView, R.id.tv_do_clean);
    this.tvRemainSize = find(rootView, R.id.tv_remain_size);
    this.tvScanning = find(rootView, R.id.tv_scanning);
    this.tvTotal = find(rootView, R.id.tv_total);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the caller places getRoot itself; the cast throws
    // ClassCastException if the layout's root is not a FrameLayout.
    return new ActivityCleanBinding((FrameLayout) inflater.inflate(R.layout.activity_clean, null, false));
  }

  // Throws NullPointerException naming the ID when the layout lacks the view.
  @SuppressWarnings("unchecked")
  private static <V extends View> V find(View root, int id) {
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    // The cast is unchecked here, so a view of the wrong type throws ClassCastException when the
    // constructor assigns it.
    return (V) view;
  }
}
