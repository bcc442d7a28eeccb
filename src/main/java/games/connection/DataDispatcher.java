/*
 * Carries one receiver screen and one payload to the UI as a Runnable, with an integer tag fixed
 * by whichever constructor built it. run() switches on that tag, casts dataReceiver and data back
 * to the types that constructor accepted, and hands the payload over, mostly as
 * Resource.success(...) to the receiver's handleState. Some cases reshape first: voucher and inbox
 * screens filter through filterNewItems, point history and Wi-Fi city unwrap a list, the home case
 * wires the floating button, the rewards feed appends to its adapter, and the QR case parses
 * scanned JSON into a voucher request.
 */
package games.connection;

import android.view.ViewGroup;

import id.co.cyvaren.databinding.FragmentHomeV2Binding;

import app.dispatch3.TouchAnimationListener;
import app.ui.ActionRunnable;
import home.feed.FeedAdapter;
import homescreen.HomeAnimationCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import rx.state.Resource;

import com.google.gson.Gson;

import id.co.obtedex.model.request.rewards.UseVoucherRequest;
import id.co.obtedex.model.response.historypoint.HistoryPointDomainModel;
import id.co.obtedex.model.response.homerewards.SolnoNiaDomainModel;
import id.co.obtedex.model.response.inbox.InboxDomainModel;
import id.co.obtedex.model.response.rewards.QrCode;
import id.co.obtedex.model.response.wifi.WifiCityDomainModel;
import id.co.cyvaren.R;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.presentation.games.GamesActivity;
import id.co.cyvaren.presentation.home.HomeFragment;
import id.co.cyvaren.presentation.solnonia.SolnoNiaFragment;
import id.co.cyvaren.presentation.inbox.InboxFragment;
import id.co.cyvaren.presentation.linkweb.LinkWebActivity;
import id.co.cyvaren.presentation.login.LoginActivity;
import id.co.cyvaren.presentation.loyaltyfavorite.LoyaltyFavoriteFragmentV2;
import id.co.cyvaren.presentation.vallerix.ValleRixFragmentV2;
import id.co.cyvaren.presentation.vallerix.category.RewardCategoryActivityV2;
import id.co.cyvaren.presentation.loyaltyscanqr.QRCameraActivity;
import id.co.cyvaren.presentation.loyaltyscanqr.QRCameraViewModel;
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.ExpiredCategoryFragmentV2;
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.UsedCategoryFragmentV2;
import id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory.VoucherCategoryFragmentV2;
import id.co.cyvaren.presentation.pointhistory.PointHistoryActivity;
import id.co.cyvaren.presentation.pointhistory.PointHistoryFragment;
import id.co.cyvaren.presentation.subscription.SubscriptionActivity;
import id.co.cyvaren.presentation.wifi.WifiRegionActivityV2;
import id.co.cyvaren.presentation.wifi.zone.WifiZoneActivity;
import id.co.cyvaren.utils.FrameLayoutAnimation;

import java.util.Collection;
import java.util.List;

/**
 * All three fields are final and set only by constructors, so a built instance always runs the
 * same case; each tag and the casts in run() must stay paired with their constructor's parameter
 * types.
 */
public final class DataDispatcher implements Runnable {

    /**
     * Values 0 to 15, one per constructor; 15 has no case label and is reached through default, as
     * would any other value.
     */
    public final int type;
    public final Object dataReceiver;
    public final Object data;

    public DataDispatcher(WifiZoneActivity host, List vpnZones) {
        this.type = 15; this.dataReceiver = host; this.data = vpnZones;
    }

    public DataDispatcher(WifiRegionActivityV2 host, WifiCityDomainModel activity) {
        this.type = 14; this.dataReceiver = host; this.data = activity;
    }

    public DataDispatcher(PointHistoryFragment fragment, HistoryPointDomainModel injector) {
        this.type = 13; this.dataReceiver = fragment; this.data = injector;
    }

    public DataDispatcher(PointHistoryActivity activity, HistoryPointDomainModel injector) {
        this.type = 12; this.dataReceiver = activity; this.data = injector;
    }

    public DataDispatcher(VoucherCategoryFragmentV2 fragment, List injector) {
        this.type = 11; this.dataReceiver = fragment; this.data = injector;
    }

    public DataDispatcher(UsedCategoryFragmentV2 press, List injector) {
        this.type = 10; this.dataReceiver = press; this.data = injector;
    }

    public DataDispatcher(ExpiredCategoryFragmentV2 dispatch, List injector) {
        this.type = 9; this.dataReceiver = dispatch; this.data = injector;
    }

