/*
 * Adapts single-method callbacks from media, Firebase, Play services, map, location, reactive and
 * fragment APIs onto one class. A constructor stores the object the callback acts on in target and
 * records which constructor ran in kind. Most interface methods ignore kind, cast target to the
 * one type they serve, and either forward to a static helper on that type or run the screen logic
 * inline. onFragmentResult, accept and invoke serve several targets and switch on kind to pick a
 * branch. Because target is cast unchecked, register an instance only for the callback matching
 * the constructor that built it, or a ClassCastException follows.
 */
package app.cctv.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Display;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.sucho.placepicker.AddressData;
import com.yandex.mobile.ads.exo.metadata.Metadata;
import com.yandex.mobile.ads.impl.ad0;
import com.yandex.mobile.ads.impl.cf1;
import com.yandex.mobile.ads.impl.ec0;
import com.yandex.mobile.ads.impl.fz0;
import com.yandex.mobile.ads.impl.gt0;
import com.yandex.mobile.ads.impl.jc0;
import com.yandex.mobile.ads.impl.jt0;
import com.yandex.mobile.ads.impl.kv0;
import com.yandex.mobile.ads.impl.lh1;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.mw_2;
import com.yandex.mobile.ads.impl.ne1;
import com.yandex.mobile.ads.impl.nv0;
import com.yandex.mobile.ads.impl.oi1;
import com.yandex.mobile.ads.impl.pt_2;
import com.yandex.mobile.ads.impl.uf_2;
import com.yandex.mobile.ads.impl.vu_2;
import com.yandex.mobile.ads.impl.vw_2;
import com.yandex.mobile.ads.impl.xm_2;

import id.co.braretro.base.BaseAdapterRecyclerView;
import app.format.ResultCallback;
import app.ui.WidgetHost;
import id.co.cyvaren.databinding.ActivityCctvRouteCreateBinding;
import app.common.LocationLiveData;
import app.util6.ArrayUtils;
import data.model.AdsListModel;
import rx.state.Resource;

import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.presentation.cctvall.CctvAllFragment;
import id.co.cyvaren.presentation.gardevo.GardeVoViewModel;
import id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteFragment;
import id.co.cyvaren.presentation.cctvlist.CctvListFragment;
import id.co.cyvaren.presentation.cctvmaps.CctvMapsFragmentV2;
import id.co.cyvaren.presentation.cctvnear.CctvNearFragment;
import id.co.cyvaren.presentation.cctvplayer.CctvPlayerViewModel;
import id.co.cyvaren.presentation.cctvroute.CctvRouteViewModel;
import id.co.cyvaren.presentation.cctvroutecreate.CctvRouteCreateActivity;
import id.co.cyvaren.presentation.cctvroutecreate.contract.PlaceResult;

import java.util.List;
import java.util.Map;

/**
 * Implements every callback interface at once so one object type can be handed to any of them.
 * Only the methods matching the stored target's type may actually be invoked on a given instance.
 */
public final class CallbackDispatcher implements com.google.android.exoplayer2.source.m_2.a_2, com.google.android.exoplayer2.source.rtsp.i_2.c_2, ab.e_2.a_2, AnalyticsEventLogger, Deferred.DeferredHandler, OnFailureListener, SuccessContinuation, com.smartadserver.android.library.coresdkdisplay.vast.k_2.d_2, evaluation.VariableProvider, ot.h_2.a_2, ot.q_2.a_2, fz0.b_2, oi1, uf_2.d_2, jc0.f_2, lh1.b_2.a_2, kv0.a_2, m90.a_2, OnCompleteListener, FragmentResultListener, io.reactivex.functions.Consumer, io.reactivex.functions.BiFunction, ResultCallback {
    /**
     * Tag set by the constructor, a distinct value from 0 to 29 for each of the thirty
     * constructors. Only onFragmentResult, accept and invoke read it, and each treats any kind not
     * named in its cases as its default target type.
     */
    public final int kind;

