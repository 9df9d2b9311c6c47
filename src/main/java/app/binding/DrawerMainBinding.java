/*
 * Holds a drawer screen's views: the DrawerLayout root that getRoot returns, a drawer layout, an
 * embedded LottieHeaderBinding and a NavigationView, all passed in by the caller because there is
 * no inflate method.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import androidx.viewbinding.ViewBinding;

public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LottieHeaderBinding contentBinding;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Takes drawerLayout second and contentBinding third, which differs from the field order, so
   * callers must match arguments by position.
   */
  public DrawerMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LottieHeaderBinding contentBinding, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.contentBinding = contentBinding;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