    /**
     * Unlike every other constructor, the receiver slot holds the BarcodeResult and the payload
     * slot holds the QRCameraActivity; case 8 reads them in this swapped order.
     */
    public DataDispatcher(BarcodeResult injector, QRCameraActivity bindView) {
        this.type = 8; this.dataReceiver = injector; this.data = bindView;
    }

    public DataDispatcher(RewardCategoryActivityV2 ui, List injector) {
        this.type = 7; this.dataReceiver = ui; this.data = injector;
    }

    public DataDispatcher(ValleRixFragmentV2 animation, List injector) {
        this.type = 6; this.dataReceiver = animation; this.data = injector;
    }

    public DataDispatcher(LoyaltyFavoriteFragmentV2 dispatch, List injector) {
        this.type = 5; this.dataReceiver = dispatch; this.data = injector;
    }
    public DataDispatcher(LinkWebActivity dispatch, List injector) {
        this.type = 4; this.dataReceiver = dispatch; this.data = injector;
    }
    public DataDispatcher(HomeFragment activity, FragmentHomeV2Binding data) {
        this.type = 1; this.dataReceiver = activity; this.data = data;
    }

    public DataDispatcher(SolnoNiaFragment activity, SolnoNiaDomainModel data) {
        this.type = 2; this.dataReceiver = activity; this.data = data;
    }

    public DataDispatcher(InboxFragment activity, InboxDomainModel data) {
        this.type = 3; this.dataReceiver = activity; this.data = data;
    }

