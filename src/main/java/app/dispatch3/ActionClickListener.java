/*
 * Packs many unrelated click actions into one listener type: each constructor stores a case number
 * plus two objects, and onClick switches on that number, casts the objects back to the
 * constructor's types and runs the matching action. Most cases forward a bound data item to a view
 * holder's callback or to a Function1. The rest open an activity with a fade, close dialogs and
 * activities, or request the camera on the link-web scan screen. Others toggle the torch, open the
 * app's system settings page, save a CCTV route name or submit a loyalty search. All three fields
 * are final, so an instance can serve any number of clicks.
 */
package app.dispatch3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.binding2.AddCctvRouteBinding;
import id.co.cyvaren.databinding.LayoutFilterLoyaltyBinding;

import app.cctv2.CctvViewHolder;
import app.linkweb.LinkWebViewHolder;
import app.ui.promotion.ItemViewHolder;

import ui.adapter.cctv.CctvAdsViewHolder;
import cctv.favorite.CctvFavoriteViewHolder;

import app.cctv.addroute.AddCctvRouteBottomSheet;

import com.inmobi.media.i7_2;
import com.inmobi.media.w6_2;

import id.co.obtedex.model.response.ads.v2.AdsDataModel;
import id.co.obtedex.model.response.cctv.CctvData;
import id.co.obtedex.model.response.homerewards.SolnoNiaData;
import id.co.obtedex.model.response.linkweb.LinkWebDataModel;
import id.co.obtedex.model.response.promotions.PromotionData;
import id.co.obtedex.model.response.promotions.PromotionsByCategories;
import id.co.obtedex.model.response.rewards.CategoryData;
import id.co.obtedex.model.response.rewards.RewardData;
import id.co.obtedex.model.response.wifi.WifiCityData;
import id.co.obtedex.model.response.wifi.WifiLocationData;
import id.co.cyvaren.R;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.base.BaseFragment;
import id.co.cyvaren.presentation.changepassword.ChangePasswordActivity;
import id.co.cyvaren.presentation.editprofile.EditProfileActivity;
import id.co.cyvaren.presentation.forgotpassword.ForgotPasswordActivity;
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity;
import id.co.cyvaren.presentation.loyalty.filter.FilterLoyaltyDialogFragment;


import java.util.concurrent.Executor;
import java.util.concurrent.Executors;


import kotlin.jvm.internal.Intrinsics;

