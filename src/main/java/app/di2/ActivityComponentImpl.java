/*
 * Acts as the activity-level component. It extends AppComponent, assembles view-model parameters,
 * and hands out fragment builders that carry this instance along with the shared app and retained
 * components. The view-model parameters are built from the Application, a fixed set of 59
 * view-model class names and a new AppSubcomponent. ActivityRetainedComponentImpl.build creates
 * it, and FragmentModuleImpl calls back into viewModelBuilder, so fragments get the same key set
 * as activities. Every override after getComponentBuilder has an empty body, so injecting an
 * activity through this class leaves that activity unchanged. Those overrides exist because this
 * concrete class must implement each abstract method declared by AppComponent's interfaces.
 */
package app.di2;

import android.app.Activity;
import android.app.Application;

import com.google.common.collect.ImmutableSet;

import id.co.cyvaren.presentation.adsplayer.exoplayer.AdsExoPlayerActivity;
import id.co.cyvaren.presentation.adsplayer.video.DetailVideoAdsActivity;
import id.co.cyvaren.presentation.cctv.CctvActivity;
import id.co.cyvaren.presentation.gardevo.GardeVoActivity;
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity;
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;
import id.co.cyvaren.presentation.cctvroute.CctvRouteActivity;
import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateActivity;
import id.co.cyvaren.presentation.changelanguage.ChangeLanguageActivity;
import id.co.cyvaren.presentation.changepassword.ChangePasswordActivity;
import id.co.cyvaren.presentation.changephone.ChangePhoneNumberActivity;
import id.co.cyvaren.presentation.oblaro.homebanner.OblaRoBannerActivity;
import id.co.cyvaren.presentation.oblaro.interstitial.InterstitialDetailActivity;
import id.co.cyvaren.presentation.oblaro.mediumbanner.OblaRoBannerMediumActivity;
import id.co.cyvaren.presentation.oblaro.smallbanner.OblaRoBannerSmallActivity;
import id.co.cyvaren.presentation.editprofile.EditProfileActivity;
import id.co.cyvaren.presentation.forgotpassword.ForgotPasswordActivity;
import id.co.cyvaren.presentation.games.GamesActivity;
import id.co.cyvaren.presentation.gps.GpsPermissionActivity;
import id.co.cyvaren.presentation.greeting.GreetingActivity;
import id.co.cyvaren.presentation.inbox.detail.InboxDetailActivity;
import id.co.cyvaren.presentation.introduction.IntroActivity;
import id.co.cyvaren.presentation.landing.LandingSignInActivity;
import id.co.cyvaren.presentation.linkweb.LinkWebActivity;
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity;
import id.co.cyvaren.presentation.login.LoginActivity;
import id.co.cyvaren.presentation.loyalty.LoyaltyActivity;
import id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesActivity;
import id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailActivityV2;
import id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailActivity;
import id.co.cyvaren.presentation.vallerix.category.RewardCategoryActivityV2;
import id.co.cyvaren.presentation.loyaltyscanqr.QRCameraActivity;
import id.co.cyvaren.presentation.main.MainActivity;
import id.co.cyvaren.presentation.moladin.DetailMoladinInfoActivity;
import id.co.cyvaren.presentation.moladin.form.FormMoladinActivity;
import id.co.cyvaren.presentation.moladin.maps.MoladinMapsActivity;
import id.co.cyvaren.presentation.pointhistory.PointHistoryActivity;
import id.co.cyvaren.presentation.preferences.PreferencesActivity;
import id.co.cyvaren.presentation.promotions.PromotionByCategoryActivity;
import id.co.cyvaren.presentation.promotions.PromotionsActivity;
import id.co.cyvaren.presentation.promotions.detail.DetailPromotionActivity;
import id.co.cyvaren.presentation.referralcode.ReferralCodeActivity;
import id.co.cyvaren.presentation.register.v2.RegisterActivityV2;
import id.co.cyvaren.presentation.selectlanguage.SelectLanguageActivity;
import id.co.cyvaren.presentation.settings.SettingsActivity;
import id.co.cyvaren.presentation.settings.removeaccount.RemoveAccountActivity;
import id.co.cyvaren.presentation.splash.SplashScreenActivity;
import id.co.cyvaren.presentation.subscription.SubscriptionActivity;
import id.co.cyvaren.presentation.term.TermActivity;
import id.co.cyvaren.presentation.verifyotp.VerifyOtpActivity;
import id.co.cyvaren.presentation.webview.WebViewActivity;
import id.co.cyvaren.presentation.wifi.WifiRegionActivityV2;
import id.co.cyvaren.presentation.wifi.zone.WifiZoneActivity;

import java.util.Arrays;
import java.util.Objects;

