/*
 * Wraps the web page screen's views, which the caller passes in, behind the ViewBinding interface,
 * so getRoot supplies the content view.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the back button, the loading progress bar and the WebView under one ConstraintLayout.
 */
public final class ActivityWebpageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView back;

  @NonNull
  public final WebView web;

  public ActivityWebpageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ProgressBar progress, @NonNull WebView webView) {
    this.rootView = rootView;
    // The back control is a TextView and arrives as the first argument after the root, the one
    // named title.
    this.back = title;
    this.progressBar = progress;
    this.web = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
