/*
 * Binds a screen with a ScrollView root and keeps a WebView and two buttons alongside it. The
 * container, guideline, nested ConstraintBinding, ProgressBar, two RelativeLayouts and TextView
 * are passed in but not retained.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.databinding.promo.ConstraintBinding;
import androidx.viewbinding.ViewBinding;

public final class WebScrollBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final WebView webContent;

  /**
   * primaryButton and secondaryButton are adjacent Button arguments, so their order alone decides
   * which is which; webContent comes last.
   */
  public WebScrollBinding(@NonNull ScrollView scrollView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ConstraintLayout container,
      @NonNull Guideline guideline, @NonNull ConstraintBinding constraintBinding,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout firstRelativeLayout,
      @NonNull RelativeLayout secondRelativeLayout, @NonNull TextView text,
      @NonNull WebView webContent) {
    this.scrollView = scrollView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns scrollView, the first constructor argument.
    return scrollView;
  }
}
