/*
 * Serves as the fragment-level component. It defers view-model parameter creation to its activity
 * component and implements one injector or callback method for each fragment type listed by
 * FragmentComponentBase. FragmentComponentImpl.build creates it from the app, retained and
 * activity components plus the fragment. Every fragment method here has an empty body, so calling
 * one leaves the fragment unchanged, even when the argument is null.
 */
package app.di2;

import androidx.fragment.app.Fragment;

import id.co.cyvaren.presentation.cctvall.CctvAllFragment;
import id.co.cyvaren.presentation.cctvaroundyou.CctvAroundYouFragment;
import id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteFragment;
import id.co.cyvaren.presentation.cctvlist.CctvListFragment;
import id.co.cyvaren.presentation.cctvmaps.CctvMapsFragment;
import id.co.cyvaren.presentation.cctvmaps.CctvMapsFragmentV2;
import id.co.cyvaren.presentation.cctvnear.CctvNearFragment;
import id.co.cyvaren.presentation.home.HomeFragment;
import id.co.cyvaren.presentation.homebanner.BannerFragmentV2;
import id.co.cyvaren.presentation.solnonia.SolnoNiaFragment;
import id.co.cyvaren.presentation.inbox.InboxFragment;
import id.co.cyvaren.presentation.introduction.fragment.IntroFragment;
import id.co.cyvaren.presentation.landing.LandingSignInFragment;
import id.co.cyvaren.presentation.loyaltyfavorite.LoyaltyFavoriteFragmentV2;
import id.co.cyvaren.presentation.vallerix.ValleRixFragmentV2;
import id.co.cyvaren.presentation.loyaltyvoucher.LoyaltyVoucherFragment;
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.ExpiredCategoryFragmentV2;
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.UsedCategoryFragmentV2;
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.VoucherCategoryFragmentV2;
import id.co.cyvaren.presentation.pointhistory.PointHistoryFragment;
import id.co.cyvaren.presentation.profile.ProfileFragment;

import viewmodel.ViewModelFactories;

public final class FragmentModuleImpl extends FragmentComponentBase {
  /**
   * The activity component that built this one. viewModelBuilder calls through it, so a null value
   * here makes that method throw NullPointerException.
   */
  public final ActivityComponentImpl activityComponent;

  public FragmentModuleImpl(
      AppModule appComponent, RetainedComponentImpl retainedComponent,
      ActivityComponentImpl activityComponent, Fragment fragment) {
    this.activityComponent = activityComponent;
  }

  /**
   * Delegates to the activity component, so fragments receive the same Application and 59
   * view-model keys, plus a fresh AppSubcomponent built on each call rather than one owned by the
   * fragment.
   */
  @Override
  public ViewModelFactories.ViewModelParams viewModelBuilder() {
    return activityComponent.viewModelBuilder();
  }

  @Override
  public void injectCctvMapsFragment(CctvMapsFragment fragment) {
  }

  @Override
  public void injectHomeFragment(HomeFragment homeFragment) {
  }

  @Override
  public void injectCctvFavoriteFragment(CctvFavoriteFragment cctvFavoriteFragment) {
  }

  @Override
  public void bindView(CctvAroundYouFragment cctvAroundYouFragment) {

  }

  @Override
  public void injectCctvAllFragment(CctvAllFragment cctvAllFragment) {

  }

  @Override
  public void injectVoucherCategoryFragment(VoucherCategoryFragmentV2 voucherCategoryFragment) {

  }

  @Override
  public void onFragmentReady(BannerFragmentV2 bannerFragment) {

  }

  @Override
  public void injectLoyaltyFavoriteFragment(LoyaltyFavoriteFragmentV2 loyaltyFavoriteFragment) {

  }

  @Override
  public void onRewardsLoaded(ValleRixFragmentV2 rewardsLoyaltyFragment) {

  }

  /**
   * CctvMapsFragment and CctvMapsFragmentV2 each have their own method, so the two map fragment
   * types never share an injection path.
   */
  @Override
  public void injectCctvMapsFragmentV2(CctvMapsFragmentV2 cctvMapsFragmentV2) {

  }

  /**
   * injectFragment takes an InboxFragment here; passing a differently typed fragment fails to
   * compile instead of being silently accepted.
   */
  @Override
  public void injectFragment(InboxFragment inboxFragment) {

  }

  @Override
  public void injectSolnoNiaFragment(SolnoNiaFragment solnoNiaFragment) {

  }

  @Override
  public void showVoucher(LoyaltyVoucherFragment loyaltyVoucherFragment) {

  }

  @Override
  public void injectCctvListFragment(CctvListFragment cctvListFragment) {

  }

  @Override
  public void injectCctvNearFragment(CctvNearFragment cctvNearFragment) {
  }

  @Override
  public void injectExpiredCategoryFragment(ExpiredCategoryFragmentV2 expiredCategoryFragment) {

  }

  @Override
  public void onProfileAction(ProfileFragment profileFragment) {

  }

  @Override
  public void injectPointHistoryFragment(PointHistoryFragment pointHistoryFragment) {

  }

  @Override
  public void injectUsedCategoryFragment(UsedCategoryFragmentV2 usedCategoryFragment) {

  }

  @Override
  public void injectIntroFragment(IntroFragment introFragment) {

  }

  @Override
  public void injectLandingSignInFragment(LandingSignInFragment landingSignInFragment) {

  }
}
