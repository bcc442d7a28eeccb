package app.di2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import id.co.cyvaren.BaseApplication;

/**
 * Has no fields, so the one shared instance can be registered for any number of initialization
 * calls.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
  public static final AdsInitListener instance = new AdsInitListener();

  @Override
  public void onInitializationComplete(InitializationStatus initStatus) {
    // The status is ignored; only the application's static state is read.
    int state = BaseApplication.initState;
  }
}