import androidx.camera.core.Camera;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.functions.Function1;
import app.ui.ActionRunnable;
import app.wifi.region.WifiRegionViewHolder;
import wifilocation.WifiZoneViewHolder;
import adapter.GameViewHolder;
import data.model.GamesDataModel;
import home.feed.AdsViewHolder;
import home.feed.FeedAdapter;
import home.feed.PromoViewHolder;
import loyalty.menu.CategoryViewHolder;
import vallerix.adapter.RewardViewHolder;
import promotion.PromotionViewHolder;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Only the constructors set it, and together they use each value
     * from 0 to 24 exactly once, each paired with the argument types that branch casts to.
     */
    public final int caseId;
    /**
     * First constructor argument, kept as Object. onClick casts it back using the case number, and
     * the constructor that chose that number also fixed this type, so the cast matches.
     */
    public final Object target;
    /**
     * Second constructor argument, cast back the same way; in most cases it is the data item the
     * click reports.
     */
    public final Object extra;

    /**
     * The change-password dialog pairing is case 8: one tap closes the dialog and then the
     * activity.
     */
    public ActionClickListener(AlertDialog dialog, ChangePasswordActivity activity) {
        caseId = 8;
        target = dialog;
        extra = activity;
    }

    /**
     * Case 14 takes the platform android.app.AlertDialog. The next overload takes the androidx
     * AlertDialog and selects case 16, so the dialog's class decides whether a tap requests the
     * camera or opens the settings page.
     */
    public ActionClickListener(AlertDialog dialog, ScanLinkWebActivity activity) {
        caseId = 14;
        target = dialog;
        extra = activity;
    }

    public ActionClickListener(androidx.appcompat.app.AlertDialog dialog, ScanLinkWebActivity activity) {
        caseId = 16;
        target = dialog;
        extra = activity;
    }

    /**
     * Case 0 keeps both objects for i7_2.a, which also receives the clicked view.
     */
    public ActionClickListener(i7_2 owner, w6_2 params) {
        caseId = 0;
        target = owner;
        extra = params;
    }

    /**
     * Case 7 keeps the bottom sheet and the binding whose route-name field supplies the saved
     * name.
     */
    public ActionClickListener(AddCctvRouteBottomSheet bottomSheet, AddCctvRouteBinding binding) {
        caseId = 7;
        target = bottomSheet;
        extra = binding;
    }

    /**
     * Case 15 keeps the bound camera so each tap can flip its torch.
     */
    public ActionClickListener(Camera camera, ScanLinkWebActivity activity) {
        caseId = 15;
        target = camera;
        extra = activity;
    }

    public ActionClickListener(WifiRegionViewHolder holder, WifiCityData data) {
        caseId = 23;
        target = holder;
        extra = data;
    }

    public ActionClickListener(WifiZoneViewHolder holder, WifiLocationData data) {
        caseId = 24;
        target = holder;
        extra = data;
    }

    /**
     * Two different CctvViewHolder classes take the same CctvData. This app.cctv2 one is case 3
     * and invokes its onItemClick function; the cctv.adapter one below is case 6 and calls its
     * callback with the row binding.
     */
    public ActionClickListener(CctvViewHolder holder, CctvData data) {
        caseId = 3;
        target = holder;
        extra = data;
    }

    public ActionClickListener(CctvFavoriteViewHolder holder, CctvData data) {
        caseId = 4;
        target = holder;
        extra = data;
    }

    /**
     * Case 1 holds the launching activity and the Class of the activity to open; case 2 below does
     * the same from a fragment.
     */
    public ActionClickListener(BaseActivity activity, Class targetClass) {
        caseId = 1;
        target = activity;
        extra = targetClass;
    }

    public ActionClickListener(BaseFragment fragment, Class targetClass) {
        caseId = 2;
        target = fragment;
        extra = targetClass;
    }

    /**
     * Cases 9 and 10 take the activity first and the dialog second, the reverse of case 8's
     * argument order.
     */
    public ActionClickListener(EditProfileActivity activity, AlertDialog dialog) {
        caseId = 9;
        target = activity;
        extra = dialog;
    }

    public ActionClickListener(ForgotPasswordActivity activity, AlertDialog dialog) {
        caseId = 10;
        target = activity;
        extra = dialog;
    }

    /**
     * Case 18 keeps the filter dialog and the binding that holds its search field.
     */
    public ActionClickListener(FilterLoyaltyDialogFragment fragment, LayoutFilterLoyaltyBinding binding) {
        caseId = 18;
        target = fragment;
        extra = binding;
    }

    public ActionClickListener(ItemViewHolder holder, PromotionsByCategories data) {
        caseId = 21;
        target = holder;
        extra = data;
    }

    public ActionClickListener(cctv.adapter.CctvViewHolder holder, CctvData data) {
        caseId = 6;
        target = holder;
        extra = data;
    }

    public ActionClickListener(PromotionViewHolder holder, PromotionData data) {
        caseId = 22;
        target = holder;
        extra = data;
    }

    public ActionClickListener(CategoryViewHolder holder, CategoryData data) {
        caseId = 19;
        target = holder;
        extra = data;
    }

    public ActionClickListener(RewardViewHolder holder, RewardData data) {
        caseId = 20;
        target = holder;
        extra = data;
    }

    /**
     * The three Function1 overloads differ only in the data type, which sets the case:
     * AdsDataModel gives 5, LinkWebDataModel gives 17 and GamesDataModel gives 11. A bare null
     * second argument would not compile, because it matches all three overloads.
     */
    public ActionClickListener(Function1 callback, AdsDataModel data) {
        caseId = 5;
        target = callback;
        extra = data;
    }

    public ActionClickListener(Function1 callback, LinkWebDataModel data) {
        caseId = 17;
        target = callback;
        extra = data;
    }

    public ActionClickListener(Function1 callback, GamesDataModel data) {
        caseId = 11;
        target = callback;
        extra = data;
    }

    /**
     * A FeedAdapter.Callback with ads data is case 12, separate from the Function1 ads case 5;
     * with SolnoNiaData it is case 13.
     */
    public ActionClickListener(FeedAdapter.Callback callback, AdsDataModel data) {
        caseId = 12;
        target = callback;
        extra = data;
    }

    public ActionClickListener(FeedAdapter.Callback callback, SolnoNiaData data) {
        caseId = 13;
        target = callback;
        extra = data;
    }

    /**
     * Runs the action chosen at construction. Most branches pass their objects to
     * Intrinsics.checkNotNullParameter, which throws before anything else runs if a value is null;
     * the name strings only label the value in the error. Any caseId other than 0 to 23 reaches
     * the default branch, which is the case 24 wifi-zone action.
     */
    @Override
    public final void onClick(View v) {
        switch (caseId) {
            case 0: {
                // Hands both stored objects and the clicked view to i7_2.a; no null checks are
                // made in this branch.
                i7_2.a((i7_2) target, (w6_2) extra, v);
                break;
            }
            case 1: {
                Activity activity = (BaseActivity) target;
                Class targetClass = (Class) extra;
                int defaultRequest = BaseActivity.DEFAULT_REQUEST;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(targetClass, "$cls");
                // Builds an Intent for the stored class and starts it from the activity.
                // overridePendingTransition must follow startActivity directly so that the fade
                // applies to this launch.
                activity.startActivity(new Intent(activity, targetClass));
                activity.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out);
                break;
            }
            case 2: {
                BaseFragment fragment = (BaseFragment) target;
                Class destination = (Class) extra;
                int defaultFlag = BaseFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(destination, "$cls");
                // The fragment's own helper performs both the launch and its animation.
                fragment.startActivityWithFade(destination);
                break;
            }
            case 3: {
                CctvViewHolder cctvHolder = (CctvViewHolder) target;
                CctvData cctvData = (CctvData) extra;
                int viewType = CctvViewHolder.VIEW_TYPE_CCTV;
                Intrinsics.checkNotNullParameter(cctvHolder, "this$0");
                Intrinsics.checkNotNullParameter(cctvData, "$data");
                // Passes the row's data to the function the holder exposes through getOnItemClick.
                cctvHolder.getOnItemClick().invoke(cctvData);
                break;
            }
            case 4: {
                CctvFavoriteViewHolder favHolder = (CctvFavoriteViewHolder) target;
                CctvData favData = (CctvData) extra;
                int cctvId = CctvFavoriteViewHolder.Companion.getDefaultViewType();
                Intrinsics.checkNotNullParameter(favHolder, "this$0");
                Intrinsics.checkNotNullParameter(favData, "$data");
                // Sends the holder's binding along with the data, so openRoute receives both the
                // item and its row views.
                favHolder.getCallback().openRoute(favData, favHolder.getBinding());
                break;
            }
            case 5: {
                Function1 callback = (Function1) target;
                AdsDataModel adsData = (AdsDataModel) extra;
                int adsType = CctvAdsViewHolder.VIEW_TYPE_ADS;
                Intrinsics.checkNotNullParameter(callback, "$onOnclickAds");
                Intrinsics.checkNotNullParameter(adsData, "$data");
                // Invokes the ads function with the ad's data; no holder is involved, only the
                // captured function.
                callback.invoke(adsData);
                break;
            }
            case 6: {
                cctv.adapter.CctvViewHolder cctvHolder = (cctv.adapter.CctvViewHolder) target;
                CctvData cctvData = (CctvData) extra;
                int viewType = cctv.adapter.CctvViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(cctvHolder, "this$0");
                Intrinsics.checkNotNullParameter(cctvData, "$data");
                // Like case 4, but the callback method is onCctvSelected and the holder class is
                // the cctv.adapter one.
                cctvHolder.getCallback().onCctvSelected(cctvData, cctvHolder.getBinding());
                break;
            }
            case 7: {
                AddCctvRouteBottomSheet bottomSheet = (AddCctvRouteBottomSheet) target;
                AddCctvRouteBinding itemBinding = (AddCctvRouteBinding) extra;
                int state = AddCctvRouteBottomSheet.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
                Intrinsics.checkNotNullParameter(itemBinding, "$this_with");
                // Reads the sheet's own binding property. If that property was never set,
                // throwUninitializedPropertyAccessException throws, so the throw null after it is
                // never reached.
                AddCctvRouteBinding bindingObj = bottomSheet.binding;
                if (bindingObj == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The emptiness test reads the sheet's binding, while the saved name is read from
                // the binding captured at construction.
                CharSequence editableText = ((AppCompatEditText) bindingObj.edtRouteName).getText();
                // Only save the route when a name has been entered
                if (editableText != null && editableText.length() != 0) {
                    // Example: with an empty field the block is skipped, nothing is saved and the
                    // sheet stays open. Typing "Home to Office" stores that name in
                    // initialRouteName, passes it to onRouteSaved and then dismisses the sheet.
                    String routeName = String.valueOf(((AppCompatEditText) itemBinding.edtRouteName).getText());
                    // The name is stored on the sheet before the listener runs, so it is already
                    // set if the listener reads it back.
                    bottomSheet.initialRouteName = routeName;
                    AddCctvRouteBottomSheet.OnRouteSavedListener routeListener = bottomSheet.callback;
                    // A callback that was never set throws here, after initialRouteName has
                    // already been updated but before anything is reported or dismissed.
                    if (routeListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("callback");
                        throw null;
                    }
                    routeListener.onRouteSaved(routeName);
                    // Dismissal comes last, after the listener has received the name.
                    bottomSheet.dismiss();
                }
                break;
            }
            case 8: {
                AlertDialog dialog = (AlertDialog) target;
                Activity activity = (ChangePasswordActivity) extra;
                int code = ChangePasswordActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog closes first and the activity then finishes. Only the activity is
                // null-checked, so the dialog must not be null.
                dialog.dismiss();
                activity.finish();
                break;
            }
            case 9: {
                EditProfileActivity activity = (EditProfileActivity) target;
                AlertDialog dialog = (AlertDialog) extra;
                int code = EditProfileActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Here the activity acts first, by going back, and the dialog is dismissed
                // afterwards; case 10 uses the same order with finish.
                activity.onBackPressed();
                dialog.dismiss();
                break;
            }
            case 10: {
                Activity activity = (ForgotPasswordActivity) target;
                AlertDialog dialog = (AlertDialog) extra;
                int code = ForgotPasswordActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                dialog.dismiss();
                break;
            }
            case 11: {
                Function1 callback = (Function1) target;
                GamesDataModel gameData = (GamesDataModel) extra;
                int gameType = GameViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(callback, "$onItemClick");
                Intrinsics.checkNotNullParameter(gameData, "$data");
                // Invokes the game item function with the tapped game's data.
                callback.invoke(gameData);
                break;
            }
            case 12: {
                FeedAdapter.Callback callback = (FeedAdapter.Callback) target;
                AdsDataModel adsData = (AdsDataModel) extra;
                int viewType = AdsViewHolder.viewType;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                Intrinsics.checkNotNullParameter(adsData, "$data");
                // Reports the tapped ad to the feed callback's onAdsClick.
                callback.onAdsClick(adsData);
                break;
            }
            case 13: {
                FeedAdapter.Callback callback = (FeedAdapter.Callback) target;
                SolnoNiaData promoData = (SolnoNiaData) extra;
                int viewType = PromoViewHolder.viewType;
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // Only the callback is null-checked, so the promo data reaches onPromoClick even
                // when it is null.
                callback.onPromoClick(promoData);
                break;
            }
            case 14: {
                AlertDialog dialog = (AlertDialog) target;
                ScanLinkWebActivity scanActivity = (ScanLinkWebActivity) extra;
                int code = ScanLinkWebActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                // The dialog is closed first. Each tap then fetches the provider future and
                // creates a new single-thread executor, replacing whatever cameraExecutor held
                // before.
                dialog.dismiss();
                // The provider future is created once per process and shared; later clicks, even
                // from another activity, reuse it.
                scanActivity.cameraProviderFuture = ProcessCameraProvider.getInstance(scanActivity);
                scanActivity.cameraExecutor = Executors.newSingleThreadExecutor();
                ListenableFuture<ProcessCameraProvider> providerFuture = scanActivity.cameraProviderFuture;
                if (providerFuture == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraProviderFuture");
                    throw null;
                }
                // When the provider future completes, ActionRunnable runs with the activity on the
                // main thread. If the future is already done, it runs as soon as the main thread
                // is free.
                providerFuture.addListener(new ActionRunnable(scanActivity), ContextCompat.getMainExecutor(scanActivity));
                // View.post queues DispatchRunnable on the UI thread, so it runs after this click
                // handler returns; if previewView is not attached yet, the runnable waits until it
                // is.
                scanActivity.getBinding().previewView.post(new DispatchRunnable(scanActivity));
                break;
            }
            case 15: {
                Camera camera = (Camera) target;
                ScanLinkWebActivity scanActivity = (ScanLinkWebActivity) extra;
                int code = ScanLinkWebActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(scanActivity, "this$0");
                // Sets the torch to the opposite of isFlashOn, so false turns it on and true turns
                // it off. This branch does not write isFlashOn itself.
                camera.getCameraControl().enableTorch(!scanActivity.isFlashOn);
                break;
            }
            case 16: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) target;
                Activity activity = (ScanLinkWebActivity) extra;
                // Both objects are checked before the dialog closes and the settings screen opens.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                dialog.dismiss();
                int code = ScanLinkWebActivity.DEFAULT_INT;
                // Open this app's page in the system settings
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a package URI from this app's package name, so the name com.example.app
                // gives package:com.example.app. The settings action uses that URI to choose which
                // app's details page to show.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(intent);
                break;
            }
            case 17: {
                Function1 callback = (Function1) target;
                LinkWebDataModel linkWebData = (LinkWebDataModel) extra;
                int viewType = LinkWebViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(callback, "$onItemClick");
                Intrinsics.checkNotNullParameter(linkWebData, "$data");
                // Invokes the item-click function with the tapped link-web entry.
                callback.invoke(linkWebData);
                break;
            }
            case 18: {
                FilterLoyaltyDialogFragment fragment = (FilterLoyaltyDialogFragment) target;
                LayoutFilterLoyaltyBinding filterBinding = (LayoutFilterLoyaltyBinding) extra;
                int code = FilterLoyaltyDialogFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(filterBinding, "$this_with");
                // The listener may be null. In that case the search text is dropped, but the
                // dialog still closes.
                FilterLoyaltyDialogFragment.FilterListener filterListener = fragment.getListener();
                if (filterListener != null) {
                    // Sends the search field's current text, converted to a String, as the
                    // submitted query.
                    filterListener.onSearchSubmitted(String.valueOf(filterBinding.edtSearch.getText()));
                }
                fragment.dismiss();
                break;
            }
            case 19: {
                CategoryViewHolder categoryHolder = (CategoryViewHolder) target;
                CategoryData categoryData = (CategoryData) extra;
                int viewType = CategoryViewHolder.viewType;
                Intrinsics.checkNotNullParameter(categoryHolder, "this$0");
                Intrinsics.checkNotNullParameter(categoryData, "$data");
                // Passes the category to the function returned by getOnItemClick.
                categoryHolder.getOnItemClick().invoke(categoryData);
                break;
            }
            case 20: {
                RewardViewHolder rewardHolder = (RewardViewHolder) target;
                RewardData rewardData = (RewardData) extra;
                int viewType = RewardViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(rewardHolder, "this$0");
                Intrinsics.checkNotNullParameter(rewardData, "$data");
                // Reports the reward to the holder's callback through onRewardClicked.
                rewardHolder.getCallback().onRewardClicked(rewardData);
                break;
            }
            case 21: {
                ItemViewHolder holder = (ItemViewHolder) target;
                PromotionsByCategories categories = (PromotionsByCategories) extra;
                int viewType = ItemViewHolder.Companion.getViewType();
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(categories, "$data");
                // Sends the category id as text, so id 12 becomes "12", together with the item's
                // categories, to the holder's item listener.
                holder.getItem().onCategoryClick(String.valueOf(categories.getId()), categories.getCategories());
                break;
            }
            case 22: {
                PromotionViewHolder promotionHolder = (PromotionViewHolder) target;
                PromotionData promotionData = (PromotionData) extra;
                int viewType = PromotionViewHolder.TYPE;
                Intrinsics.checkNotNullParameter(promotionHolder, "this$0");
                Intrinsics.checkNotNullParameter(promotionData, "$data");
                // The binding is passed first and the promotion data second, which is the order
                // onPromotionClick takes.
                promotionHolder.getCallback().onPromotionClick(promotionHolder.getBinding(), promotionData);
                break;
            }
            case 23: {
                WifiRegionViewHolder cityHolder = (WifiRegionViewHolder) target;
                WifiCityData cityData = (WifiCityData) extra;
                int viewType = WifiRegionViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(cityHolder, "this$0");
                Intrinsics.checkNotNullParameter(cityData, "$data");
                // Passes the city entry to the holder's click function.
                cityHolder.getClickListener().invoke(cityData);
                break;
            }
            default: {
                // Reached for case 24, the WifiZoneViewHolder constructor; unlike the other holder
                // cases, onItemClick is read here as a field.
                WifiZoneViewHolder zoneHolder = (WifiZoneViewHolder) target;
                WifiLocationData locationData = (WifiLocationData) extra;
                int viewType = WifiZoneViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(zoneHolder, "this$0");
                Intrinsics.checkNotNullParameter(locationData, "$data");
                zoneHolder.onItemClick.invoke(locationData);
                break;
            }
        }
    }
}
