/*
 * Combines into one abstract type the view-model factory entry point, the provider marker, and the
 * injector and callback interfaces for the app's fragments, so one fragment component object
 * serves all of them. It declares nothing itself. FragmentModuleImpl extends it and must implement
 * each abstract method these interfaces bring, one per fragment type. A new fragment screen needs
 * its interface listed here and its method added there, or the build fails.
 */
package app.di2;

import app.provider2.ProviderMarker;
import cctvall.FragmentCallback;
import cctv2.CctvListener;
import cctvfavorite.CctvFavoriteInjector;
import cctvlist.CctvListInjector;
import cctvmaps.CctvMapsInjector;
import cctvmaps.CctvMapsV2Injector;
import cctvnear.CctvNearInjector;
import home.HomeCallback;
import app.callbacks2.BannerFragmentListener;
import solnonia.SolnoNiaInjector;
import app.inbox.callbacks.InboxFragmentInjector;
import introfragment.IntroFragmentInjector;
import landing.LandingSignInFragmentInjector;
import loyaltyfavorite.LoyaltyFavoriteInjector;
import loyalty.RewardsCallback;
import loyaltyvoucher.LoyaltyVoucherCallback;
import pointhistory.PointHistoryFragmentInjector;
import app.profile.listeners.ProfileCallback;
import viewmodel.ViewModelFactories;
import vouchercategory.ExpiredCategoryInjector;
import vouchercategory.UsedCategoryInjector;
import vouchercategory.VoucherCategoryInjector;

public abstract class FragmentComponentBase implements ViewModelFactories.ViewModelFactoryEntryPoint,
  ProviderMarker,
  FragmentCallback,
  CctvListener,
  CctvFavoriteInjector,
  CctvListInjector,
  CctvMapsInjector,
  CctvMapsV2Injector,
  CctvNearInjector,
  HomeCallback,
  BannerFragmentListener,
  SolnoNiaInjector,
  InboxFragmentInjector,
  IntroFragmentInjector,
  LandingSignInFragmentInjector,
  LoyaltyFavoriteInjector,
  RewardsCallback,
  LoyaltyVoucherCallback,
  ExpiredCategoryInjector,
  UsedCategoryInjector,
  VoucherCategoryInjector,
  PointHistoryFragmentInjector,
  ProfileCallback {

}
