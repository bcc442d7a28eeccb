/*
 * Touch listener that forwards every touch to one of two static methods on the ad activity, chosen
 * at construction: mode 0 calls c and any other mode calls a; the returned value tells the view
 * whether the touch was consumed.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class AdTouchDispatcher implements View.OnTouchListener {
  public final int mode;
  public final InMobiAdActivity activity;

  public AdTouchDispatcher(InMobiAdActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    switch(mode) {
      case 0:
        return InMobiAdActivity.c(activity, v, event);
      default:
        return InMobiAdActivity.a(activity, v, event);
    }
  }
}