    public DataDispatcher(GamesActivity home, List data) {
        this.type = 0; this.dataReceiver = home; this.data = data;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 : {
                GamesActivity gamesActivity = (GamesActivity) this.dataReceiver;
                List gamesData = (List) this.data;
                // Cases 0, 4, 5, 6 and 7 pass their list through unchanged.
                gamesActivity.handleState(Resource.success(gamesData));
                return;
            } case 1 :{
                HomeFragment fragment = (HomeFragment) dataReceiver;
                FragmentHomeV2Binding homeBinding = (FragmentHomeV2Binding) data;
                try {
                    // Logged-in users are sent to SubscriptionActivity on tap, others to
                    // LoginActivity; the target is fixed when this runs, so a later login does not
                    // change it until this case runs again.
                    if(fragment.isUserLoggedIn()) {
                        FrameLayoutAnimation fab = homeBinding.fab;
                        fragment.setNavigateOnClick(fab, SubscriptionActivity.class);
                    } else {
                        FrameLayoutAnimation fab = homeBinding.fab;
                        fragment.setNavigateOnClick(fab, LoginActivity.class);
                    }
                    // The touch and position listeners are attached whichever branch was taken.
                    homeBinding.fab.setTouchListener(TouchAnimationListener.homeScaleTouch);
                    homeBinding.fab.setOnPositionListener(new HomeAnimationCallback(fragment, homeBinding));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            } case 2: {
                SolnoNiaFragment hpm = (SolnoNiaFragment) dataReceiver;
                SolnoNiaDomainModel response = (SolnoNiaDomainModel) data;
                // A null adapter means the new page is silently dropped, though the post below
                // still runs.
                FeedAdapter adapter = hpm.getAdapter();
                if (adapter != null) {
                    Collection newItems = response.getData();
                    // The old size is the insertion start: with 10 items and 5 new ones, the
                    // adapter gets notifyItemRangeInserted(10, 5), so only the appended rows are
                    // bound instead of the whole list.
                    int start = adapter.getItems().size();
                    adapter.getItems().addAll(newItems);
                    adapter.notifyItemRangeInserted(start, newItems.size());
                }
                ViewGroup viewGroup = hpm.rvRewards;
                if (viewGroup != null) {
                    // Queues ActionRunnable on the view's message queue so it runs after this
                    // dispatch returns, and only when rvRewards is not null.
                    viewGroup.post(new ActionRunnable(hpm));
                }
                return;
            } case 3: {
                InboxFragment inboxFragment = (InboxFragment) dataReceiver;
                InboxDomainModel  inboxDomainModel = (InboxDomainModel) data;
                // Only the items kept by filterNewItems reach handleState, wrapped as a success.
                inboxFragment.handleState(Resource.success(inboxFragment.filterNewItems(inboxDomainModel.getData())));
                return;
            } case 4: {
                LinkWebActivity linkWebActivity = (LinkWebActivity) dataReceiver;
                List linkWebData = (List) data;
                linkWebActivity.handleState(Resource.success(linkWebData));
                return;
            } case 5: {
                LoyaltyFavoriteFragmentV2 loyaltyFavoriteFragmentV2 = (LoyaltyFavoriteFragmentV2) dataReceiver;
                List favoriteResponses = (List) data;
                loyaltyFavoriteFragmentV2.handleState(Resource.success(favoriteResponses));
                return;
            } case 6: {
                ValleRixFragmentV2 valleRixFragmentV2 = (ValleRixFragmentV2) dataReceiver;
                List data1 = (List) data;
                valleRixFragmentV2.handleState(Resource.success(data1));
                return;
            } case 7: {
                RewardCategoryActivityV2 rewardCategoryActivityV2 = (RewardCategoryActivityV2) dataReceiver;
                List checkVoucherResponses = (List) data;
                rewardCategoryActivityV2.handleState(Resource.success(checkVoucherResponses));
                return;
            } case 8: {
                // Swapped relative to the field names, matching the type 8 constructor.
                QRCameraActivity cameraActivity = (QRCameraActivity) this.data;
                BarcodeResult data1 = (BarcodeResult) dataReceiver;

                try {
                    Gson gson = new Gson();
                    // A null BarcodeResult yields a null string; Gson returns null for null input,
                    // so qrCode.getMerchantId() then throws and the catch below handles it like
                    // malformed JSON.
                    String qrContent = data1 != null ? data1.getResult().getText() : null;
                    QrCode qrCode = gson.fromJson(qrContent, QrCode.class);
                    // The request takes merchant id, code, reward id and branch id from the QR
                    // payload, while useVoucher also receives the reward id held by the activity.
                    UseVoucherRequest request = new UseVoucherRequest(qrCode.getMerchantId(), qrCode.getCode(), qrCode.getRewardId(), qrCode.getBranchId());
                    QRCameraViewModel viewModel = cameraActivity.getViewModel();
                    viewModel.useVoucher(cameraActivity.getRewardId(), request);
                } catch (Exception ex) {
                    cameraActivity.showToastWithDefaults(cameraActivity.getString(R.string.error_data_not_found), android.widget.Toast.LENGTH_SHORT);
                    cameraActivity.getBinding().zxingBarcodeScanner.getBarcodeView().resume();
                }
                return;
            }

            case 9: {
                ExpiredCategoryFragmentV2 expiredCategoryFragmentV2 = (ExpiredCategoryFragmentV2) dataReceiver;
                List expiredData = (List) data;
                // Same pattern as case 3: the list goes through the receiver's filterNewItems
                // before handleState; cases 10 and 11 do the same.
                expiredCategoryFragmentV2.handleState(Resource.success(expiredCategoryFragmentV2.filterNewItems(expiredData)));
                return;
            } case 10: {
                UsedCategoryFragmentV2 usedCategoryFragmentV2 = (UsedCategoryFragmentV2) dataReceiver;
                List data1 = (List) data;
                usedCategoryFragmentV2.handleState(Resource.success(usedCategoryFragmentV2.filterNewItems(data1)));
                return;
            } case 11: {
                VoucherCategoryFragmentV2 voucherCategoryFragmentV2 = (VoucherCategoryFragmentV2) dataReceiver;
                List voucherCategoryDomainModels = (List) data;
                voucherCategoryFragmentV2.handleState(Resource.success(voucherCategoryFragmentV2.filterNewItems(voucherCategoryDomainModels)));
                return;
            } case 12: {
                PointHistoryActivity pointHistoryActivity = (PointHistoryActivity) dataReceiver;
                HistoryPointDomainModel data1 = (HistoryPointDomainModel) data;
                // The history list is cast to a raw Collection before wrapping; case 13 does the
                // same for the fragment, and case 14 for the city data.
                pointHistoryActivity.handleState(Resource.success((Collection) data1.getHistoryList()));
                return;
            } case 13: {
                PointHistoryFragment pointHistoryFragment = (PointHistoryFragment) dataReceiver;
                HistoryPointDomainModel historyPointDomainModel = (HistoryPointDomainModel) data;
                pointHistoryFragment.handleState(Resource.success((Collection) historyPointDomainModel.getHistoryList()));
                return;
            } case 14: {
                WifiRegionActivityV2 wifiRegionActivity = (WifiRegionActivityV2) dataReceiver;
                WifiCityDomainModel wifiData = (WifiCityDomainModel) data;
                wifiRegionActivity.handleState(Resource.success((Collection) wifiData.getData()));
                return;
            } default: {
                WifiZoneActivity wifiZoneActivity = (WifiZoneActivity) dataReceiver;
                List wifiZoneDomainData = (List) data;
                wifiZoneActivity.handleState(Resource.success(wifiZoneDomainData));
                return;
            }
        }
    }
}
