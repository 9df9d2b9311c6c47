/*
 * Turns the activity_result_clean layout into one object exposing its root, four RelativeLayout
 * rows, several text views, a divider and two nested ad bindings. inflate searches for each child
 * ID in a fixed sequence inside a labeled block and binds each ad child as soon as it is found. On
 * success it passes every view to the constructor, which assigns fields by argument position. A
 * missing outer ID produces this class's exception, while a missing ID inside an ad child produces
 * the ad binding's own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eva.scaner.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Built by NativeAdFullBinding.bind during inflate, so its five ad children were already
   * verified.
   */
  @NonNull
  public final NativeAdFullBinding nav;

  /**
   * A plain View found under the divider ID; it is the last lookup, so an error names it only when
   * every earlier view exists.
   */
  @NonNull
  public final View divider;

  /**
   * The four row fields come from constructor arguments row1 to row4, which inflate fills from
   * layout_battery, layout_boost, layout_clean and layout_cpu in that order.
   */
  @NonNull
  public final RelativeLayout layoutBattery;

  @NonNull
  public final RelativeLayout layoutBoost;

  @NonNull
  public final RelativeLayout layoutClean;

  @NonNull
  public final RelativeLayout layoutCpu;

  /**
   * Built by NativeAdSimpleBinding.bind during inflate, after its four ad children were verified.
   */
  @NonNull
  public final NativeAdSimpleBinding navHolder;

  @NonNull
  public final TextView tvBatteryRec;

  @NonNull
  public final TextView tvBoostRec;

  @NonNull
  public final TextView tvCleanedDesc;

  /**
   * Takes the constructor's version argument, which inflate fills from tv_ratio; the argument
   * before it receives tv_ratio_label.
   */
  @NonNull
  public final TextView tvRatio;

  /**
   * Seventeen parameters are matched by position: the root plus sixteen views. Reordering
   * inflate's arguments silently swaps which view each field holds whenever the types agree.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView secondIcon, @NonNull RelativeLayout row1, @NonNull RelativeLayout row2,
      @NonNull RelativeLayout row3, @NonNull RelativeLayout row4, @NonNull RelativeLayout row5,
      @NonNull NativeAdFullBinding adBinding, @NonNull NativeAdSimpleBinding simpleAdBinding,
      @NonNull TextView title, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView versionLabel, @NonNull TextView version,
      @NonNull View divider) {
    this.rootView = rootView;
    this.layoutBattery = row1;
    this.layoutBoost = row2;
    this.layoutClean = row3;
    this.layoutCpu = row4;
    this.nav = adBinding;
    this.navHolder = simpleAdBinding;
    this.tvBatteryRec = text1;
    this.tvBoostRec = text2;
    this.tvCleanedDesc = text3;
    this.tvRatio = version;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_result_clean and looks up its sixteen views in constructor order, throwing
   * NullPointerException naming the first one missing.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_result_clean, null, false);
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.layout_battery;
      RelativeLayout layoutBattery = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.layout_boost;
      RelativeLayout layoutBoost = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBoost == null) {
        break missingId;
      }

      id = R.id.layout_clean;
      RelativeLayout layoutClean = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutClean == null) {
        break missingId;
      }

      id = R.id.layout_cpu;
      RelativeLayout layoutCpu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCpu == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      RelativeLayout layoutTip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.nav;
      View nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }
      // Binding here, before the later lookups, means a child missing inside nav throws from bind,
      // naming that child, even if later outer IDs are also absent.
      NativeAdFullBinding binding_nav = NativeAdFullBinding.bind(nav);

      id = R.id.nav_holder;
      View navHolder = ViewBindings.findChildViewById(rootView, id);
      if (navHolder == null) {
        break missingId;
      }
      // The same early binding applies to nav_holder, whose check covers four ad children.
      NativeAdSimpleBinding binding_navHolder = NativeAdSimpleBinding.bind(navHolder);

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_battery_rec;
      TextView tvBatteryRec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryRec == null) {
        break missingId;
      }

      id = R.id.tv_boost_rec;
      TextView tvBoostRec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoostRec == null) {
        break missingId;
      }

      id = R.id.tv_cleaned_desc;
      TextView tvCleanedDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCleanedDesc == null) {
        break missingId;
      }

      id = R.id.tv_ratio_label;
      TextView tvRatioLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatioLabel == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of activity_result_clean.
      return new SettingsBinding((ConstraintLayout) rootView, back, ivDone, layoutBattery,
          layoutBoost, layoutClean, layoutCpu, layoutTip, binding_nav, binding_navHolder, title,
          tvBatteryRec, tvBoostRec, tvCleanedDesc, tvRatioLabel, tvRatio, divider);
    }
    // Only a break reaches this point, with id naming the first outer view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
