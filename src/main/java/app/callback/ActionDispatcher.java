/*
 * Bundles many unrelated one-shot callbacks into a single class. Each constructor records a
 * distinct kind from 0 to 28 and two captured objects. Whichever listener method the caller then
 * invokes casts first and second back to that constructor's types and forwards them, with the
 * call's own arguments, to a handler. Most methods serve one kind and never read the tag; accept
 * and invoke switch on it, and a(int, v91, int[]) tests it for 19. A cast that does not match
 * throws ClassCastException, so each instance must only be handed to the interface that fits its
 * constructor.
 */
package app.callback;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.listeners.BaseViewModel;

import app.binding2.HomeBinding;

import billing.SubscriptionBillingClient;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.components.OptionalProvider;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.send.ReportQueue;
import com.google.firebase.database.connection.ConnectionTokenProvider;
import com.google.firebase.database.core.Context;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.yandex.mobile.ads.exo.metadata.Metadata;
import com.yandex.mobile.ads.impl.ac1;
import com.yandex.mobile.ads.impl.ad0;
import com.yandex.mobile.ads.impl.ct0;
import com.yandex.mobile.ads.impl.fo_2;
import com.yandex.mobile.ads.impl.g20_2;
import com.yandex.mobile.ads.impl.gt0;
import com.yandex.mobile.ads.impl.i20_2;
import com.yandex.mobile.ads.impl.im_2;
import com.yandex.mobile.ads.impl.ji1;
import com.yandex.mobile.ads.impl.k9_2;
import com.yandex.mobile.ads.impl.lp_2;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.nw_2;
import com.yandex.mobile.ads.impl.oi1;
import com.yandex.mobile.ads.impl.om_2;
import com.yandex.mobile.ads.impl.p21;
import com.yandex.mobile.ads.impl.re_2;
import com.yandex.mobile.ads.impl.rf_2;
import com.yandex.mobile.ads.impl.sa1;
import com.yandex.mobile.ads.impl.v91;
import com.yandex.mobile.ads.impl.xm_2;
import com.yandex.mobile.ads.impl.zc0;
import com.yandex.mobile.ads.impl.zp_2;

import app.util6.ViewExtensionsKt;

import ui.factory.BindView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel;
import id.co.cyvaren.presentation.cctvlist.CctvListViewModel;
import id.co.cyvaren.presentation.cctvnear.CctvNearViewModel;
import id.co.cyvaren.presentation.home.HomeFragment;

import injection.ProviderModule;

import data.model.AdsDataModel;

import navigation.ScrollCallbacks;

import queue.Callback;
import events.CallbackQueue;

import io.reactivex.functions.Consumer;

import rx.state.Resource;

import task.TaskHandler;

import text.StringUtils;

import app.ui.Handler2;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds the two captured values of one of several small callbacks; {@code kind} tells which
 * callback this instance stands for and so how {@code first} and {@code second} are used.
 */
