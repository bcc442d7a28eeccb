package splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import id.co.cyvaren.presentation.splash.Hilt_SplashScreenActivity;
import id.co.cyvaren.presentation.splash.SplashScreenActivity;

/**
 * Hands the splash screen activity to its listener the first time a context is attached.
 */
public class SplashLoadCallback implements OnContextAvailableListener {

  public final Hilt_SplashScreenActivity activity;

  public SplashLoadCallback(Hilt_SplashScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // Only the first attach notifies the listener; later attaches return at once.
    if (activity.injected) {
      return;
    }

    // The flag is set before the call, so an attach triggered by the listener cannot deliver
    // twice. getValue must return a SplashScreenListener.
    activity.injected = true;
    ((SplashScreenListener) activity.getValue()).onSplashScreenReady((SplashScreenActivity) activity);
  }
}