    /**
     * Object every callback acts on. It is fixed at construction and cast by each method to the
     * type that method expects, so its runtime type must agree with kind.
     */
    public final Object target;


    /**
     * Each constructor only records the target and its kind and validates nothing. A null target
     * is stored and fails later, at the first null check or dereference in the callback.
     */
    public CallbackDispatcher(cb.n_2 target) {
        this.kind = 0;
        this.target = target;
    }

    public CallbackDispatcher(RtspMediaSource target) {
        this.kind = 1;
        this.target = target;
    }

    public CallbackDispatcher(AnalyticsDeferredProxy target) {
        this.kind = 3;
        this.target = target;
    }

    public CallbackDispatcher(AndroidAuthTokenProvider target) {
        this.kind = 4;
        this.target = target;
    }

    public CallbackDispatcher(RemoteConfigManager target) {
        this.kind = 5;
        this.target = target;
    }

    public CallbackDispatcher(ConfigFetchHandler.FetchResponse target) {
        this.kind = 6;
        this.target = target;
    }

    /**
     * Kind 19 is never matched by a case label; invoke reaches the Metadata target through its
     * default branch.
     */
    public CallbackDispatcher(Metadata target) {
        this.kind = 19;
        this.target = target;
    }

    public CallbackDispatcher(com.yandex.mobile.ads.exo.offline.c_2 target) {
        this.kind = 11;
        this.target = target;
    }

