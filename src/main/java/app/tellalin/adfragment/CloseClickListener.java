/*
 * Closes the owning AdWebFragment without notify whenever the button it is attached to is clicked.
 */
package app.tellalin.adfragment;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
  public final AdWebFragment fragment;

  public CloseClickListener(AdWebFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.closeAd(false);
  }

}
