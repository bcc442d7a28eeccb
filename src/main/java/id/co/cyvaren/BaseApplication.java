package id.co.cyvaren;

import android.content.pm.ApplicationInfo;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.common.AppContextProvider;
import app.di2.AdsInitListener;
import app.di2.InjectingApplication;
import timber.log.Timber;

/**
 * The app's Application: builds the DI graph (through InjectingApplication), publishes its context
 * to AppContextProvider, starts the ads SDK and keeps one rewarded ad ready for the ads player.
 */
public class BaseApplication extends InjectingApplication {
  public static final int INIT_NOT_REQUESTED = 0;
  public static final int INIT_REQUESTED = 1;

  /**
   * Whether the ads SDK's initialisation has been asked for.
   */
  public static int initState = INIT_NOT_REQUESTED;

  /**
   * Google's sample rewarded ad unit.
   */
  public static final String REWARDED_AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";

  /**
   * The rewarded ad loaded in advance; handed out once by loadRewardedAd.
   */
  private RewardedAd preloadedAd;
  private boolean loading;

  @Override
  public void onCreate() {
    super.onCreate();
    AppContextProvider.INSTANCE.setAppContext(this);
    if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 && Timber.treeCount() == 0) {
      Timber.plant(new Timber.DebugTree());
    }
    initState = INIT_REQUESTED;
    MobileAds.initialize(this, AdsInitListener.instance);
    loadRewardedAd();
  }

  /**
   * Hands out the rewarded ad loaded in advance, if any (an ad is shown once, so it is not kept),
   * and starts loading the next one.
   */
  public RewardedAd loadRewardedAd() {
    RewardedAd ad = preloadedAd;
    preloadedAd = null;
    if (!loading) {
      loading = true;
      RewardedAd.load(this, REWARDED_AD_UNIT_ID, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
        @Override
        public void onAdLoaded(RewardedAd rewardedAd) {
          loading = false;
          preloadedAd = rewardedAd;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
          loading = false;
          Timber.d("REWARDED_TAG : onAdFailedToLoad %s", loadAdError.getMessage());
        }
      });
    }
    return ad;
  }
}
