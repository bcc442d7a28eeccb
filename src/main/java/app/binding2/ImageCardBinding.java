package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewroot.RootViewProvider;

/**
 * A ConstraintLayout root holds a single ImageView; both references are fixed at construction.
 */
public final class ImageCardBinding implements RootViewProvider {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  public ImageCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public View getRootView() {
    return rootLayout;
  }
}