import builders.FragmentBuilder;
import dagger.hilt.android.internal.Contexts;
import viewmodel.ViewModelFactories;

public final class ActivityComponentImpl extends AppComponent {
  /**
   * Alias for this instance, passed to each FragmentComponentImpl so that every fragment component
   * links back to the activity component that created it.
   */
  public final ActivityComponentImpl self = this;

  /**
   * Shared app-level module. viewModelBuilder reads its app.context to find the Application, and
   * the same reference goes unchanged to each AppSubcomponent and fragment builder created here,
   * so they all see one app graph.
   */
  public final AppModule appComponent;
  /**
   * Parent retained component, forwarded with appComponent to the view-model subcomponent and to
   * fragment builders; it is final, so it never changes after construction.
   */
  public final RetainedComponentImpl retainedComponent;

  /**
   * Stores the two parent components and runs no other setup, so creating one has no side effects
   * and nothing is built until a method is called.
   */
  public ActivityComponentImpl(
      AppModule appComponent, RetainedComponentImpl retainedComponent, Activity activity) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }

  /**
   * Builds new parameters on every call and caches nothing, so two calls return distinct objects
   * made from identical inputs. FragmentModuleImpl returns this method's result as its own.
   */
  @Override
  public ViewModelFactories.ViewModelParams viewModelBuilder() {
    // Resolves the Application from the context stored in the app module.
    Application application = Contexts.getApplication(appComponent.app.context);
    // If the lookup gives null, this throws NullPointerException with the given message, so
    // ViewModelParams is never built without an Application.
    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
    // Holds the 53 fully qualified names that go after the six hand-placed entries below. The
    // arraycopy reads exactly 53 of them, so adding a name here also means raising 53 and 59
    // below, or the extra name is left out of the keys. Removing a name makes arraycopy throw
    // ArrayIndexOutOfBoundsException.
    String[] viewModelNames = {
        "id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteViewModel",
        "id.co.cyvaren.presentation.cctvlist.CctvListViewModel",
        "id.co.cyvaren.presentation.cctvmaps.CctvMapsViewModel",
        "id.co.cyvaren.presentation.cctvnear.CctvNearViewModel",
        "id.co.cyvaren.presentation.cctvplayer.CctvPlayerViewModel",
        "id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateViewModel",
        "id.co.cyvaren.presentation.cctvroute.CctvRouteViewModel",
        "id.co.cyvaren.presentation.cctv.CctvViewModel",
        "id.co.cyvaren.presentation.changelanguage.ChangeLanguageViewModel",
        "id.co.cyvaren.presentation.changepassword.ChangePasswordViewModel",
        "id.co.cyvaren.presentation.changephone.ChangePhoneNumberViewModel",
        "id.co.cyvaren.presentation.oblaro.OblaRoViewModel",
        "id.co.cyvaren.presentation.moladin.DetailMoladinVM",
        "id.co.cyvaren.presentation.promotions.detail.DetailPromotionViewModel",
        "id.co.cyvaren.presentation.adsplayer.video.DetailVideoVM",
        "id.co.cyvaren.presentation.editprofile.EditProfileViewModel",
        "id.co.cyvaren.presentation.forgotpassword.ForgotPasswordViewModel",
        "id.co.cyvaren.presentation.games.GamesVM",
        "id.co.cyvaren.presentation.gps.GpsPermissionViewModel",
        "id.co.cyvaren.presentation.greeting.GreetingViewModel",
        "id.co.cyvaren.presentation.solnonia.SolnoNiaViewModel",
        "id.co.cyvaren.presentation.home.HomeViewModel",
        "id.co.cyvaren.presentation.inbox.InboxViewModel",
        "id.co.cyvaren.presentation.introduction.fragment.IntroFragmentViewModel",
        "id.co.cyvaren.presentation.introduction.IntroViewModel",
        "id.co.cyvaren.presentation.landing.LandingSignInViewModel",
        "id.co.cyvaren.presentation.linkweb.LinkWebViewModel",
        "id.co.cyvaren.presentation.login.LoginViewModel",
        "id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesViewModel",
        "id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailViewModelV2",
        "id.co.cyvaren.presentation.loyaltyfavorite.LoyaltyFavoriteViewModelV2",
        "id.co.cyvaren.presentation.vallerix.ValleRixViewModelV2",
        "id.co.cyvaren.presentation.loyalty.LoyaltyViewModel",
        "id.co.cyvaren.presentation.loyaltyvoucher.LoyaltyVoucherViewModel",
        "id.co.cyvaren.presentation.main.MainViewModel",
        "id.co.cyvaren.presentation.pointhistory.PointHistoryViewModel",
        "id.co.cyvaren.presentation.preferences.PreferencesViewModel",
        "id.co.cyvaren.presentation.profile.ProfileViewModel",
        "id.co.cyvaren.presentation.promotions.PromotionsViewModel",
        "id.co.cyvaren.presentation.loyaltyscanqr.QRCameraViewModel",
        "id.co.cyvaren.presentation.referralcode.ReferralCodeViewModel",
        "id.co.cyvaren.presentation.register.v2.RegisterVM",
        "id.co.cyvaren.presentation.vallerix.category.RewardCategoryViewModelV2",
        "id.co.cyvaren.presentation.linkweb.ScanWebViewModel",
        "id.co.cyvaren.presentation.selectlanguage.SelectLanguageViewModel",
        "id.co.cyvaren.presentation.settings.SettingsViewModel",
        "id.co.cyvaren.presentation.splash.SplashScreenViewModel",
        "id.co.cyvaren.presentation.subscription.SubscriptionVM",
        "id.co.cyvaren.presentation.term.TermViewModel",
        "id.co.cyvaren.presentation.verifyotp.VerifyOtpViewModel",
        "id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailViewModel",
        "id.co.cyvaren.presentation.webview.WebViewModel",
        "id.co.cyvaren.presentation.wifi.WifiViewModel"};
    // Six leading view model keys followed by the remaining 53.
    Object[] elements = new Object[59];
    // Slots 0 to 5 are filled by hand with names that are not in viewModelNames. The array is
    // typed Object[], which is why it is converted to String[] before the set is built.
    elements[0] = "id.co.cyvaren.presentation.adsplayer.AdsPlayerViewModel";
    elements[1] = "id.co.cyvaren.presentation.homebanner.BannerViewModel";
    elements[2] = "id.co.cyvaren.billing.BillingViewModel";
    elements[3] = "id.co.cyvaren.presentation.cctvall.CctvAllViewModel";
    elements[4] = "id.co.cyvaren.presentation.cctvaroundyou.CctvAroundYouViewModel";
    elements[5] = "id.co.cyvaren.presentation.gardevo.GardeVoViewModel";
    // Copies viewModelNames[0..52] into elements[6..58], so 6 fixed plus 53 copied fills all 59
    // slots and leaves no null behind; a null slot would make ImmutableSet.copyOf throw.
    System.arraycopy(viewModelNames, 0, elements, 6, 53);
    // Arrays.copyOf with String[].class retypes the array and throws ArrayStoreException on any
    // non-String entry. ImmutableSet.copyOf keeps first-seen order and drops duplicates. None of
    // the 59 names repeats, so the set has 59 keys, and a repeated name would shrink it without
    // any error.
    ImmutableSet<String> keys = ImmutableSet.copyOf(Arrays.copyOf(elements, 59, String[].class));
    // Each call makes a new AppSubcomponent from the same two parent components, with null as its
    // third argument, and it goes into the parameters alongside the keys.
    AppSubcomponent subcomponent = new AppSubcomponent(appComponent, retainedComponent, null);
    return new ViewModelFactories.ViewModelParams(application, keys, subcomponent);
  }

  /**
   * Returns a new FragmentBuilder on each call, carrying this activity component through self plus
   * the shared parents. FragmentComponentImpl's constructor does not read the null module
   * argument.
   */
  @Override
  public FragmentBuilder getComponentBuilder() {
    return new FragmentComponentImpl(appComponent, retainedComponent, self, null);
  }

  /**
   * From here on, each override has an empty body. It satisfies an injector or callback method
   * from AppComponent's interfaces, and calling it neither reads nor changes the activity passed
   * in, even when that argument is null.
   */
  @Override
  public void injectActivity(ChangePhoneNumberActivity changePhoneNumberActivity) {}

  @Override
  public void injectActivity(VerifyOtpActivity verifyOtpActivity) {}

  @Override
  public void injectActivity(ChangeLanguageActivity changeLanguageActivity) {}

  /**
   * injectActivity is overloaded by parameter type, so the compiler picks the overload from the
   * static type of the argument, not from its runtime class.
   */
  @Override
  public void injectActivity(CctvActivity activity) {
  }

  @Override
  public void injectActivity(CctvPlayerActivity activity) {
  }

  @Override
  public void inject(CctvRouteActivity activity) {
  }

  @Override
  public void inject(GreetingActivity activity) {
  }

  @Override
  public void injectActivity(CctvRouteCreateActivity activity) {
  }

  @Override
  public void injectActivity(ChangePasswordActivity activity) {
  }

  @Override
  public void onSplashScreenReady(SplashScreenActivity activity) {
  }

  @Override
  public void injectLandingSignInActivity(LandingSignInActivity activity) {

  }

  @Override
  public void injectLoginActivity(LoginActivity activity) {
  }

  @Override
  public void injectIntroActivity(IntroActivity activity) {
  }

  @Override
  public void injectRegisterActivity(RegisterActivityV2 registerActivity) {
  }

  @Override
  public void injectMainActivity(MainActivity activity) {

  }

  @Override
  public void injectForgotPasswordActivity(ForgotPasswordActivity activity) {

  }

  @Override
  public void injectActivity(DetailPromotionActivity activity) {

  }

  @Override
  public void injectPromotionByCategoryActivity(PromotionByCategoryActivity promotionByCategoryActivity) {

  }

  @Override
  public void injectPromotionsActivity(PromotionsActivity promotionsActivity) {

  }

  @Override
  public void injectWifiRegionActivity(WifiRegionActivityV2 wifiRegionActivity) {

  }

  @Override
  public void injectWifiZoneActivity(WifiZoneActivity wifiZoneActivity) {

  }

  @Override
  public void injectLoyaltyActivity(LoyaltyActivity loyaltyActivity) {

  }

  @Override
  public void injectQRCameraActivity(QRCameraActivity qRCameraActivity) {

  }

  @Override
  public void injectLoyaltyCategoriesActivity(LoyaltyCategoriesActivity loyaltyCategoriesActivity) {

  }

  @Override
  public void injectRewardCategoryActivity(RewardCategoryActivityV2 rewardCategoryActivity) {

  }

  @Override
  public void injectLoyaltyDetail(LoyaltyDetailActivityV2 loyaltyDetailActivity) {

  }

  @Override
  public void injectVoucherDetailActivity(VoucherDetailActivity voucherDetailActivity) {

  }

  @Override
  public void injectInboxDetailActivity(InboxDetailActivity inboxDetailActivity) {

  }

  @Override
  public void injectOblaRoBannerActivity(OblaRoBannerActivity oblaRoBannerActivity) {

  }

  @Override
  public void injectOblaRoBannerSmallActivity(OblaRoBannerSmallActivity oblaRoBannerActivity) {

  }

  @Override
  public void injectCctvExoPlayerActivity(CctvExoPlayerActivity cctvExoPlayerActivity) {

  }

  @Override
  public void injectWebViewActivity(WebViewActivity webViewActivity) {

  }

  @Override
  public void injectDetailInfoActivity(DetailMoladinInfoActivity detailInfoActivity) {

  }

  @Override
  public void injectMapsActivity(MoladinMapsActivity mapsActivity) {

  }

  @Override
  public void injectLinkWebActivity(LinkWebActivity linkWebActivity) {

  }

  @Override
  public void injectScanLinkWebActivity(ScanLinkWebActivity scanLinkWebActivity) {

  }

  @Override
  public void injectTermActivity(TermActivity termActivity) {

  }

  @Override
  public void injectPreferencesActivity(PreferencesActivity preferencesActivity) {

  }

  @Override
  public void injectGpsPermissionActivity(GpsPermissionActivity gpsPermissionActivity) {

  }

  /**
   * FormMoladinActivity also joins the injectActivity overloads, so a call passing it resolves to
   * this method rather than to the CctvActivity or GardeVoActivity variants.
   */
  @Override
  public void injectActivity(FormMoladinActivity formActivity) {

  }

  @Override
  public void injectInterstitial(InterstitialDetailActivity interstitialDetailActivity) {

  }

  @Override
  public void injectOblaRoBannerMediumActivity(OblaRoBannerMediumActivity oblaRoBannerMediumActivity) {

  }

  @Override
  public void injectSelectLanguage(SelectLanguageActivity selectLanguageActivity) {

  }

  @Override
  public void injectReferralCodeActivity(ReferralCodeActivity referralCodeActivity) {

  }

  @Override
  public void injectActivity(GardeVoActivity activity) {

  }

  @Override
  public void inject(DetailVideoAdsActivity detailVideoAdsActivity) {

  }

  @Override
  public void inject(AdsExoPlayerActivity adsExoPlayerActivity) {

  }

  /**
   * injectInto appears only for GamesActivity in this class and follows the name declared by the
   * supertype method it overrides.
   */
  @Override
  public void injectInto(GamesActivity gamesActivity) {

  }

  @Override
  public void injectPointHistoryActivity(PointHistoryActivity pointHistoryActivity) {

  }

  @Override
  public void injectSettingsActivity(SettingsActivity settingsActivity) {

  }

  @Override
  public void injectRemoveAccountActivity(RemoveAccountActivity removeAccountActivity) {

  }

  @Override
  public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {

  }

  @Override
  public void injectEditProfileActivity(EditProfileActivity editProfileActivity) {

  }
}
