/*
 * Builds the app's view models on demand and hands out their providers by class name. The
 * constructor stores the application-level and retained components, then initialize creates one
 * SwitchingProvider per view model, each tagged with an integer id from 0 to 58.
 * viewModelProviders gathers those providers into an immutable map keyed by fully qualified class
 * name, and a caller asks a provider's get() for an instance. get() switches on the id, pulls the
 * needed repositories, data sources and cache storage from the application component, and calls
 * that view model's constructor. The id given in initialize, the case number in get() and the map
 * key must all name the same class.
 */
package app.di2;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.common.collect.ImmutableMap;

import id.co.cyvaren.billing.BillingViewModel;
import id.co.cyvaren.presentation.adsplayer.AdsPlayerViewModel;
import id.co.cyvaren.presentation.adsplayer.video.DetailVideoVM;
import id.co.cyvaren.presentation.cctv.CctvViewModel;
import id.co.cyvaren.presentation.cctvall.CctvAllViewModel;
import id.co.cyvaren.presentation.cctvaroundyou.CctvAroundYouViewModel;
import id.co.cyvaren.presentation.gardevo.GardeVoViewModel;
import id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteViewModel;
import id.co.cyvaren.presentation.cctvlist.CctvListViewModel;
import id.co.cyvaren.presentation.cctvmaps.CctvMapsViewModel;
import id.co.cyvaren.presentation.cctvnear.CctvNearViewModel;
import id.co.cyvaren.presentation.cctvplayer.CctvPlayerViewModel;
import id.co.cyvaren.presentation.cctvroute.CctvRouteViewModel;
import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateViewModel;
import id.co.cyvaren.presentation.changelanguage.ChangeLanguageViewModel;
import id.co.cyvaren.presentation.changepassword.ChangePasswordViewModel;
import id.co.cyvaren.presentation.changephone.ChangePhoneNumberViewModel;
import id.co.cyvaren.presentation.oblaro.OblaRoViewModel;
import id.co.cyvaren.presentation.editprofile.EditProfileViewModel;
import id.co.cyvaren.presentation.forgotpassword.ForgotPasswordViewModel;
import id.co.cyvaren.presentation.games.GamesVM;
import id.co.cyvaren.presentation.gps.GpsPermissionViewModel;
import id.co.cyvaren.presentation.greeting.GreetingViewModel;
import id.co.cyvaren.presentation.home.HomeViewModel;
import id.co.cyvaren.presentation.homebanner.BannerViewModel;
import id.co.cyvaren.presentation.solnonia.SolnoNiaViewModel;
import id.co.cyvaren.presentation.inbox.InboxViewModel;
import id.co.cyvaren.presentation.introduction.IntroViewModel;
import id.co.cyvaren.presentation.introduction.fragment.IntroFragmentViewModel;
import id.co.cyvaren.presentation.landing.LandingSignInViewModel;
import id.co.cyvaren.presentation.linkweb.LinkWebViewModel;
import id.co.cyvaren.presentation.linkweb.ScanWebViewModel;
import id.co.cyvaren.presentation.login.LoginViewModel;
import id.co.cyvaren.presentation.loyalty.LoyaltyViewModel;
import id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesViewModel;
import id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailViewModelV2;
import id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailViewModel;
import id.co.cyvaren.presentation.loyaltyfavorite.LoyaltyFavoriteViewModelV2;
import id.co.cyvaren.presentation.vallerix.ValleRixViewModelV2;
import id.co.cyvaren.presentation.vallerix.category.RewardCategoryViewModelV2;
import id.co.cyvaren.presentation.loyaltyscanqr.QRCameraViewModel;
import id.co.cyvaren.presentation.loyaltyvoucher.LoyaltyVoucherViewModel;
import id.co.cyvaren.presentation.main.MainViewModel;
import id.co.cyvaren.presentation.moladin.DetailMoladinVM;
import id.co.cyvaren.presentation.pointhistory.PointHistoryViewModel;
import id.co.cyvaren.presentation.preferences.PreferencesViewModel;
import id.co.cyvaren.presentation.profile.ProfileViewModel;
import id.co.cyvaren.presentation.promotions.PromotionsViewModel;
import id.co.cyvaren.presentation.promotions.detail.DetailPromotionViewModel;
import id.co.cyvaren.presentation.referralcode.ReferralCodeViewModel;
import id.co.cyvaren.presentation.register.v2.RegisterVM;
import id.co.cyvaren.presentation.selectlanguage.SelectLanguageViewModel;
import id.co.cyvaren.presentation.settings.SettingsViewModel;
import id.co.cyvaren.presentation.splash.SplashScreenViewModel;
import id.co.cyvaren.presentation.subscription.SubscriptionVM;
import id.co.cyvaren.presentation.term.TermViewModel;
import id.co.cyvaren.presentation.verifyotp.VerifyOtpViewModel;
import id.co.cyvaren.presentation.webview.WebViewModel;
import id.co.cyvaren.presentation.wifi.WifiViewModel;

import cctv.ads.CctvAdsRepository;
import feature.cctv.CctvRouteRepositoryImpl;
import user.UserRepositoryImpl;
import app.remote2.RemoteDataSourceImpl;
import app.promotions.PromotionsRepositoryImpl;
import auth.login.LoginRepositoryImpl;
import solnonia.SolnoNiaRepository;
import app.inbox.InboxRepository;
import social.SocialLoginRepositoryImpl;
import login.FacebookLoginViewModel;
import linkweb.LinkWebRepositoryImpl;
import vallerix.RewardsRepositoryImpl;
import rewards3.RewardsSourceImpl;
import data.repository.version.VersionRepositoryImpl;
import onesignal.OneSignalRepositoryImpl;
import ads.source.AdsRepositoryImpl;
import history.HistoryPointRepository;
import app.preferences.PreferenceRepositoryImpl;
import rewards.datasource.RewardsDataSourceImpl;
import app.referral.ReferralCodeRepositoryImpl;
import app.wifi.viewmodel.WifiAuthViewModelImpl;
import feature.otp.OtpRepositoryImpl;
import wifi.WifiRepositoryImpl;
import app.di.ContextModule;
import inject.InstanceProvider;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import application.ApplicationModule;

