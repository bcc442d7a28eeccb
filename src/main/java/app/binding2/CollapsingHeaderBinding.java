/*
 * Binds a collapsing header layout rooted in a FrameLayout. The constructor takes an app bar, a
 * nested AppBarHeaderBinding, several images, a toolbar and its collapsing container. It keeps
 * five references, including the avatar CircleImageView and the profile RelativeLayout, and
 * getRoot returns the FrameLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;

public final class CollapsingHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppBarHeaderBinding headerBinding;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RelativeLayout profileLayout;

  /**
   * Besides the root, only appBar, headerBinding, avatarImage and profileLayout are kept. The
   * Toolbar, the CollapsingToolbarLayout, the three ImageViews and the TextView cannot be read
   * back from the binding.
   */
  public CollapsingHeaderBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBar,
      @NonNull AppBarHeaderBinding headerBinding, @NonNull ImageView firstImage,
      @NonNull CircleImageView avatarImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull RelativeLayout profileLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView text) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.headerBinding = headerBinding;
    this.avatarImage = avatarImage;
    this.profileLayout = profileLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