public final class ActionDispatcher implements CallbackQueue.EventInvoker, CallbackQueue.FlushListener,
        Deferred.DeferredHandler, TaskHandler,
        ConnectionTokenProvider, Continuation, Handler2.ResultListener, m90.a_2,
        m90.b_2, lp_2.g_2.a_2, oi1, i20_2.a_2,
        rf_2, Consumer, NestedScrollView.OnScrollChangeListener {
    /**
     * Set once by the chosen constructor. accept, invoke and a(int, v91, int[]) branch on it; the
     * other methods assume it.
     */
    public final int kind;
    /**
     * Its real type depends on kind, for example HomeFragment for 28 or Purchase for 24. Every
     * method casts it back before use.
     */
    public final Object first;
    /**
     * Paired with first by the same constructor and cast back the same way.
     */
    public final Object second;

    /**
     * Serves kind 28: hides home-screen overlays while content scrolls down and restores them when
     * the view is back at the very top. Example: oldScrollY 120 to scrollY 200 fades them out, 40
     * to 0 fades them in, and 200 to 150 changes nothing, because upward scrolling short of the
     * top matches neither test.
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, final int scrollY, int oldScrollX, final int oldScrollY) {
        HomeFragment homeFragment = (HomeFragment) this.first;
        HomeBinding homeBinding = (HomeBinding) this.second;
        // The top check below is a separate if, not an else, so a jump straight to 0 from a larger
        // value takes only the restore path.
        if (scrollY > oldScrollY) {
            // mainActivity is null-checked, and the fades below still run when it is null.
            ScrollCallbacks scrollCallbacks = homeFragment.mainActivity;
            if (scrollCallbacks != null) {
                scrollCallbacks.onScrollDown();
            }
            // For premium users containerFab is never faded, here or on the restore path, so
            // scrolling leaves it alone for them.
            if (!homeFragment.isPremium) {
                FrameLayout frameLayout = homeBinding.containerFab;
                ViewExtensionsKt.fadeOut(frameLayout);
            }
            // The boost button fades only while the view model reports boost as available and
            // boostVisible is set. The same pair gates fading it back in, so a button hidden for
            // either reason is not revealed by scrolling.
            if (((homeFragment.getViewModel().isBoostAvailable() && homeFragment.boostVisible) ? 1 : 0) != 0) {
                final ConstraintLayout constraintLayout = homeBinding.btnBoostWifi;
                ViewExtensionsKt.fadeOut(constraintLayout);
            }
        }
        // Mirrors the downward block call for call, undoing what it hid.
        if (scrollY == 0) {
            ScrollCallbacks scrollCallbacks2 = homeFragment.mainActivity;
            if (scrollCallbacks2 != null) {
                scrollCallbacks2.onScrollTop();
            }
            if (!homeFragment.isPremium) {
                FrameLayout frameLayout2 = homeBinding.containerFab;
                ViewExtensionsKt.fadeIn(frameLayout2);
            }
            if (((homeFragment.getViewModel().isBoostAvailable() && homeFragment.boostVisible) ? 1 : 0) != 0) {
                final ConstraintLayout constraintLayout2 = homeBinding.btnBoostWifi;
                ViewExtensionsKt.fadeIn(constraintLayout2);
            }
        }
    }

    /**
     * Handles Resource values. Kinds 26 and 25 match explicitly; every other kind falls to the
     * default branch, which expects the kind 27 pair of Function1 and CctvNearViewModel.
     */
    @Override
    public void accept(final Object o) {
        final int kind = this.kind;
        final String s = "";
        switch (kind) {
            // On Success the callback receives getFavorite() of the returned
            // CctvFavoriteDomainModel and loading is hidden. Loading also only hides the
            // indicator, and any other Resource subtype does nothing.
            case 26: {
                final Function1 function1 = (Function1) this.first;
                final CctvListViewModel cctvListViewModel = (CctvListViewModel) this.second;
                final Resource resource = (Resource) o;
                if (resource instanceof Resource.Success) {
                    function1.invoke(((CctvFavoriteDomainModel) ((Resource.Success) resource).data).getFavorite());
                    cctvListViewModel.postViewState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                } else if (resource instanceof Resource.Error) {
                    final Resource.Error error = (Resource.Error) resource;
                    final int code = error.code;
                    String c;
                    // A null errorCode is replaced by the local default s before the comparison
                    // below.
                    final String s2 = (c = error.errorCode);
                    if (s2 == null) {
                        c = s;
                    }
                    final String message = error.message;
                    // Only code 400 together with errorCode "UpgradeToUnlock" opens the premium
                    // dialog with the server message. For example, 400 with another errorCode, or
                    // 403 with "UpgradeToUnlock", shows a toast instead.
                    if (code == 400 && Objects.equals(c, "UpgradeToUnlock")) {
                        cctvListViewModel.postViewState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                        cctvListViewModel.uiState.send(new CctvListViewModel.CctvListUiState.ShowDialogPremium(message));
                    } else {
                        cctvListViewModel.postViewState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                        cctvListViewModel.postViewState(new BaseViewModel.ViewState.ShowToast(message));
                    }
                } else if (resource instanceof Resource.Loading) {
                    cctvListViewModel.postViewState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                }
                break;
            }
            // The ad data reaches the first callback only when StringUtils.contains, called with
            // the flag true, finds "video" or "image" in its asset type. For example, "image/png"
            // goes to the callback, while "html" or any non-Success result runs the fallback
            // Function0.
            case 25: {
                final Function1 function2 = (Function1) this.first;
                final Function0 adListener2 = (Function0) this.second;
                final Resource resource2 = (Resource) o;
                if (resource2 instanceof Resource.Success) {
                    final Resource.Success success = (Resource.Success) resource2;
                    final String assetType = ((AdsDataModel) success.data).getAssetType();
                    if (!StringUtils.contains(assetType, "video", true) && !StringUtils.contains(assetType, "image", true)) {
                        adListener2.invoke();
                    } else {
                        function2.invoke(success.data);
                    }
                } else {
                    adListener2.invoke();
                }
                break;
            }
            // Same flow as kind 26 but for the nearby view model. The subscription case sends
            // NeedSubscription and then Reset on state, in that order.
            default: {
                final Function1 function1 = (Function1) this.first;
                final CctvNearViewModel cctvNearViewModel = (CctvNearViewModel) this.second;
                final Resource resource = (Resource) o;
                if (resource instanceof Resource.Success) {
                    function1.invoke(((CctvFavoriteDomainModel) ((Resource.Success) resource).data).getFavorite());
                    cctvNearViewModel.postViewState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                } else if (resource instanceof Resource.Error) {
                    final Resource.Error error = (Resource.Error) resource;
                    final int code = error.code;
                    String c = error.errorCode;
                    if (c == null) {
                        c = s;
                    }
                    final String message = error.message;
                    if (code == 400 && Objects.equals(c, "UpgradeToUnlock")) {
                        cctvNearViewModel.postViewState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                        cctvNearViewModel.state.send(CctvNearViewModel.ViewState.NeedSubscription.INSTANCE);
                        cctvNearViewModel.state.send(CctvNearViewModel.ViewState.Reset.INSTANCE);
                    } else {
                        cctvNearViewModel.postViewState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                        cctvNearViewModel.postViewState(new BaseViewModel.ViewState.ShowToast(message));
                    }
                } else if (resource instanceof Resource.Loading) {
                    cctvNearViewModel.postViewState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                }
                break;
            }
        }
    }

    /**
     * Serves kind 1. sessionEvents is read when the flush happens, not when this instance was
     * built, and is wrapped with the flushed callback into one EventBatch for the target.
     */
    @Override
    public void onFlushed(final Object o, final Callback callback) {
        final SessionController controller = (SessionController) this.first;
        ((EventTarget) o).onEvents((Player) this.second, new EventTarget.EventBatch(callback, controller.sessionEvents));
    }

    /**
     * Delivers one queued event to the listener o. Kinds 0 and 2 call EventTarget directly with
     * the captured handle; kinds 8 to 16 and the default branch pass both captured values, plus o
     * cast to k9_2, to the matching static fo_2 helper.
     */
    @Override
    public void invoke(final Object o) {
        switch (this.kind) {
            case 16: {
                fo_2.g0((k9_2.a_2) this.first, (Metadata) this.second, (k9_2) o);
                break;
            }
            case 15: {
                fo_2.D((k9_2.a_2) this.first, (xm_2) this.second, (k9_2) o);
                break;
            }
            case 14: {
                fo_2.F((k9_2.a_2) this.first, (ji1) this.second, (k9_2) o);
                break;
            }
            case 13: {
                fo_2.N((k9_2.a_2) this.first, (zc0) this.second, (k9_2) o);
                break;
            }
            case 12: {
                fo_2.d0((k9_2.a_2) this.first, (ct0) this.second, (k9_2) o);
                break;
            }
            case 11: {
                fo_2.B((k9_2.a_2) this.first, (gt0.a_2) this.second, (k9_2) o);
                break;
            }
            case 10: {
                fo_2.I((k9_2.a_2) this.first, (List) this.second, (k9_2) o);
                break;
            }
            case 9: {
                fo_2.s((k9_2.a_2) this.first, (ad0) this.second, (k9_2) o);
                break;
            }
            case 8: {
                fo_2.Z((k9_2.a_2) this.first, (zp_2) this.second, (k9_2) o);
                break;
            }
            case 2: {
                ((EventTarget) o).onPlayerError((EventTarget.EventHandle) this.first, (PlaybackException) this.second);
                break;
            }
            case 0: {
                ((EventTarget) o).onCommandsChanged((EventTarget.EventHandle) this.first, (Player.Commands) this.second);
                break;
            }
            // Reached by kind 18, built from (k9_2.a_2, sa1); any kind without its own case also
            // lands here.
            default: {
                fo_2.a0((k9_2.a_2) this.first, (sa1) this.second, (k9_2) o);
                break;
            }
        }
    }

    /**
     * Serves kind 24. isSubscribedFlow is set to true only when the result's field a equals 0 and
     * purchase.c() equals 1. Any other combination leaves the flow untouched, so this callback can
     * switch the subscribed state on but never off.
     */
    public void onBillingResult(final BillingResult billingResult) {
        final Purchase purchase = (Purchase) this.first;
        final SubscriptionBillingClient subscriptionBillingClient = (SubscriptionBillingClient) this.second;
        if (billingResult.a == 0 && purchase.c() == 1) {
            subscriptionBillingClient.isSubscribedFlow.setValue(Boolean.TRUE);
        }
    }

    /**
     * Each constructor below fixes kind to the value its dispatch method expects and stores both
     * arguments as given. Overload resolution on the argument types alone picks the kind.
     */
    public ActionDispatcher(Purchase first, SubscriptionBillingClient second) {
        kind = 24;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(TaskCompletionSource first, CrashlyticsReportWithSessionId second) {
        kind = 4;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(TokenProvider first, ScheduledExecutorService second) {
        kind = 5;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(Deferred.DeferredHandler first, Deferred.DeferredHandler second) {
        kind = 3;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(ConfigFetchHandler first, Date second) {
        kind = 6;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(fo_2 first, gt0 second) {
        kind = 17;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, Metadata second) {
        kind = 16;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, ad0 second) {
        kind = 9;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, ct0 second) {
        kind = 12;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, gt0.a_2 second) {
        kind = 11;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, ji1 second) {
        kind = 14;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, sa1 second) {
        kind = 18;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, xm_2 second) {
        kind = 15;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, zc0 second) {
        kind = 13;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, zp_2 second) {
        kind = 8;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(k9_2.a_2 first, List second) {
        kind = 10;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 20 and 19 differ only in the type of second, String or int[], which a(int, v91, int[])
     * tells apart by kind.
     */
    public ActionDispatcher(lp_2.c_2 first, String second) {
        kind = 20;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(lp_2.c_2 first, int[] second) {
        kind = 19;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(om_2 first, im_2 second) {
        kind = 21;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(p21 first, p21.a_2 second) {
        kind = 22;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(re_2 first, ac1 second) {
        kind = 23;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(HomeFragment first, HomeBinding second) {
        kind = 28;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(ProviderModule first, BindView second) {
        kind = 7;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(Function1 first, CctvListViewModel second) {
        kind = 26;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(Function1 first, CctvNearViewModel second) {
        kind = 27;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(Function1 first, Function0 second) {
        kind = 25;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 is consumed by onFlushed, not by invoke.
     */
    public ActionDispatcher(SessionController first, Player second) {
        kind = 1;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(EventTarget.EventHandle first, PlaybackException second) {
        kind = 2;
        this.first = first;
        this.second = second;
    }

    public ActionDispatcher(EventTarget.EventHandle first, Player.Commands second) {
        kind = 0;
        this.first = first;
        this.second = second;
    }

    /**
     * Shared by kinds 19 and 20. Only an exact 19 takes the int[] path to lp_2.g; any other kind
     * casts second to String for lp_2.h. A kind-19 instance sent down the String path would
     * therefore throw ClassCastException.
     */
    @Override
    public List a(final int n, final v91 v91, final int[] array) {
        List a;
        if (this.kind != 19) {
            a = lp_2.h((lp_2.c_2) this.first, (String) this.second, n, v91, array);
        } else {
            a = lp_2.g((lp_2.c_2) this.first, (int[]) this.second, n, v91, array);
        }
        return a;
    }

    /**
     * Kind 21: the Map comes from the captured om_2 and im_2 alone, since the call supplies no
     * arguments.
     */
    @Override
    public Map a() {
        return om_2.b((om_2) this.first, (im_2) this.second);
    }

    /**
     * Kind 22: the incoming g20_2 is forwarded to p21.a with both captured values.
     */
    @Override
    public void a(final g20_2 g20_2) {
        p21.a((p21) this.first, (p21.a_2) this.second, g20_2);
    }

    /**
     * Kind 17: the object argument is cast to k9_2 and passed with nw_2 to fo_2.L, after the
     * captured fo_2 and gt0.
     */
    @Override
    public void a(final Object o, final nw_2 nw_2) {
        fo_2.L((fo_2) this.first, (gt0) this.second, (k9_2) o, nw_2);
    }

    /**
     * Kind 23: the incoming string is passed to re_2.a after the captured re_2 and ac1.
     */
    @Override
    public void a(final String s) {
        re_2.a((re_2) this.first, (ac1) this.second, s);
    }

    /**
     * Kind 4: the completion's Exception is handed to ReportQueue.a with the captured
     * TaskCompletionSource and report.
     */
    @Override
    public void onComplete(final Exception ex) {
        ReportQueue.a((TaskCompletionSource) this.first, (CrashlyticsReportWithSessionId) this.second, ex);
    }

    /**
     * Kind 5: forceRefresh and the callback go unchanged to Context.a with the captured
     * TokenProvider and executor. The caller receives the token only through getTokenCallback.
     */
    @Override
    public void getToken(final boolean forceRefresh, final ConnectionTokenProvider.GetTokenCallback getTokenCallback) {
        Context.a((TokenProvider) this.first, (ScheduledExecutorService) this.second, forceRefresh, getTokenCallback);
    }

    /**
     * Kind 3: when a provider arrives, it is passed to OptionalProvider.c with both captured
     * handlers.
     */
    @Override
    public void handle(final Provider provider) {
        OptionalProvider.c((Deferred.DeferredHandler) this.first, (Deferred.DeferredHandler) this.second, provider);
    }

    /**
     * Kind 6: the value returned by ConfigFetchHandler.c becomes the result of the Task chained by
     * this continuation.
     */
    @Override
    public Object then(final Task task) {
        return ConfigFetchHandler.c((ConfigFetchHandler) this.first, (Date) this.second, task);
    }
}
