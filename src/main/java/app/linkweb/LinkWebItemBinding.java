/*
 * Holds the views of one linked web session row, so a list adapter can set the device, the login
 * time and the sign-out action. The constructor keeps each view as given, and getRoot returns the
 * row's outer layout.
 */
package app.linkweb;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one linked web session row (item_link_web): device, last login and its sign-out
 * button.
 */
public final class LinkWebItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btSignOut;

  @NonNull
  public final ImageView imgWifi;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvLoginTime;

  /**
   * Typed as a plain View, so callers get only View methods on it, such as click handling or
   * visibility.
   */
  @NonNull
  public final View viewChangePassword;

  /**
   * Each argument is stored unchanged; the NonNull marks are lint hints and are not checked at run
   * time.
   */
  public LinkWebItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSignOut,
      @NonNull ImageView imgWifi, @NonNull TextView tvDevice, @NonNull TextView tvLoginTime,
      @NonNull View viewChangePassword) {
    this.rootView = rootView;
    this.btSignOut = btSignOut;
    this.imgWifi = imgWifi;
    this.tvDevice = tvDevice;
    this.tvLoginTime = tvLoginTime;
    this.viewChangePassword = viewChangePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