/**
 * Holds references to the two parent components and one provider per view model, and overrides
 * viewModelProviders from ServiceComponentBase to expose them by name.
 */
public final class ViewModelComponent extends ServiceComponentBase
{
    /**
     * Instance field initializers run after the superclass constructor and before the constructor
     * body, so this reference is already set when initialize passes it to every SwitchingProvider.
     */
    public final ViewModelComponent selfComponent = this;

    /**
     * Stores the two parent components and then creates all providers; no view model is built
     * during construction.
     */
    public ViewModelComponent(AppModule applicationComponent, RetainedComponentImpl activityRetainedComponent,
                              SavedStateHandle owner, NoArgsModule noArgsModule) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        // Must stay after the two assignments above. initialize reads both fields, and a final
        // field read before its assignment yields null, so calling it first would hand null to all
        // 59 providers.
        initialize();
    }

    /**
     * Creates 59 providers, ids 0 through 58. Each id is the case number SwitchingProvider.get
     * uses to choose a constructor, so the id here must equal the case that builds the type the
     * field is declared with. The compiler cannot check this pairing because get casts its result
     * unchecked. Creating a provider builds no view model yet.
     */
    private void initialize() {

        // Worked example: id 0 leads get() into case 0, which builds AdsPlayerViewModel, matching
        // this field's type and the map key put for it in viewModelProviders.
        adsPlayerViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 0);
        bannerViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 1);
        billingViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 2);
        cctvAllViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 3);
        cctvAroundYouViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 4);
        gardeVoViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 5);
        cctvFavoriteViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 6);
        cctvListViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 7);
        cctvMapsViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 8);
        cctvNearViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 9);
        cctvPlayerViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 10);
        cctvRouteCreateViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 11);
        cctvRouteViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 12);
        cctvViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 13);
        changeLanguageViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 14);
        changePasswordViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 15);
        changePhoneNumberViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 16);
        oblaRoViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 17);
        detailMoladinViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 18);
        detailPromotionViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 19);
        detailVideoViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 20);
        editProfileViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 21);
        forgotPasswordViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 22);
        gamesViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 23);
        gpsPermissionViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 24);
        greetingViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 25);
        // The ids follow the class names' alphabetical order only loosely; id 26 sits between the
        // G and H names. The order carries no meaning beyond the pairing with the case numbers in
        // get().
        solnoNiaViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 26);
        homeViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 27);
        inboxViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 28);
        introFragmentViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 29);
        introViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 30);
        landingSignInViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 31);
        linkWebViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 32);
        loginViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 33);
        loyaltyCategoriesViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 34);
        loyaltyDetailViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 35);
        loyaltyFavoriteViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 36);
        valleRixViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 37);
        loyaltyViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 38);
        loyaltyVoucherViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 39);
        mainViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 40);
        pointHistoryViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 41);
        preferencesViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 42);
        profileViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 43);
        promotionsViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 44);
        qrCameraViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 45);
        referralCodeViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 46);
        registerViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 47);
        rewardCategoryViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 48);
        scanWebViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 49);
        selectLanguageViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 50);
        settingsViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 51);
        splashScreenViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 52);
        subscriptionViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 53);
        termViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 54);
        verifyOtpViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 55);
        voucherDetailViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 56);
        webViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 57);
        // Id 58 is the highest. A new view model needs id 59, a matching case in get(), a field
        // and a map entry; any id without a case ends in the AssertionError at the end of get().
        wifiViewModelProvider = new SwitchingProvider<>(applicationComponent, activityRetainedComponent, selfComponent, 58);
    }

    /**
     * Builds a new ImmutableMap on each call, but the provider objects in it are the same fields
     * each time. Each provider is cast to raw InstanceProvider so it fits the
     * InstanceProvider<ViewModel> value type, and that cast does not check the type argument.
     */
    @Override
    public Map<String, InstanceProvider<ViewModel>> viewModelProviders()
    {
        // ImmutableMap.Builder rejects a null value with a NullPointerException, so every field
        // must already be set by initialize, and build() fails with IllegalArgumentException if
        // two puts share a key.
        ImmutableMap.Builder<String, InstanceProvider<ViewModel>> builder = ImmutableMap.builder();
        // Keys are literal class-name strings, not taken from Class objects, so renaming or moving
        // a view model class leaves the key unchanged; it has to be edited by hand, or lookups by
        // the new name will miss.
        builder.put("id.co.cyvaren.presentation.adsplayer.AdsPlayerViewModel", ((InstanceProvider) (adsPlayerViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.homebanner.BannerViewModel", ((InstanceProvider) (bannerViewModelProvider)));
        builder.put("id.co.cyvaren.billing.BillingViewModel", ((InstanceProvider) (billingViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctvall.CctvAllViewModel", ((InstanceProvider) (cctvAllViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctvaroundyou.CctvAroundYouViewModel", ((InstanceProvider) (cctvAroundYouViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.gardevo.GardeVoViewModel", ((InstanceProvider) (gardeVoViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteViewModel", ((InstanceProvider) (cctvFavoriteViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctvlist.CctvListViewModel", ((InstanceProvider) (cctvListViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctvmaps.CctvMapsViewModel", ((InstanceProvider) (cctvMapsViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctvnear.CctvNearViewModel", ((InstanceProvider) (cctvNearViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctvplayer.CctvPlayerViewModel", ((InstanceProvider) (cctvPlayerViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateViewModel", ((InstanceProvider) (cctvRouteCreateViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctvroute.CctvRouteViewModel", ((InstanceProvider) (cctvRouteViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.cctv.CctvViewModel", ((InstanceProvider) (cctvViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.changelanguage.ChangeLanguageViewModel", ((InstanceProvider) (changeLanguageViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.changepassword.ChangePasswordViewModel", ((InstanceProvider) (changePasswordViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.changephone.ChangePhoneNumberViewModel", ((InstanceProvider) (changePhoneNumberViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.oblaro.OblaRoViewModel", ((InstanceProvider) (oblaRoViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.moladin.DetailMoladinVM", ((InstanceProvider) (detailMoladinViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.promotions.detail.DetailPromotionViewModel", ((InstanceProvider) (detailPromotionViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.adsplayer.video.DetailVideoVM", ((InstanceProvider) (detailVideoViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.editprofile.EditProfileViewModel", ((InstanceProvider) (editProfileViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.forgotpassword.ForgotPasswordViewModel", ((InstanceProvider) (forgotPasswordViewModelProvider)));
        // The key and the field name can differ: this key names GamesVM while the field is
        // gamesViewModelProvider, so match entries by the key string.
        builder.put("id.co.cyvaren.presentation.games.GamesVM", ((InstanceProvider) (gamesViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.gps.GpsPermissionViewModel", ((InstanceProvider) (gpsPermissionViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.greeting.GreetingViewModel", ((InstanceProvider) (greetingViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.solnonia.SolnoNiaViewModel", ((InstanceProvider) (solnoNiaViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.home.HomeViewModel", ((InstanceProvider) (homeViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.inbox.InboxViewModel", ((InstanceProvider) (inboxViewModelProvider)));
        // The two introduction keys differ only by the fragment subpackage, which keeps them
        // distinct in the map.
        builder.put("id.co.cyvaren.presentation.introduction.fragment.IntroFragmentViewModel", ((InstanceProvider) (introFragmentViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.introduction.IntroViewModel", ((InstanceProvider) (introViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.landing.LandingSignInViewModel", ((InstanceProvider) (landingSignInViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.linkweb.LinkWebViewModel", ((InstanceProvider) (linkWebViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.login.LoginViewModel", ((InstanceProvider) (loginViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesViewModel", ((InstanceProvider) (loyaltyCategoriesViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailViewModelV2", ((InstanceProvider) (loyaltyDetailViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.loyaltyfavorite.LoyaltyFavoriteViewModelV2", ((InstanceProvider) (loyaltyFavoriteViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.vallerix.ValleRixViewModelV2", ((InstanceProvider) (valleRixViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.loyalty.LoyaltyViewModel", ((InstanceProvider) (loyaltyViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.loyaltyvoucher.LoyaltyVoucherViewModel", ((InstanceProvider) (loyaltyVoucherViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.main.MainViewModel", ((InstanceProvider) (mainViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.pointhistory.PointHistoryViewModel", ((InstanceProvider) (pointHistoryViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.preferences.PreferencesViewModel", ((InstanceProvider) (preferencesViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.profile.ProfileViewModel", ((InstanceProvider) (profileViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.promotions.PromotionsViewModel", ((InstanceProvider) (promotionsViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.loyaltyscanqr.QRCameraViewModel", ((InstanceProvider) (qrCameraViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.referralcode.ReferralCodeViewModel", ((InstanceProvider) (referralCodeViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.register.v2.RegisterVM", ((InstanceProvider) (registerViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.vallerix.category.RewardCategoryViewModelV2", ((InstanceProvider) (rewardCategoryViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.linkweb.ScanWebViewModel", ((InstanceProvider) (scanWebViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.selectlanguage.SelectLanguageViewModel", ((InstanceProvider) (selectLanguageViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.settings.SettingsViewModel", ((InstanceProvider) (settingsViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.splash.SplashScreenViewModel", ((InstanceProvider) (splashScreenViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.subscription.SubscriptionVM", ((InstanceProvider) (subscriptionViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.term.TermViewModel", ((InstanceProvider) (termViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.verifyotp.VerifyOtpViewModel", ((InstanceProvider) (verifyOtpViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailViewModel", ((InstanceProvider) (voucherDetailViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.webview.WebViewModel", ((InstanceProvider) (webViewModelProvider)));
        builder.put("id.co.cyvaren.presentation.wifi.WifiViewModel", ((InstanceProvider) (wifiViewModelProvider)));
        // ImmutableMap keeps insertion order for iteration, so entries come back in the order of
        // the puts above; lookups by key do not depend on that order.
        return builder.build();
    }

    /**
     * The single application-level component every provider reads its dependencies from; each
     * SwitchingProvider receives this same reference.
     */
    public final AppModule                                                applicationComponent;
    /**
     * Passed on to each SwitchingProvider constructor together with the application component and
     * this component.
     */
    public final RetainedComponentImpl                                    activityRetainedComponent;
    /**
     * One provider field per view model, 59 in all, each typed with the view model it yields. They
     * are assigned once in initialize and are what viewModelProviders puts into the map; their
     * declaration order differs from the id order and has no effect.
     */
    public InstanceProvider<id.co.cyvaren.presentation.cctv.CctvViewModel> cctvViewModelProvider;
    public InstanceProvider<id.co.cyvaren.billing.BillingViewModel>        billingViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.adsplayer.AdsPlayerViewModel>
                                                                           adsPlayerViewModelProvider;
    public InstanceProvider<BannerViewModel>                               bannerViewModelProvider;
    public InstanceProvider<CctvAllViewModel>                              cctvAllViewModelProvider;
    public InstanceProvider<CctvAroundYouViewModel>                        cctvAroundYouViewModelProvider;
    public InstanceProvider<GardeVoViewModel>                           gardeVoViewModelProvider;
    public InstanceProvider<CctvFavoriteViewModel>
                                                                           cctvFavoriteViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.cctvlist.CctvListViewModel>
                                                                           cctvListViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.cctvmaps.CctvMapsViewModel>
                                                                           cctvMapsViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.cctvnear.CctvNearViewModel>
                                                                           cctvNearViewModelProvider;
    public InstanceProvider<CctvPlayerViewModel>
                                                                           cctvPlayerViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateViewModel>
                                                                           cctvRouteCreateViewModelProvider;
    public InstanceProvider<CctvRouteViewModel>                            cctvRouteViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.changelanguage.ChangeLanguageViewModel>
                                                                           changeLanguageViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.changepassword.ChangePasswordViewModel>
                                                                           changePasswordViewModelProvider;
    public InstanceProvider<ChangePhoneNumberViewModel>
                                                                           changePhoneNumberViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.oblaro.OblaRoViewModel>
                                                                           oblaRoViewModelProvider;
    public InstanceProvider<DetailMoladinVM>                               detailMoladinViewModelProvider;
    public InstanceProvider<DetailPromotionViewModel>                      detailPromotionViewModelProvider;
    public InstanceProvider<DetailVideoVM>                                 detailVideoViewModelProvider;
    public InstanceProvider<EditProfileViewModel>                          editProfileViewModelProvider;
    public InstanceProvider<ForgotPasswordViewModel>                       forgotPasswordViewModelProvider;
    /**
     * The field name says ViewModel while the class it provides is GamesVM.
     */
    public InstanceProvider<GamesVM>                                       gamesViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.gps.GpsPermissionViewModel>
                                                                           gpsPermissionViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.greeting.GreetingViewModel>
                                                                           greetingViewModelProvider;
    public InstanceProvider<SolnoNiaViewModel>                            solnoNiaViewModelProvider;
    public InstanceProvider<HomeViewModel>                                 homeViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.inbox.InboxViewModel> inboxViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.introduction.fragment.IntroFragmentViewModel>
                                                                           introFragmentViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.introduction.IntroViewModel>
                                                                           introViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.landing.LandingSignInViewModel>
                                                                           landingSignInViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.linkweb.LinkWebViewModel>
                                                                           linkWebViewModelProvider;
    public InstanceProvider<LoginViewModel>                                loginViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesViewModel>
                                                                           loyaltyCategoriesViewModelProvider;
    /**
     * The field name drops the V2 suffix of the class it provides.
     */
    public InstanceProvider<id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailViewModelV2>
                                                                           loyaltyDetailViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.loyaltyfavorite.LoyaltyFavoriteViewModelV2>
                                                                           loyaltyFavoriteViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.vallerix.ValleRixViewModelV2>
                                                                           valleRixViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.loyalty.LoyaltyViewModel> loyaltyViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.loyaltyvoucher.LoyaltyVoucherViewModel>
                                                                           loyaltyVoucherViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.main.MainViewModel> mainViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.pointhistory.PointHistoryViewModel>
                                                                           pointHistoryViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.preferences.PreferencesViewModel>
                                                                           preferencesViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.profile.ProfileViewModel> profileViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.promotions.PromotionsViewModel>
                                                                           promotionsViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.loyaltyscanqr.QRCameraViewModel>
                                                                           qrCameraViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.referralcode.ReferralCodeViewModel>
                                                                           referralCodeViewModelProvider;
    /**
     * Provides RegisterVM from the register.v2 package; the map key carries that full package
     * path.
     */
    public InstanceProvider<id.co.cyvaren.presentation.register.v2.RegisterVM> registerViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.vallerix.category.RewardCategoryViewModelV2>
                                                                           rewardCategoryViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.linkweb.ScanWebViewModel> scanWebViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.selectlanguage.SelectLanguageViewModel>
                                                                           selectLanguageViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.settings.SettingsViewModel>
                                                                           settingsViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.splash.SplashScreenViewModel>
                                                                           splashScreenViewModelProvider;
    public InstanceProvider<SubscriptionVM>                                subscriptionViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.term.TermViewModel> termViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.verifyotp.VerifyOtpViewModel>
                                                                           verifyOtpViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailViewModel>
                                                                           voucherDetailViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.webview.WebViewModel> webViewModelProvider;
    public InstanceProvider<id.co.cyvaren.presentation.wifi.WifiViewModel> wifiViewModelProvider;


    /**
     * A single provider class serves all 59 view models: it stores an integer id and picks the
     * constructor when get() runs. T is fixed by the field the instance is assigned to and is
     * never checked against the id.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T>
    {
        /**
         * Source of every dependency passed to the view models built in get().
         */
        public final AppModule                          applicationComponent;
        /**
         * Selects the case in get(); ids 0 through 58 have a case.
         */
        public final int providerId;

        /**
         * Keeps the application component and the id; get() reads only these two fields.
         */
        public SwitchingProvider(AppModule                  applicationComponent,
                                 RetainedComponentImpl      retainedComponent,
                                 ViewModelComponent         viewModelComponent,
                                 int                        providerId) {
            this.applicationComponent = applicationComponent;
            this.providerId = providerId;
        }

        /**
         * Creates a new view model object on every call; nothing is cached in this provider.
         * Dependencies come three ways: static AppModule.provide methods given the component, the
         * component's own provideCacheStorage and provideRepository methods, and repository
         * classes constructed here around provideRepository's result. The (T) cast is erased at
         * runtime, so a wrong id can surface later as a ClassCastException where the result is
         * used as its concrete type.
         */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // Each case returns directly, so no case falls through to the next; only an id without
            // a case reaches the default.
            switch (providerId) {
                // The ads repository is held in a local before the constructor call. A local
                // declared in an unbraced case stays in scope for the rest of the switch block, so
                // no later case can declare another variable named adsRepository; case 30 wraps
                // its locals in braces, which keeps them out of the other cases' scope.
                case 0: // id.co.cyvaren.presentation.adsplayer.AdsPlayerViewModel
                    CctvAdsRepository adsRepository
                            = AppModule.provideCctvAdsRepository(applicationComponent);
                    return (T) new AdsPlayerViewModel(adsRepository,
                            applicationComponent.provideCacheStorage());
                // Same two dependencies as case 0 but in the reverse order, storage first; each
                // case's order must follow its own view model's constructor.
                case 1: // id.co.cyvaren.presentation.homebanner.BannerViewModel
                    return (T) new BannerViewModel(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideCctvAdsRepository(applicationComponent));
                // The application object comes from ApplicationModule using the context held by
                // the component's app field, then is cast to Application. If provideApplication
                // returns null, requireNonNull throws a NullPointerException with the given
                // message before the view model is built; a result that is not an Application
                // fails the cast with ClassCastException.
                case 2: // id.co.cyvaren.billing.BillingViewModel
                    return (T) new BillingViewModel(
                            (Application) Objects.requireNonNull(
                                    ApplicationModule.provideApplication(
                                            applicationComponent.app.context), "Cannot return null from a " +
                                            "non-@Nullable @Provides method"),
                            applicationComponent.provideCacheStorage());
                // No constructor arguments, so building this view model reads nothing from the
                // component; the same holds for ids 14, 24, 29, 31, 54 and 57.
                case 3: // id.co.cyvaren.presentation.cctvall.CctvAllViewModel
                    return (T) new CctvAllViewModel();
                // Storage first, then the repository from the static AppModule factory; case 9
                // passes the same pair in the same order.
                case 4: // id.co.cyvaren.presentation.cctvaroundyou.CctvAroundYouViewModel
                    return (T) new CctvAroundYouViewModel(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideCctvRepository(applicationComponent));
                // Each provide call runs again for every construction; whether the four results
                // are shared objects depends on AppModule, not on this case.
                case 5: // id.co.cyvaren.presentation.gardevo.GardeVoViewModel
                    // Argument order follows GardeVoViewModel's constructor. Case 10 passes the
                    // same four dependencies in a different order for CctvPlayerViewModel, so the
                    // two lists must not be copied between cases.
                    return (T) new GardeVoViewModel(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideCctvRepository(applicationComponent),
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            AppModule.provideCctvLocalDataSource(applicationComponent));
                // Repository and local data source, with no cache storage; case 53 also takes the
                // local data source but pairs it with storage.
                case 6: // id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteViewModel
                    return (T) new CctvFavoriteViewModel(
                            AppModule.provideCctvRepository(applicationComponent),
                            AppModule.provideCctvLocalDataSource(applicationComponent));
                // Takes only the repository from AppModule; case 8 below is built the same way.
                case 7: // id.co.cyvaren.presentation.cctvlist.CctvListViewModel
                    return (T) new CctvListViewModel(
                            AppModule.provideCctvRepository(applicationComponent));
                // Same argument list as case 7, so a change to the repository source for one does
                // not carry over to the other unless both are edited.
                case 8: // id.co.cyvaren.presentation.cctvmaps.CctvMapsViewModel
                    return (T) new CctvMapsViewModel(
                            AppModule.provideCctvRepository(applicationComponent));
                // Same arguments and order as case 4.
                case 9: // id.co.cyvaren.presentation.cctvnear.CctvNearViewModel
                    return (T) new CctvNearViewModel(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideCctvRepository(applicationComponent));
                // Java evaluates constructor arguments left to right, so the AppModule calls here
                // run in the order written: ads repository, storage, local data source, then the
                // CCTV repository.
                case 10: // id.co.cyvaren.presentation.cctvplayer.CctvPlayerViewModel
                    return (T) new CctvPlayerViewModel(
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideCctvLocalDataSource(applicationComponent),
                            AppModule.provideCctvRepository(applicationComponent));
                // The route repository is constructed here around provideRepository's result, so
                // every call yields a new wrapper object; case 12 builds its own, and the two view
                // models never share one.
                case 11: // id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateViewModel
                    return (T) new CctvRouteCreateViewModel(
                            new CctvRouteRepositoryImpl(applicationComponent.provideRepository()));
                // Only the route repository is constructed in this case; storage and the local
                // data source come from the component.
                case 12: // id.co.cyvaren.presentation.cctvroute.CctvRouteViewModel
                    return (T) new CctvRouteViewModel(
                            applicationComponent.provideCacheStorage(),
                            new CctvRouteRepositoryImpl(applicationComponent.provideRepository()),
                            AppModule.provideCctvLocalDataSource(applicationComponent));
                // Only cache storage; case 50 is built the same way.
                case 13: // id.co.cyvaren.presentation.cctv.CctvViewModel
                    return (T) new CctvViewModel(
                            applicationComponent.provideCacheStorage());
                // Needs no dependency; see case 3.
                case 14: // id.co.cyvaren.presentation.changelanguage.ChangeLanguageViewModel
                    return (T) new ChangeLanguageViewModel();
                // UserRepositoryImpl wraps provideRepository's result; case 22 builds another
                // instance of the same class for its own view model.
                case 15: // id.co.cyvaren.presentation.changepassword.ChangePasswordViewModel
                    return (T) new ChangePasswordViewModel(
                            new UserRepositoryImpl(applicationComponent.provideRepository()));
                // Profile repository first, storage second; cases 21, 43 and 51 put storage first,
                // so argument order differs between the cases that use the profile repository.
                case 16: // id.co.cyvaren.presentation.changephone.ChangePhoneNumberViewModel
                    return (T) new ChangePhoneNumberViewModel(
                            AppModule.provideProfileRepository(applicationComponent),
                            applicationComponent.provideCacheStorage());
                // Ads repository then storage, the same pair and order as cases 0, 20 and 23.
                case 17: // id.co.cyvaren.presentation.oblaro.OblaRoViewModel
                    return (T) new OblaRoViewModel(
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            applicationComponent.provideCacheStorage());
                // The third argument is a remote data source constructed here from
                // provideRepository; case 27 builds a separate one for its view model.
                case 18: // id.co.cyvaren.presentation.moladin.DetailMoladinVM
                    return (T) new DetailMoladinVM(
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            applicationComponent.provideCacheStorage(),
                            new RemoteDataSourceImpl(applicationComponent.provideRepository()));
                // PromotionsRepositoryImpl is also created in case 44; each call here makes a new
                // one.
                case 19: // id.co.cyvaren.presentation.promotions.detail.DetailPromotionViewModel
                    return (T) new DetailPromotionViewModel(
                            new PromotionsRepositoryImpl(applicationComponent.provideRepository()));
                // Same inputs and order as case 17.
                case 20: // id.co.cyvaren.presentation.adsplayer.video.DetailVideoVM
                    return (T) new DetailVideoVM(
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            applicationComponent.provideCacheStorage());
                // Storage before the profile repository, the reverse of case 16.
                case 21: // id.co.cyvaren.presentation.editprofile.EditProfileViewModel
                    return (T) new EditProfileViewModel(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideProfileRepository(applicationComponent));
                // Shares only the repository class with case 15, not the instance.
                case 22: // id.co.cyvaren.presentation.forgotpassword.ForgotPasswordViewModel
                    return (T) new ForgotPasswordViewModel(
                            new UserRepositoryImpl(applicationComponent.provideRepository()));
                // Same inputs and order as cases 17 and 20.
                case 23: // id.co.cyvaren.presentation.games.GamesVM
                    return (T) new GamesVM(
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            applicationComponent.provideCacheStorage());
                case 24: // id.co.cyvaren.presentation.gps.GpsPermissionViewModel
                    return (T) new GpsPermissionViewModel();

                // LoginRepositoryImpl is constructed around provideRepository's result and passed
                // after storage.
                case 25: // id.co.cyvaren.presentation.greeting.GreetingViewModel
                    return (T) new GreetingViewModel(applicationComponent.provideCacheStorage(),
                            new LoginRepositoryImpl(applicationComponent.provideRepository()));

                // Java evaluates the arguments in order, so provideRepository runs before the two
                // other component calls here.
                case 26: // id.co.cyvaren.presentation.solnonia.SolnoNiaViewModel
                    // SolnoNiaRepository is built directly, not taken from the application
                    // component.
                    return (T) new SolnoNiaViewModel(
                            new SolnoNiaRepository(applicationComponent.provideRepository()),
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            applicationComponent.provideCacheStorage());
                // Four inputs: storage and the remote data source's backing repository come from
                // the component's own methods, the ads repository and local data source from
                // static AppModule methods.
                case 27: // id.co.cyvaren.presentation.home.HomeViewModel
                    return (T) new HomeViewModel(applicationComponent.provideCacheStorage(),
                            new RemoteDataSourceImpl(applicationComponent.provideRepository()),
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            AppModule.provideCctvLocalDataSource(applicationComponent));
                // InboxRepository is a concrete class created here, like the repository in case
                // 26.
                case 28: // id.co.cyvaren.presentation.inbox.InboxViewModel
                    return (T) new InboxViewModel(applicationComponent.provideCacheStorage(),
                            new InboxRepository(applicationComponent.provideRepository()));
                case 29: // id.co.cyvaren.presentation.introduction.fragment.IntroFragmentViewModel
                    return (T) new IntroFragmentViewModel();
                // The braces give this case its own scope for the sign-in locals. The options
                // start from DEFAULT_SIGN_IN, add one scope, then the array's scopes, then email
                // and profile; build() fixes them before GoogleSignIn.getClient turns them into a
                // client.
                case 30: // id.co.cyvaren.presentation.introduction.IntroViewModel
                {
                    GoogleSignInOptions.Builder signInBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
                    Scope birthdayScope = new Scope("https://www.googleapis.com/auth/user.birthday.read");
                    // The array feeds the requestScopes(Scope, Scope...) overload: element 0 fills
                    // the required first parameter and the rest go as varargs.
                    Scope[] extraScopes = {new Scope("https://www.googleapis.com/auth/plus.me")};
                    signInBuilder.requestScopes(birthdayScope);
                    // Worked example: the array has one element, so copyOfRange(extraScopes, 1, 1)
                    // is an empty array and only extraScopes[0] is added. A second element would
                    // go into the varargs with no other change; an empty array would throw
                    // ArrayIndexOutOfBoundsException on extraScopes[0].
                    signInBuilder.requestScopes(extraScopes[0], Arrays.copyOfRange(extraScopes, 1, extraScopes.length));
                    signInBuilder.requestEmail();
                    signInBuilder.requestProfile();
                    // Each call to get() for this id builds new options and calls
                    // GoogleSignIn.getClient again.
                    GoogleSignInOptions signInOptions = signInBuilder.build();
                    // The middle argument combines the sign-in client with the application
                    // context, which ContextModule is asked for twice, plus a newly created d_2;
                    // the last argument is a social login repository built on provideRepository.
                    return (T) new IntroViewModel(applicationComponent.provideCacheStorage(),
                            new FacebookLoginViewModel(
                                    GoogleSignIn.getClient(
                                            ContextModule.provideContext(applicationComponent.app),
                                            signInOptions),
                                    ContextModule.provideContext(applicationComponent.app),
                                    new com.facebook.internal.d_2()),
                            new SocialLoginRepositoryImpl(applicationComponent.provideRepository()));
                }
                // Needs no dependency; see case 3.
                case 31: // id.co.cyvaren.presentation.landing.LandingSignInViewModel
                    return (T) new LandingSignInViewModel();
                // Same argument kinds and order as case 49, each case with its own
                // LinkWebRepositoryImpl.
                case 32: // id.co.cyvaren.presentation.linkweb.LinkWebViewModel
                    return (T) new LinkWebViewModel(
                            applicationComponent.provideCacheStorage(),
                            new LinkWebRepositoryImpl(applicationComponent.provideRepository()));
                // The fully qualified name picks data.repository.AuthRepositoryImpl; case 47 uses
                // a different class, auth.AuthRepositoryImpl, so an import change must not merge
                // the two.
                case 33: // id.co.cyvaren.presentation.login.LoginViewModel
                    return (T) new LoginViewModel(
                            new data.repository.AuthRepositoryImpl(applicationComponent.provideRepository()),
                            applicationComponent.provideCacheStorage());
                // The same inputs as case 10 minus the CCTV repository, in the same relative
                // order.
                case 34: // id.co.cyvaren.presentation.loyalty.category.LoyaltyCategoriesViewModel
                    return (T) new LoyaltyCategoriesViewModel(
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideCctvLocalDataSource(applicationComponent));
                // RewardsDataSourceImpl is a different class from the RewardsSourceImpl in case 39
                // despite the similar name.
                case 35: // id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailViewModelV2
                    return (T) new LoyaltyDetailViewModelV2(
                            applicationComponent.provideCacheStorage(),
                            new RewardsDataSourceImpl(applicationComponent.provideRepository()));
                // Three cases build a class named RewardsRepositoryImpl from three packages:
                // app.rewards here, the imported vallerix one in case 37 and the rewards package
                // in case 48. The qualified names decide which one each view model gets.
                case 36: // id.co.cyvaren.presentation.loyaltyfavorite.LoyaltyFavoriteViewModelV2
                    return (T) new LoyaltyFavoriteViewModelV2(
                            applicationComponent.provideCacheStorage(),
                            new app.rewards.RewardsRepositoryImpl(applicationComponent.provideRepository()));
                // The unqualified name resolves through the import to
                // vallerix.RewardsRepositoryImpl.
                case 37: // id.co.cyvaren.presentation.vallerix.ValleRixViewModelV2
                    return (T) new ValleRixViewModelV2(
                            applicationComponent.provideCacheStorage(),
                            new RewardsRepositoryImpl(applicationComponent.provideRepository()));
                // Loyalty repository from AppModule; cases 45 and 56 use the same factory.
                case 38: // id.co.cyvaren.presentation.loyalty.LoyaltyViewModel
                    return (T) new LoyaltyViewModel(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideLoyaltyRepository(applicationComponent));
                // RewardsSourceImpl is constructed here around provideRepository's result, after
                // storage.
                case 39: // id.co.cyvaren.presentation.loyaltyvoucher.LoyaltyVoucherViewModel
                    return (T) new LoyaltyVoucherViewModel(
                            applicationComponent.provideCacheStorage(),
                            new RewardsSourceImpl(applicationComponent.provideRepository()));
                // Five inputs, the most of any case: three repository objects built here around
                // provideRepository, each a separate instance, plus storage and the ads
                // repository. The class in the third position is also constructed in case 52.
                case 40: // id.co.cyvaren.presentation.main.MainViewModel
                    return (T) new MainViewModel(
                            applicationComponent.provideCacheStorage(),
                            new VersionRepositoryImpl(applicationComponent.provideRepository()),
                            new OneSignalRepositoryImpl(applicationComponent.provideRepository()),
                            new AdsRepositoryImpl(applicationComponent.provideRepository()),
                            AppModule.provideCctvAdsRepository(applicationComponent));
                // The only dependency is a HistoryPointRepository made here; no cache storage.
                case 41: // id.co.cyvaren.presentation.pointhistory.PointHistoryViewModel
                    return (T) new PointHistoryViewModel(
                            new HistoryPointRepository(applicationComponent.provideRepository()));
                // Same shape as case 41: one repository object constructed here, nothing else.
                case 42: // id.co.cyvaren.presentation.preferences.PreferencesViewModel
                    return (T) new PreferencesViewModel(
                            new PreferenceRepositoryImpl(applicationComponent.provideRepository()));
                // The profile repository comes from the same AppModule factory as in cases 16, 21
                // and 51, with the local data source added last.
                case 43: // id.co.cyvaren.presentation.profile.ProfileViewModel
                    return (T) new ProfileViewModel(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideProfileRepository(applicationComponent),
                            AppModule.provideCctvLocalDataSource(applicationComponent));
                // Storage plus its own PromotionsRepositoryImpl; case 19 uses the same class
                // without storage.
                case 44: // id.co.cyvaren.presentation.promotions.PromotionsViewModel
                    return (T) new PromotionsViewModel(
                            applicationComponent.provideCacheStorage(),
                            new PromotionsRepositoryImpl(applicationComponent.provideRepository()));
                // Only the loyalty repository, with no cache storage.
                case 45: // id.co.cyvaren.presentation.loyaltyscanqr.QRCameraViewModel
                    return (T) new QRCameraViewModel(
                            AppModule.provideLoyaltyRepository(applicationComponent));
                // A single dependency wrapped around provideRepository's result.
                case 46: // id.co.cyvaren.presentation.referralcode.ReferralCodeViewModel
                    return (T) new ReferralCodeViewModel(
                            new ReferralCodeRepositoryImpl(
                                    applicationComponent.provideRepository()));
                // Uses auth.AuthRepositoryImpl, a different class from the one in case 33; in both
                // cases storage goes last.
                case 47: // id.co.cyvaren.presentation.register.v2.RegisterVM
                    return (T) new RegisterVM(
                            new auth.AuthRepositoryImpl(applicationComponent.provideRepository()),
                            applicationComponent.provideCacheStorage());
                // rewards.RewardsRepositoryImpl, the third of the same-named classes listed at
                // case 36.
                case 48: // id.co.cyvaren.presentation.vallerix.category.RewardCategoryViewModelV2
                    return (T) new RewardCategoryViewModelV2(
                            applicationComponent.provideCacheStorage(),
                            new rewards.RewardsRepositoryImpl(applicationComponent.provideRepository()));
                // Mirrors case 32.
                case 49: // id.co.cyvaren.presentation.linkweb.ScanWebViewModel
                    return (T) new ScanWebViewModel(
                            applicationComponent.provideCacheStorage(),
                            new LinkWebRepositoryImpl(applicationComponent.provideRepository()));
                // Only cache storage, as in case 13.
                case 50: // id.co.cyvaren.presentation.selectlanguage.SelectLanguageViewModel
                    return (T) new SelectLanguageViewModel(
                            applicationComponent.provideCacheStorage());
                // Same pair as case 21 in the same order, storage first.
                case 51: // id.co.cyvaren.presentation.settings.SettingsViewModel
                    return (T) new SettingsViewModel(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideProfileRepository(applicationComponent));
                // WifiAuthViewModelImpl is passed in as a dependency and built here around
                // provideRepository, not taken from this component's providers; the class in the
                // third position is the one case 40 also constructs.
                case 52: // id.co.cyvaren.presentation.splash.SplashScreenViewModel
                    return (T) new SplashScreenViewModel(
                            applicationComponent.provideCacheStorage(),
                            new WifiAuthViewModelImpl(applicationComponent.provideRepository()),
                            new OneSignalRepositoryImpl(applicationComponent.provideRepository()),
                            AppModule.provideCctvAdsRepository(applicationComponent));
                // Storage and the local data source only.
                case 53: // id.co.cyvaren.presentation.subscription.SubscriptionVM
                    return (T) new SubscriptionVM(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideCctvLocalDataSource(applicationComponent));
                // Needs no dependency; see case 3.
                case 54: // id.co.cyvaren.presentation.term.TermViewModel
                    return (T) new TermViewModel();
                // OtpRepositoryImpl is created here around provideRepository's result and passed
                // after storage.
                case 55: // id.co.cyvaren.presentation.verifyotp.VerifyOtpViewModel
                    return (T) new VerifyOtpViewModel(
                            applicationComponent.provideCacheStorage(),
                            new OtpRepositoryImpl(applicationComponent.provideRepository()));
                // Shares the loyalty repository factory with cases 38 and 45; storage comes first,
                // as in case 38.
                case 56: // id.co.cyvaren.presentation.loyaltydetail.voucher.VoucherDetailViewModel
                    return (T) new VoucherDetailViewModel(
                            applicationComponent.provideCacheStorage(),
                            AppModule.provideLoyaltyRepository(applicationComponent));
                // The last of the seven no-argument cases listed at case 3.
                case 57: // id.co.cyvaren.presentation.webview.WebViewModel
                    return (T) new WebViewModel();
                // Cache storage goes last here, while most cases pass it first; the Wi-Fi
                // repository is built here and the other two come from AppModule.
                case 58: // id.co.cyvaren.presentation.wifi.WifiViewModel
                    return (T) new WifiViewModel(
                            new WifiRepositoryImpl(applicationComponent.provideRepository()),
                            AppModule.provideCctvAdsRepository(applicationComponent),
                            AppModule.provideCctvLocalDataSource(applicationComponent),
                            applicationComponent.provideCacheStorage());

                // Reached only for an id outside 0 through 58, since every case above returns.
                default:
                    break;
            }
            // Worked example: a provider created with id 59 matches no case, breaks out of the
            // switch and throws AssertionError(59), which carries the id in its message.
            throw new AssertionError(providerId);
        }
    }
}
