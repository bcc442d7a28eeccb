/*
 * Binds a web page screen with a ConstraintLayout root and keeps a BaseToolbarView and a WebView.
 * The ErrorView and ProgressBar passed to the constructor are not retained, so they cannot be
 * reached through this binding.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import id.co.braretro.base.BaseToolbarView;
import id.co.braretro.utility.richview.ErrorView;
import androidx.viewbinding.ViewBinding;

public final class WebErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BaseToolbarView toolbar;

  @NonNull
  public final WebView webView;

  public WebErrorBinding(@NonNull ConstraintLayout rootLayout, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull BaseToolbarView toolbar,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root stored as rootLayout.
    return rootLayout;
  }
}
