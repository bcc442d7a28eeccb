/*
 * Gathers into one abstract type the view-model builder and fragment builder entry points, the
 * provider marker, and the injector and callback interfaces for the app's activities, so a single
 * component object can stand in for all of them. It declares no members of its own.
 * ActivityComponentImpl extends it and must implement every abstract method these interfaces
 * bring, which is why that class has one override per activity type. Adding a screen means listing
 * its interface here and adding its method there, or the subclass no longer compiles.
 */
package app.di2;

import app.ads.click.AdsActivityCallback;
import cyvaren.video.player.DetailVideoAdsInjector;
import app.provider2.ProviderMarker;
import cctv.inject.CctvInjector;
import gardevo.GardeVoCallback;
import cctvexoplayer.Cctv4Injector;
import app.wiring.CctvRouteInjector;
import cctvroutecreate.CctvRouteCreateInjector;
import cctvvideoview.CctvPlayerInjector;
import app.language.ChangeLanguageInjector;
import changepassword.inject.ChangePasswordInjector;
import changephone.PhoneCodeInjector;
import components.FragmentComponents;
import editprofile.EditProfileInjector;
import forgotpassword.ForgotPasswordInjector;
import games.connection.GamesInjector;
import gps.GpsPermissionInjector;
import app.greeting.login.GreetingInjector;
import homebannerdetail.OblaRoBannerActions;
import inboxdetail.InboxInjector;
import infodetail.DetailInfoInjector;
import infoform.InfoFormInjector;
import infomaps.InfoMapsInjector;
import ui.interstitial.inject.InterstitialInjectTarget;
import introduction.IntroInjector;
import landing.LandingSignInInjector;
import linkweb.LinkWebInjector;
import linkweb.ScanLinkWebInjector;
import login.LoginCallback;
import loyalty.LoyaltyInjector;
import loyaltycategory.CategoryNavigator;
import app.loyalty2.LoyaltyDetailComponent;
import main.MainInjector;
import mediumbanner.OblaRoBannerMediumInjector;
import pointhistory.PointHistoryInjector;
import preferences.PreferencesInjector;
import app.promotion.hilt.DetailPromotionInjector;
import promotions.PromotionByCategoryInjector;
import promotions.PromotionsInjector;
import referral.ReferralCallback;
import register.RegisterInjector;
import removeaccount.RemoveAccountInjector;
import rewardcategory.RewardCategoryInjector;
import scanqr.QRCameraInjector;
import app.language2.SelectLanguageComponent;
import settings.SettingsInjector;
import smallbanner.OblaRoBannerSmallInjector;
import splash.SplashScreenListener;
import subscription.SubscriptionComponent;
import term.TermInjector;
import verifyotp.VerifyOtpComponent;
import viewmodel.ViewModelFactories;
import voucherdetail.VoucherDetailInjector;
import webview.WebViewInjector;
import wifi.WifiRegionInjector;
import wifizone.WifiZoneInjector;

/**
 * The order of this list has no effect. Two interfaces declaring the same name and parameters
 * share one override in the subclass, while matching signatures with incompatible return types
 * would be rejected by the compiler.
 */
public abstract class AppComponent implements ViewModelFactories.ViewModelBuilderEntryPoint,
  FragmentComponents.FragmentBuilderEntryPoint, ProviderMarker,
  AdsActivityCallback, DetailVideoAdsInjector, CctvInjector, GardeVoCallback,
  Cctv4Injector, CctvPlayerInjector, CctvRouteInjector, CctvRouteCreateInjector, ChangeLanguageInjector,
    ChangePasswordInjector, PhoneCodeInjector, OblaRoBannerActions,
    InterstitialInjectTarget, OblaRoBannerMediumInjector, OblaRoBannerSmallInjector,
EditProfileInjector,
ForgotPasswordInjector,
GamesInjector,
GpsPermissionInjector,
GreetingInjector,
InboxInjector, IntroInjector,
LandingSignInInjector,
LinkWebInjector,
ScanLinkWebInjector,
        LoginCallback, LoyaltyInjector, CategoryNavigator, LoyaltyDetailComponent, VoucherDetailInjector,
        RewardCategoryInjector,
        QRCameraInjector, MainInjector, DetailInfoInjector,
        InfoFormInjector, InfoMapsInjector,
        PointHistoryInjector, PreferencesInjector, PromotionByCategoryInjector, PromotionsInjector,
        DetailPromotionInjector, ReferralCallback, RegisterInjector,
        SelectLanguageComponent, SettingsInjector, RemoveAccountInjector, SplashScreenListener, SubscriptionComponent,
        TermInjector, VerifyOtpComponent, WebViewInjector, WifiRegionInjector, WifiZoneInjector {
}
