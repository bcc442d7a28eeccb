/*
 * Touch listener that forwards every touch to one of two static methods on the ad activity, chosen
 * at construction: mode 0 calls b and any other mode calls d; the returned value tells the view
 * whether the touch was consumed.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchHandler implements View.OnTouchListener {

  public final int mode;
  public final InMobiAdActivity activity;

  public AdTouchHandler(InMobiAdActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    switch(mode) {
      case 0:
        return InMobiAdActivity.b(activity, v, event);
      default:
        return InMobiAdActivity.d(activity, v, event);
    }
  }
}
