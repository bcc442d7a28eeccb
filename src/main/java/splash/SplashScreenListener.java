package splash;

import id.co.cyvaren.presentation.splash.SplashScreenActivity;

/**
 * Receives the splash screen activity.
 */
public interface SplashScreenListener {

  /**
   * SplashLoadCallback invokes this at most once, on the first context attach.
   */
  void onSplashScreenReady(SplashScreenActivity splashScreenActivity);
}