    public CallbackDispatcher(ad0 target) {
        this.kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(lh1 target) {
        this.kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(mw_2 target) {
        this.kind = 13;
        this.target = target;
    }

    public CallbackDispatcher(ne1 target) {
        this.kind = 12;
        this.target = target;
    }

    public CallbackDispatcher(vu_2 target) {
        this.kind = 16;
        this.target = target;
    }

    public CallbackDispatcher(vw_2 target) {
        this.kind = 14;
        this.target = target;
    }

    public CallbackDispatcher(xm_2 target) {
        this.kind = 18;
        this.target = target;
    }

    public CallbackDispatcher(ic.c_2 target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Kind 21 selects the onFragmentResult branch that passes the keyword on to this fragment's
     * children.
     */
    public CallbackDispatcher(CctvAllFragment target) {
        this.kind = 21;
        this.target = target;
    }

    /**
     * Kind 22 is the only case in accept; every other kind that reaches accept is handled as a
     * CctvRouteViewModel.
     */
    public CallbackDispatcher(GardeVoViewModel target) {
        this.kind = 22;
        this.target = target;
    }

    public CallbackDispatcher(CctvFavoriteFragment target) {
        this.kind = 23;
        this.target = target;
    }

    public CallbackDispatcher(CctvListFragment target) {
        this.kind = 24;
        this.target = target;
    }

    public CallbackDispatcher(CctvMapsFragmentV2 target) {
        this.kind = 25;
        this.target = target;
    }

    /**
     * Kind 26 is not tested anywhere. onFragmentResult handles CctvNearFragment in its default
     * branch, so any kind outside 21, 23, 24 and 25 lands there.
     */
    public CallbackDispatcher(CctvNearFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public CallbackDispatcher(CctvPlayerViewModel target) {
        this.kind = 27;
        this.target = target;
    }

    /**
     * Kind 28 is served by the default branch of accept, which casts target to CctvRouteViewModel.
     */
    public CallbackDispatcher(CctvRouteViewModel target) {
        this.kind = 28;
        this.target = target;
    }

    public CallbackDispatcher(CctvRouteCreateActivity target) {
        this.kind = 29;
        this.target = target;
    }

    public CallbackDispatcher(String target) {
        this.kind = 7;
        this.target = target;
    }

    public CallbackDispatcher(ot.b_2 target) {
        this.kind = 9;
        this.target = target;
    }

    public CallbackDispatcher(WidgetHost target) {
        this.kind = 10;
        this.target = target;
    }

    public CallbackDispatcher(subscription.VariableController target) {
        this.kind = 8;
        this.target = target;
    }

    /**
     * Used only through onComplete, which ignores kind and always casts target to
     * LocationLiveData.
     */
    public CallbackDispatcher(LocationLiveData target) {
        this.kind = 20;
        this.target = target;
    }

    /**
     * Combines the sticky and in-stream Resources into one AdsListModel and posts it to the view
     * model's banner LiveData. postValue is used, so this may run on any thread, and observers
     * receive the model later on the main thread. Worked cases: sticky Success with in-stream
     * Loading posts nothing; sticky Error with in-stream Success posts a model whose featured list
     * is set and whose ads list is left unset; both Success posts both lists. The return value is
     * always Unit.
     */
    @Override
    public Object apply(Object first, Object second) {
        CctvPlayerViewModel viewModel = (CctvPlayerViewModel) this.target;
        Resource sticky = (Resource) first;
        Resource inStream = (Resource) second;
        // Kotlin-style null checks: any null argument throws before the model is built, and the
        // message names the parameter.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sticky, "sticky");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inStream, "inStream");
        AdsListModel items = new AdsListModel();
        // Items are only published once the in-stream list has loaded
        if (sticky instanceof Resource.Success) {
            items.setAds((List) ((Resource.Success) sticky).data);
            if (inStream instanceof Resource.Success) {
                items.setFeaturedAds((List) ((Resource.Success) inStream).data);
                viewModel.getAdsBannersLiveData().postValue(items);
            }
        } else if (inStream instanceof Resource.Success) {
            items.setFeaturedAds((List) ((Resource.Success) inStream).data);
            viewModel.getAdsBannersLiveData().postValue(items);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Looks up a variable by name in the controller held as target. An unknown name yields null
     * rather than an exception, and a found variable yields whatever its b() returns.
     */
    @Override
    public Object get(String variableName) {
        subscription.VariableController variableController = (subscription.VariableController) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variableController, "$variableController");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variableName, "variableName");
        com.yandex.div.data.a_2 variable = variableController.getVariable(variableName);
        return variable == null ? null : variable.b();
    }

    /**
     * Receives a search keyword posted under a request key, which is ignored, and applies it to
     * whichever list screen built this instance. In every branch, a missing "keyword" entry
     * becomes an empty string. Kind 21 stores the keyword and always re-publishes it. The other
     * branches store it but reload only when it is non-empty, so an empty keyword updates the
     * field and leaves the shown list untouched.
     */
    @Override // androidx.fragment.app.b0_2
    public void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 21: {
                CctvAllFragment fragment = (CctvAllFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
                // getString returns null when the key is absent. The fallback keeps keyword
                // non-null for the bundleOf call below.
                String var3 = bundle.getString("keyword");
                if (var3 == null) {
                    var3 = "";
                }
                fragment.keyword = var3;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                kotlin.Pair[] pairs = new kotlin.Pair[1];
                pairs[0] = new kotlin.Pair<>("keyword", fragment.keyword);
                // Re-sends the keyword to child fragments under "KEYWORD_SEARCH" even when it is
                // empty, so a cleared search reaches them too.
                childFragmentManager.setFragmentResult("KEYWORD_SEARCH", androidx.core.os.BundleKt.bundleOf(pairs));
                return;
            }
            case 23: {
                CctvFavoriteFragment fragment = (CctvFavoriteFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
                String var4 = bundle.getString("keyword");
                if (var4 == null) {
                    var4 = "";
                }
                fragment.keyword = var4;
                // Example: keyword "cam" has length 3, so the adapter is emptied and notified and
                // the views are rebuilt. An empty keyword returns with the old items still shown.
                if ((true ^ (fragment.keyword.length() <= 0))) {
                    // adapter2 may be null before the list is set up. In that case clearing and
                    // notifying are each skipped, and initViews still runs.
                    BaseAdapterRecyclerView baseAdapterRecyclerView = fragment.adapter2;
                    if (baseAdapterRecyclerView != null) {
                        baseAdapterRecyclerView.items.clear();
                    }
                    RecyclerView.Adapter adapter = fragment.adapter2;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    fragment.initViews();
                    return;
                }
                return;
            }
            case 24: {
                CctvListFragment fragment = (CctvListFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
                String var5 = bundle.getString("keyword");
                if (var5 == null) {
                    var5 = "";
                }
                fragment.keyword = var5;
                // resetList and setRefreshAfterLoad(true) run before initViews, so the views are
                // rebuilt only after the list has been reset.
                if ((fragment.keyword.length() > 0)) {
                    fragment.resetList();
                    fragment.setRefreshAfterLoad(true);
                    fragment.initViews();
                    return;
                }
                return;
            }
            case 25: {
                CctvMapsFragmentV2 fragment = (CctvMapsFragmentV2) this.target;
                int indx4 = CctvMapsFragmentV2.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
                String var6 = bundle.getString("keyword");
                if (var6 == null) {
                    var6 = "";
                }
                fragment.setSearchKeyword(var6);
                // Only a non-empty keyword triggers loadCctvData; the keyword is stored through
                // the setter either way.
                if ((!(fragment.getSearchKeyword().length() <= 0))) {
                    fragment.loadCctvData();
                }
                return;
            }
            // Handles kind 26 and every other kind not listed above, casting target to
            // CctvNearFragment.
            default: {
                CctvNearFragment fragment = (CctvNearFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
                String var7 = bundle.getString("keyword");
                if (var7 == null) {
                    var7 = "";
                }
                fragment.setKeyword(var7);
                if ((true ^ (fragment.getKeyword().length() <= 0))) {
                    fragment.resetList();
                    fragment.initViews();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Turns a premium-status Resource into view-model state for the screen that built this
     * instance. A Success publishes that user's isPremium flag, and any other Resource, such as a
     * loading or error result, is published as not premium. Each branch then sets a follow-up
     * state immediately after. setValue is used, so this must run on the main thread or LiveData
     * throws.
     */
    @Override
    public void accept(Object danaRinci) {
        switch (this.kind) {
            case 22: {
                Resource res = (Resource) danaRinci;
                GardeVoViewModel viewModel = (GardeVoViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (res instanceof Resource.Success) {
                    // The Success data is cast to UserIsPremiumDomainModel; a Success carrying any
                    // other type throws ClassCastException here.
                    GardeVoViewModel.UiState.ShowPremium stateCct = new GardeVoViewModel.UiState.ShowPremium(((UserIsPremiumDomainModel) ((Resource.Success) res).data).isPremium());
                    viewModel.getState().setValue(stateCct);
                    MutableLiveData<GardeVoViewModel.UiState> w = viewModel.getState();
                    // ClearEvent is set after ShowPremium, so an observer that reads the current
                    // value later sees ClearEvent rather than the premium state.
                    GardeVoViewModel.UiState.ClearEvent ce = GardeVoViewModel.UiState.ClearEvent.INSTANCE;
                    w.setValue(ce);
                    viewModel.getState().setValue(ce);
                    viewModel.getState().setValue(ce);
                    return;
                }
                // A loading, error or any other non-Success resource is reported as not premium,
                // followed by ClearEvent.
                GardeVoViewModel.UiState.ShowPremium stateCct = new GardeVoViewModel.UiState.ShowPremium(false);
                viewModel.getState().setValue(stateCct);
                viewModel.getState().setValue(GardeVoViewModel.UiState.ClearEvent.INSTANCE);
                return;
            }
            // Default branch for kind 28 and any kind other than 22, with target cast to
            // CctvRouteViewModel.
            default: {
                Resource res = (Resource) danaRinci;
                CctvRouteViewModel viewModel = (CctvRouteViewModel) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                if (res instanceof Resource.Success) {
                    viewModel.getState().setValue(new CctvRouteViewModel.State.OnUpdateStatus(((UserIsPremiumDomainModel) ((Resource.Success) res).data).isPremium()));
                    // Idle follows OnUpdateStatus, so Idle is what the LiveData holds afterwards.
                    viewModel.getState().setValue(CctvRouteViewModel.State.Idle.INSTANCE);
                    return;
                }
                viewModel.getState().setValue(new CctvRouteViewModel.State.OnUpdateStatus(false));
                viewModel.getState().setValue(CctvRouteViewModel.State.Idle.INSTANCE);
                return;
            }
        }
    }

    /**
     * Forwards the Deferred provider, together with the stored target, to the static
     * AndroidAuthTokenProvider.a; kind is not consulted.
     */
    @Override
    public void handle(Provider provider) {
        AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) target, provider);
    }

    /**
     * Switches on kind to choose which static pt_2 helper receives the target and the event
     * object, cast to gt0.b_2. Kinds 17 and 18 have their own cases. Kind 19 and any other kind go
     * to the default, which casts target to Metadata.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 17:
                pt_2.A((ad0)target, (gt0.b_2)obj);
                return;
            case 18:
                pt_2.b_2.h((xm_2)this.target, (gt0.b_2)obj);
                return;
            default:
                pt_2.b_2.f((Metadata)target, (gt0.b_2)obj);
                return;
        }
    }

    /**
     * Forwards source and index, with the stored target, to the static c_2.b; kind is ignored.
     */
    @Override
    public void a(fz0 source, int index) {
        com.yandex.mobile.ads.exo.offline.c_2.b((com.yandex.mobile.ads.exo.offline.c_2) target, source, index);
    }

    /**
     * Forwards the event name and parameters, along with the stored proxy, to the static
     * AnalyticsDeferredProxy.b.
     */
    @Override
    public void logEvent(String name, Bundle params) {
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) target, name, params);
    }

    /**
     * Passes the failed task's exception, together with the stored manager, to the static
     * RemoteConfigManager.b.
     */
    @Override
    public void onFailure(Exception exception) {
        RemoteConfigManager.b((RemoteConfigManager) target, exception);
    }

    /**
     * Continuation step: the previous task's result must be a ConfigContainer. It is passed with
     * the stored fetch response to ConfigFetchHandler.d, whose Task becomes the next step in the
     * chain.
     */
    @Override
    public Task then(Object pAwq) {
        return ConfigFetchHandler.d((ConfigFetchHandler.FetchResponse) target, (ConfigContainer) pAwq);
    }

    /**
     * Returns the kv0 built by nv0.a_2.b from the stored vu_2 target and the input.
     */
    @Override
    public kv0 a(jt0 input) {
        return nv0.a_2.b((vu_2) target, input);
    }

    /**
     * Hands the Display and the stored lh1 to the static lh1.a.
     */
    @Override
    public void a(Display display) {
        lh1.a((lh1) target, display);
    }

    /**
     * Returns the Map produced by cf1.c for the stored ne1 target.
     */
    @Override
    public Map a() {
        return cf1.c((ne1) target);
    }

    /**
     * Returns the int from jc0.f for the stored vw_2 target and the argument, which must be an
     * ec0.
     */
    @Override
    public int a(Object obj) {
        return jc0.f((vw_2) target, (ec0) obj);
    }

    /**
     * Returns WidgetHost.resolveValue for the stored host.
     */
    @Override
    public int d() {
        return WidgetHost.resolveValue((WidgetHost) target);
    }

    /**
     * Delegates to the stored mw_2's own a(long) and returns its result unchanged.
     */
    @Override
    public long a(long value) {
        return ((mw_2) target).a(value);
    }

    /**
     * Handles the place-picker result for CctvRouteCreateActivity. Result code -1,
     * Activity.RESULT_OK, fills the start or destination field depending on isSourceSelection,
     * replaces that end's marker, moves the camera and then refreshes the route buttons. Code 2
     * logs the Autocomplete status and shows an error toast. Any other code, such as 0 for a
     * cancel, does nothing.
     */
    @Override
    public void onResult(Object value) {
        PlaceResult result = (PlaceResult) value;
        CctvRouteCreateActivity activity = (CctvRouteCreateActivity) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        int resultcode = result.resultCode;
        if (resultcode == -1) {
            Intent data = result.dataIntent;
            AddressData selectedAddress = null;
            if (data != null) {
                // getParcelableExtra returns null when the intent lacks "ADDRESS_INTENT", and the
                // check below turns that into the failed-location toast.
                selectedAddress = (AddressData) data.getParcelableExtra("ADDRESS_INTENT");
            }
            // Requires a picked address whose list e is non-null and non-empty, so the get(0)
            // calls below cannot go out of range.
            if (selectedAddress != null && selectedAddress.e != null && (!selectedAddress.e.isEmpty())) {

                if (activity.isSourceSelection) {
                    String address;

                    // Set Source Location
                    android.location.Address firstAddress;
                    ActivityCctvRouteCreateBinding binding = activity.getBinding();
                    List addresses = selectedAddress.e;
                    // Only the first address's first address line is shown. A null element or null
                    // line falls through to the failure toast.
                    if (addresses != null && (firstAddress = (android.location.Address) addresses.get(0)) != null) {
                        address = firstAddress.getAddressLine(0);
                    } else {
                        address = null;
                    }
                    if (address != null) {
                        binding.etStartLocation.setText(address);
                        // Fields c and d of the picked address are passed as latitude and
                        // longitude.
                        activity.sourceLatLng = new LatLng(selectedAddress.c, selectedAddress.d);
                        Object[] logArgs = new Object[]{String.valueOf(activity.sourceLatLng)};
                        timber.log.Timber.d("Start Location: %s", logArgs);

                        // Update source marker on map
                        Marker startMarker = activity.startMarker;
                        // The previous start marker is removed first, so repeated picks leave a
                        // single start marker on the map. A RuntimeRemoteException from the map
                        // service is rethrown unchanged.
                        if (startMarker != null) {
                            try {
                                startMarker.remove();
                            } catch (RuntimeRemoteException e) {
                                throw e;
                            }
                        }
                        GoogleMap googleMap = activity.googleMap;
                        // googleMap is a late-initialised property, so a pick that arrives before
                        // it is assigned throws UninitializedPropertyAccessException here.
                        if (googleMap == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                            throw null;
                        }
                        Marker marker = ArrayUtils.INSTANCE.addMarker(googleMap, activity.sourceLatLng, ArrayUtils.INSTANCE.markerIcon(activity, id.co.cyvaren.R.drawable.marker_start_position));
                        activity.startMarker = marker;
                        marker.setTitle("Start Location");

                        // Move camera to marker
                        GoogleMap googleMap2 = activity.googleMap;
                        if (googleMap2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                            throw null;
                        }
                        // The camera first jumps to the point at zoom 17 through MapCameraHelper,
                        // then animateCamera is asked for the same point and zoom.
                        MapCameraHelper.moveCamera(activity.sourceLatLng, activity.sourceLatLng, 17.0f, googleMap2);
                        GoogleMap googleMap3 = activity.googleMap;
                        if (googleMap3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                            throw null;
                        }
                        LatLng samlatlng = activity.sourceLatLng;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(samlatlng);
                        googleMap3.animateCamera(CameraUpdateFactory.newLatLngZoom(samlatlng, 17.0f));
                    } else {
                        // Shown when no address line could be read; the stored source point and
                        // marker are left as they were.
                        activity.showToastWithDefaults(activity.getString(id.co.cyvaren.R.string.failed_to_select_sorce), 0);
                    }
                } else {
                    // The destination branch mirrors the source branch, writing destinationLatLng,
                    // endMarker and the destination field instead.
                    String address;
                    // Set Destination Location
                    android.location.Address firstAddress;
                    ActivityCctvRouteCreateBinding binding = activity.getBinding();
                    List addresses = selectedAddress.e;
                    if (addresses != null && (firstAddress = (android.location.Address) addresses.get(0)) != null) {
                        address = firstAddress.getAddressLine(0);
                    } else {
                        address = null;
                    }
                    if (address != null) {
                        binding.etDestinationLocation.setText(address);
                        activity.destinationLatLng = new LatLng(selectedAddress.c, selectedAddress.d);
                        Object[] logArgs = new Object[]{String.valueOf(activity.destinationLatLng)};
                        timber.log.Timber.d("Destination Location: %s", logArgs);

                        // Update destination marker on map
                        Marker endMarker = activity.endMarker;
                        if (endMarker != null) {
                            try {
                                endMarker.remove();
                            } catch (RuntimeRemoteException e) {
                                throw e;
                            }
                        }
                        GoogleMap googleMap = activity.googleMap;
                        if (googleMap == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                            throw null;
                        }
                        Marker marker = ArrayUtils.INSTANCE.addMarker(googleMap, activity.destinationLatLng, ArrayUtils.INSTANCE.markerIcon(activity, id.co.cyvaren.R.drawable.marker_end_position));
                        activity.endMarker = marker;
                        marker.setTitle("Destination Location");

                        // Move camera to marker
                        GoogleMap googleMap2 = activity.googleMap;
                        if (googleMap2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                            throw null;
                        }
                        MapCameraHelper.moveCamera(activity.destinationLatLng, activity.destinationLatLng, 17.0f, googleMap2);
                        GoogleMap googleMap3 = activity.googleMap;
                        if (googleMap3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("googleMap");
                            throw null;
                        }
                        LatLng desInatlng = activity.destinationLatLng;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(desInatlng);
                        googleMap3.animateCamera(CameraUpdateFactory.newLatLngZoom(desInatlng, 17.0f));
                    } else {
                        activity.showToastWithDefaults(activity.getString(id.co.cyvaren.R.string.failed_to_select_destination), 0);
                    }
                }

                // Update UI
                activity.updateRouteButtons();

            } else {
                // Reached when the intent, its extra or the address list is missing or empty.
                activity.showToastWithDefaults(activity.getString(id.co.cyvaren.R.string.failed_to_get_location), 0);
            }
        } else if (resultcode == 2) {
            Intent data = result.dataIntent;
            if (data != null) {
                Status status = Autocomplete.getStatusFromIntent(data);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(status, "getStatusFromIntent(result.dataIntent)");
                Object[] logArgs = new Object[]{status.getStatusMessage()};
                timber.log.Timber.d("Start Location: %s", logArgs);
            }
            activity.showToastWithDefaults(activity.getString(id.co.cyvaren.R.string.error_set_source_location_failed), 0);
        }
    }

    /**
     * Completion of the location-settings check starts location updates. The task's outcome is not
     * read, so updates are requested whether the check succeeded or failed. Nothing happens when
     * the request, callback or fused client is null. Looper.myLooper() ties delivery of updates to
     * the looper of the thread running this callback.
     */
    @Override
    public void onComplete(Task task) {
        LocationLiveData locationLiveData = (LocationLiveData) target;
        int indx = LocationLiveData.DEFAULT_STATE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationLiveData, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "it");
        Object[] parameters = new Object[0];
        timber.log.Timber.d("location checklocation setting complete", parameters);
        Object[] parameters2 = new Object[0];
        timber.log.Timber.d("location checklocation request update", parameters2);
        LocationRequest locationRequest = locationLiveData.getLocationRequest();
        if (locationRequest == null || locationLiveData.getLocationCallback() == null) {
            return;
        }
        FusedLocationProviderClient client = locationLiveData.getFusedLocationClient();
        if (client == null) {
            return;
        }
        // These checkNotNull calls repeat the null checks above; the callback getter is called a
        // second time here.
        LocationRequest request = locationRequest;
        kotlin.jvm.internal.Intrinsics.checkNotNull(request);
        LocationCallback callback = locationLiveData.getLocationCallback();
        kotlin.jvm.internal.Intrinsics.checkNotNull(callback);
        client.requestLocationUpdates(request, callback, Looper.myLooper());
    }

}
