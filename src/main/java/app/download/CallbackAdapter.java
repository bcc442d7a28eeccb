/*
 * Adapts many unrelated callback interfaces from ExoPlayer, Firebase, AndroidX, RxJava and other
 * libraries onto one object. Each constructor stores its argument in target together with its own
 * kind code. Each interface method casts target to the type it serves and forwards the call,
 * usually to a static helper that takes the target as its first argument. Methods that several
 * kinds share (handle, invoke, then, onRefresh and get) switch on kind and send every kind not
 * named in a case to the default branch; the other methods ignore kind entirely. Calling a method
 * that belongs to another kind casts a non-null target to the wrong type and throws
 * ClassCastException. Two private helpers use reflection to read a downloader's listener and to
 * build a package-private subtitle extractor.
 */
package app.download;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import com.google.android.exoplayer2.Format;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.yandex.div.evaluable.EvaluableException;
import com.yandex.mobile.ads.impl.bs0;
import com.yandex.mobile.ads.impl.gi_2;
import com.yandex.mobile.ads.impl.gt0;
import com.yandex.mobile.ads.impl.ji1;
import com.yandex.mobile.ads.impl.lg1;
import com.yandex.mobile.ads.impl.ly_2;
import com.yandex.mobile.ads.impl.m90;
import com.yandex.mobile.ads.impl.nh_2;
import com.yandex.mobile.ads.impl.pt_2;
import com.yandex.mobile.ads.impl.qc1;
import com.yandex.mobile.ads.impl.rt_2;
import com.yandex.mobile.ads.impl.s91;
import com.yandex.mobile.ads.impl.th_2;
import com.yandex.mobile.ads.impl.wn_2;
import com.yandex.mobile.ads.impl.zp_2;
import com.yandex.mobile.ads.impl.zs_2;
import com.yandex.mobile.ads.impl.zw_2;

import evaluation.VariableProvider;
import expression.ExpressionResolver;
import kotlin.jvm.functions.Function1;
import app.common.LocationLiveData;
import logging.Logger;
import io.reactivex.functions.Consumer;
import id.co.braretro.base.BaseAdapterRecyclerView;
import rx.state.Resource;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import app.listeners.BaseViewModel.ViewState;
import ui.ErrorReporter;
import ui.WidgetBinder;
import app.ui.WidgetHost;
import ui.WidgetPresenter;
import subscription.VariableController;
import video.FrameReleaseHelper;

import id.co.obtedex.model.response.cctv.CctvFavoriteDomainModel;
import id.co.cyvaren.base.DataListActivity;
import id.co.cyvaren.base.DataListFragmentV2;
import id.co.cyvaren.presentation.cctvaroundyou.CctvAroundYouFragment;
import id.co.cyvaren.presentation.gardevo.GardeVoViewModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

/**
 * One class standing in for many single-method callbacks; {@code kind} tells which
 * type of object {@code target} holds.
 */
public final class CallbackAdapter implements com.google.android.exoplayer2.upstream.cache.CacheWriter.ProgressListener,
        ExtractorsFactory,
        com.google.android.exoplayer2.source.rtsp.c_2.a_2,
        FrameReleaseHelper.DisplayHelper.Listener,
        Deferred.DeferredHandler,
        Continuation,
        OnSuccessListener,
        VariableProvider,
        WidgetBinder.Listener,
        WidgetPresenter.Callback,
        ErrorReporter.Callback,
        nh_2.a_2,
        wn_2.a_2,
        bs0,
        rt_2.e_2,
        m90.a_2,
        zs_2.b_2,
        ly_2,
        Observer,
        OnFailureListener,
        SwipeRefreshLayout.OnRefreshListener,
        FragmentResultListener,
        Consumer {

    /**
     * Fixed by the constructor, from 0 to 29, and each constructor uses a different code, so kind
     * alone tells which constructor built the object; only the switching methods read it.
     */
    public final int kind;
    /**
     * Stored as given with no null check, so a null target shows up only when a method
     * dereferences it or reaches an Intrinsics check.
     */
    public final Object target;

    /**
     * Constructor for {@link com.yandex.mobile.ads.impl.pt_2}
     */
    public CallbackAdapter(pt_2 target) {
        this.target = target;
        // Kind 18 appears in no switch; a(rt_2.d_2) is the method that casts target to pt_2.
        this.kind = 18;
    }

    /**
     * Constructor for {@link com.yandex.mobile.ads.impl.zs_2}
     */
    public CallbackAdapter(zs_2 target) {
        this.target = target;
        // Kind 22 is served by a(th_2).
        this.kind = 22;
    }

    /**
     * Constructor for {@link com.yandex.mobile.ads.impl.gi_2}
     *
     * @see wn_2.a_2
     */
    public CallbackAdapter(gi_2 target) {
        this.target = target;
        // Kind 16 is served by a(wn_2).
        this.kind = 16;
    }

    /**
     * Constructor for {@link com.yandex.mobile.ads.impl.zw_2}
     */
    public CallbackAdapter(zw_2 target) {
        this.target = target;
        // Kind 23 is served by apply.
        this.kind = 23;
    }

    /**
     * Constructor for {@link com.yandex.mobile.ads.impl.pt_2.b_2}
     */
    public CallbackAdapter(pt_2.b_2 target) {
        this.target = target;
        // Kind 21 is handled by the default branch of invoke.
        this.kind = 21;
    }

    /**
     * Constructor for {@link com.google.android.exoplayer2.offline.f_2}
     *
     * @see com.google.android.exoplayer2.upstream.cache.d_2.a_2
     */
    public CallbackAdapter(com.google.android.exoplayer2.offline.ProgressiveDownloader target) {
        this.target = target;
        // Kind 0 is served by onProgress.
        this.kind = 0;
    }

    /**
     * Constructor for {@link com.yandex.mobile.ads.exo.offline.e_2}
     */
    public CallbackAdapter(com.yandex.mobile.ads.exo.offline.e_2 target) {
        this.target = target;
        // Kind 15 is served by a(long, long, long).
        this.kind = 15;
    }

    /**
     * Constructor for {@link FrameReleaseHelper}
     */
    public CallbackAdapter(FrameReleaseHelper target) {
        this.target = target;
        // Kind 3 is served by updateRefreshRate.
        this.kind = 3;
    }

    /**
     * Constructor for {@link com.yandex.mobile.ads.impl.lg1}
     */
    public CallbackAdapter(lg1 target) {
        this.target = target;
        // Kind 17 is served by the no-argument a().
        this.kind = 17;
    }

    /**
     * Constructor for {@link zp_2}
     */
    public CallbackAdapter(zp_2 target) {
        this.target = target;
        // Kind 19 has its own case in invoke.
        this.kind = 19;
    }

    /**
     * Constructor for {@link ji1}
     */
    public CallbackAdapter(ji1 target) {
        this.target = target;
        // Kind 20 has its own case in invoke.
        this.kind = 20;
    }

    /**
     * Constructor for {@link Format}
     *
     * @see ExtractorsFactory
     */
    public CallbackAdapter(Format target) {
        this.target = target;
        // Kind 1 is served by both createExtractors methods.
        this.kind = 1;
    }

    /**
     * Constructor for {@link com.google.android.exoplayer2.source.rtsp.i_2.d_2}
     */
    public CallbackAdapter(final com.google.android.exoplayer2.source.rtsp.i_2.d_2 target) {
        this.target = target;
        this.kind = 2;
    }

    /**
     * Constructor for {@link CountDownLatch}
     *
     * @see Continuation
     */
    public CallbackAdapter(CountDownLatch target) {
        this.target = target;
        // Kind 6 has its own case in then.
        this.kind = 6;
    }

    /**
     * Constructor for {@link SessionReportingCoordinator}
     *
     * @see Continuation
     */
    public CallbackAdapter(SessionReportingCoordinator target) {
        this.target = target;
        // Kind 5 has its own case in then.
        this.kind = 5;
    }

    /**
     * Constructor for {@link CrashlyticsNativeComponentDeferredProxy}
     *
     * @see Deferred.DeferredHandler
     */
    public CallbackAdapter(CrashlyticsNativeComponentDeferredProxy target) {
        this.target = target;
        // Kind 4 has its own case in handle.
        this.kind = 4;
    }

    /**
     * Constructor for {@link RemoteConfigManager}
     *
     * @see OnSuccessListener
     */
    public CallbackAdapter(RemoteConfigManager target) {
        this.target = target;
        // Kind 8 is served by onSuccess.
        this.kind = 8;
    }

    /**
     * Constructor for {@link AndroidAppCheckTokenProvider}
     *
     * @see Deferred.DeferredHandler
     */
    public CallbackAdapter(AndroidAppCheckTokenProvider target) {
        this.target = target;
        // Kind 7 is handled by the default branch of handle.
        this.kind = 7;
    }

    /**
     * Constructor for {@link Task}
     *
     * @see Continuation
     */
    public CallbackAdapter(Task target) {
        this.target = target;
        // Kind 9 is handled by the default branch of then.
        this.kind = 9;
    }

    /**
     * Constructor for {@link WidgetHost}
     */
    public CallbackAdapter(WidgetHost target) {
        this.target = target;
        this.kind = 14;
    }

    /**
     * Constructor for {@link WidgetBinder}
     */
    public CallbackAdapter(WidgetBinder target) {
        this.target = target;
        this.kind = 13;
    }

    /**
     * Constructor for {@link List}
     */
    public CallbackAdapter(final List target) {
        this.target = target;
        // Kind 12 is served by getItems.
        this.kind = 12;
    }

    /**
     * Constructor for {@link DataListActivity}
     *
     * @see SwipeRefreshLayout.OnRefreshListener
     */
    public CallbackAdapter(final DataListActivity target) {
        this.target = target;
        // Kind 26 has its own case in onRefresh.
        this.kind = 26;
    }

    /**
     * Constructor for {@link DataListFragmentV2}
     *
     * @see SwipeRefreshLayout.OnRefreshListener
     */
    public CallbackAdapter(final DataListFragmentV2 target) {
        this.target = target;
        // Kind 27 is handled by the default branch of onRefresh.
        this.kind = 27;
    }

    /**
     * Constructor for {@link ExpressionResolver}
     */
    public CallbackAdapter(ExpressionResolver target) {
        this.target = target;
        // Kind 10 has its own case in get.
        this.kind = 10;
    }

    /**
     * Constructor for {@link CctvAroundYouFragment}
     *
     * @see FragmentResultListener
     */
    public CallbackAdapter(final CctvAroundYouFragment target) {
        this.target = target;
        // Kind 28 is served by onFragmentResult.
        this.kind = 28;
    }

    /**
     * Constructor for {@link VariableController}
     */
    public CallbackAdapter(VariableController target) {
        this.target = target;
        // Kind 11 is handled by the default branch of get.
        this.kind = 11;
    }

    /**
     * Constructor for {@link GardeVoViewModel}
     *
     * @see Consumer
     */
    public CallbackAdapter(GardeVoViewModel target) {
        this.target = target;
        // Kind 29 is served by accept.
        this.kind = 29;
    }

    /**
     * Constructor for {@link LocationLiveData}
     *
     * @see OnFailureListener
     */
    public CallbackAdapter(LocationLiveData target) {
        this.target = target;
        // Kind 25 is served by onFailure.
        this.kind = 25;
    }

    /**
     * Constructor for {@link Function1}
     *
     * @see Observer
     */
    public CallbackAdapter(final Function1 target) {
        this.target = target;
        // Kind 24 is served by onChanged.
        this.kind = 24;
    }

    /**
     * Kind 22: hands the stored zs_2 and the given factory to qc1.c and returns what that call
     * returns.
     */
    @Override
    public zs_2 a(th_2 dataSourceFactory) {
        return qc1.c((zs_2) target, dataSourceFactory);
    }

    /**
     * Kind 17: forwards to the static lg1.c with the stored lg1 and passes no other arguments.
     */
    @Override
    public void a() {
        lg1.c((lg1) target);
    }

    /**
     * Kind 15: passes the three longs, in their original order, to the static e_2.a along with the
     * stored target.
     */
    @Override
    public void a(long l, long l1, long l2) {
        com.yandex.mobile.ads.exo.offline.e_2.a((com.yandex.mobile.ads.exo.offline.e_2) target, l, l1, l2);
    }

    /**
     * Kind 18: forwards the event to the static pt_2.t, with the stored pt_2 as its first
     * argument.
     */
    @Override
    public void a(rt_2.d_2 event) {
        pt_2.t(((pt_2) target), event);
    }

    /**
     * Kind 16: the incoming wn_2 is narrowed to gi_2.b_2 before forwarding, so a non-null result
     * that is not a gi_2.b_2 throws ClassCastException here.
     */
    @Override
    public void a(wn_2 result) {
        ((gi_2) target).a((gi_2.b_2) result);
    }

    /**
     * Kind 23: casts the argument to s91 and returns whatever the stored zw_2 produces from it.
     */
    @Override
    public Object apply(Object s) {
        return ((zw_2) target).a((s91) s);
    }

    /**
     * Always returns exactly one extractor: a decoder-backed one when DEFAULT supports the format,
     * otherwise the other one. Kind 1 only.
     */
    @Override
    public Extractor[] createExtractors() {
        // The Format fixed at construction is used on every call, so every extractor this object
        // builds shares that one format.
        Format input = (Format) target;
        // The conditional calls createDecoder only after supportsFormat returns true, so an
        // unsupported format never reaches the decoder factory and goes to the reflective helper
        // instead.
        return new Extractor[]{
                SubtitleDecoderFactory.DEFAULT.supportsFormat(input) ? new com.google.android.exoplayer2.text.SubtitleExtractor(SubtitleDecoderFactory.DEFAULT.createDecoder(input),
                        input) : unknownSubtitlesExtractor(input)};
    }

    /**
     * Ignores the uri and the header map and returns the same single-extractor array as the
     * no-argument form.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * Kind 4 goes to the Crashlytics proxy; every other kind reaches the default branch, which
     * suits only kind 7 because it casts target to AndroidAppCheckTokenProvider.
     */
    @Override
    public void handle(Provider provider) {
        switch (kind) {
            case 4:
                CrashlyticsNativeComponentDeferredProxy.a(((CrashlyticsNativeComponentDeferredProxy) target), provider);
                break;
            default:
                AndroidAppCheckTokenProvider.d(((AndroidAppCheckTokenProvider) target), provider);
                break;
        }
    }

    /**
     * Kinds 19 and 20 each have a case; every other kind falls to the default branch, which
     * expects kind 21. All three branches cast the argument to gt0.b_2 and call a different static
     * method of pt_2.b_2.
     */
    @Override
    public void invoke(Object bVar) {
        switch (kind) {
            case 19:
                pt_2.b_2.c(((zp_2) target), (gt0.b_2) bVar);
                break;
            case 20:
                pt_2.b_2.g(((ji1) target), (gt0.b_2) bVar);
                break;
            default:
                pt_2.b_2.a(((pt_2.b_2) target), (gt0.b_2) bVar);
                break;
        }
    }

    /**
     * Kinds 6 and 5 have cases; the default branch expects kind 9 and passes both the stored Task
     * and the incoming one to FirebaseRemoteConfig.h. The chosen branch's value becomes the
     * continuation's result.
     */
    @Override
    public Object then(Task task) {
        Object result;
        switch (kind) {
            case 6:
                result = Utils.c(((CountDownLatch) target), task);
                break;
            case 5:
                result = SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
                break;
            default:
                result = FirebaseRemoteConfig.h(((Task) target), task);
                break;
        }
        return result;
    }

    /**
     * Kind 8: the success value is cast to Boolean, so a task that yields any other non-null type
     * throws ClassCastException, while null passes through the cast.
     */
    @Override
    public void onSuccess(Object o) {
        RemoteConfigManager.a(((RemoteConfigManager) target), (Boolean) o);
    }

    /**
     * Kind 0: treats l as the total length and l1 as the bytes so far, and does not pass l2 on.
     * The listener is looked up by reflection on every call, and when it is null nothing is
     * reported.
     */
    @Override
    public void onProgress(long l, long l1, long l2) {
        com.google.android.exoplayer2.offline.Downloader.ProgressListener listener = progressListenerOf((com.google.android.exoplayer2.offline.ProgressiveDownloader) target);
        if (listener != null) {
            float downloadPercentage;
            // An unknown length (-1) or a zero length gives -1 instead of a percentage, which also
            // keeps the division below from producing Infinity or NaN.
            if (l == -1L || l == 0L) {
                downloadPercentage = -1.0F;
            } else {
                // Example: l = 2000 and l1 = 500 give 500 × 100 / 2000 = 25.0. Multiplying by 100f
                // first makes the arithmetic float, so a small ratio is not truncated to 0 as long
                // division would be.
                downloadPercentage = (l1 * 100f) / l;
            }

            // The third argument is the percentage computed above, not l2.
            listener.onProgress(l, l1, downloadPercentage);
        }
    }

    /**
     * Kind 3: recomputes the helper's frame duration and release offset from the display's refresh
     * rate, overwriting both fields on every call.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper releaseHelper = ((FrameReleaseHelper) target);
        // A null target throws NullPointerException here, before either field is touched.
        Objects.requireNonNull(releaseHelper);
        if (display != null) {
            // Example: a 60 Hz display gives 1e9 / 60 = 16666666.67, which the cast truncates to
            // 16666666 ns. A reported rate of 0 gives Infinity, which the cast turns into
            // Long.MAX_VALUE.
            releaseHelper.frameDurationNs = (long) (1e9d / display.getRefreshRate());

            // The offset is 80 percent of the frame duration in integer arithmetic: 16666666 × 80
            // / 100 = 13333332 ns. Multiplying before dividing keeps precision that dividing first
            // would lose.
            releaseHelper.releaseOffsetNs = releaseHelper.frameDurationNs * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");

            // Both fields get the same value, Long.MIN_VALUE + 1, so neither keeps a figure
            // computed for an earlier display.
            releaseHelper.frameDurationNs = -9223372036854775807L;
            releaseHelper.releaseOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Kind 12: returns the stored list itself, not a copy, so callers see and can change that same
     * instance. A null list throws from the Intrinsics check.
     */
    @Override
    public List getItems() {
        List list = (List) target;
        Intrinsics.checkNotNullParameter(list, "$list");
        return list;
    }

    /**
     * Kind 26 reloads the activity; every other kind takes the default branch, which expects kind
     * 27. Both branches clear the adapter's items and notify it before reloading, so the old rows
     * leave the view before the reload starts. A null adapter throws from checkNotNull before
     * anything is cleared.
     */
    @Override
    public void onRefresh() {
        switch (kind) {
            case 26: {
                DataListActivity activity = (DataListActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseAdapterRecyclerView listAdapter = activity.adapter;
                Intrinsics.checkNotNull(listAdapter);
                listAdapter.items.clear();
                RecyclerView.Adapter recyclerAdapter = activity.adapter;
                Intrinsics.checkNotNull(recyclerAdapter);
                recyclerAdapter.notifyDataSetChanged();
                // The activity reloads through loadData, while the fragment branch below calls
                // initViews instead.
                activity.loadData();
                break;
            }
            default: {
                DataListFragmentV2 fragment = (DataListFragmentV2) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                BaseAdapterRecyclerView listAdapter = fragment.adapter;
                Intrinsics.checkNotNull(listAdapter);
                listAdapter.items.clear();
                RecyclerView.Adapter recyclerAdapter = fragment.adapter;
                Intrinsics.checkNotNull(recyclerAdapter);
                recyclerAdapter.notifyDataSetChanged();
                fragment.initViews();
                break;
            }
        }
    }

    /**
     * Kind 10 and kind 11 (the default branch) look the name up in different places and differ on
     * a miss. Example: for an unknown name "count", kind 10 returns null, while kind 11 throws
     * EvaluableException with the message "Unknown variable count".
     */
    @Override
    public Object get(String variableName) {
        Object obj = null;
        switch (kind) {
            case 10: {
                ExpressionResolver resolver = (ExpressionResolver) target;
                Intrinsics.checkNotNullParameter(resolver, "this$0");
                Intrinsics.checkNotNullParameter(variableName, "variableName");
                com.yandex.div.data.a_2 variable = resolver.variableSource.getVariable(variableName);
                // A missing variable returns obj, which is still null at this point.
                return variable != null ? variable.b() : obj;
            }
            default: {
                VariableController controller = (VariableController) target;
                Intrinsics.checkNotNullParameter(controller, "$variableController");
                Intrinsics.checkNotNullParameter(variableName, "name");
                com.yandex.div.data.a_2 variable = controller.getVariable(variableName);
                if (variable == null) {
                    obj = null;
                } else {
                    obj = variable.b();
                }
                // A variable that is found but whose b() returns null is treated like a missing
                // one and also throws.
                if (obj == null) {
                    throw new EvaluableException(Intrinsics.stringPlus("Unknown variable ", variableName), null);
                }
                return obj;
            }
        }
    }

    /**
     * Kind 28: the result key and the bundle must be non-null but are never read. Any result calls
     * loadNearbyCctv and then setAwaitingFirstLoad(true), in that order.
     */
    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        CctvAroundYouFragment fragment = (CctvAroundYouFragment) target;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        fragment.loadNearbyCctv();
        fragment.setAwaitingFirstLoad(true);
    }

    /**
     * Kind 29: the emitted item is cast to Resource. A Success, an Error or an Empty each hides
     * the loading state, and any other value, including null, does nothing.
     */
    @Override
    public void accept(Object o) {
        GardeVoViewModel viewModel = (GardeVoViewModel) target;
        Resource resource = (Resource) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        if (resource instanceof Resource.Success) {
            // The Success data is cast to CctvFavoriteDomainModel and handled before the loading
            // state is hidden.
            viewModel.handleFavorite((CctvFavoriteDomainModel) ((Resource.Success) resource).data);
            viewModel.postState(ViewState.HideLoading.INSTANCE);
        } else if (resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error) resource;
            int code = error.code;
            String errorType = error.errorType;
            // A null error type becomes the empty string, so the comparison below never sees null.
            String type = errorType == null ? "" : errorType;
            String message = error.message;
            // Only the exact pair 400 and "UpgradeToUnlock" opens the premium dialog. For example,
            // 400 with "Other", or 403 with "UpgradeToUnlock", falls through to the OK dialog
            // below.
            if (code == 400 && Intrinsics.areEqual(type, "UpgradeToUnlock")) {
                viewModel.postState(ViewState.HideLoading.INSTANCE);
                GardeVoViewModel.UiState.ShowDialogPremium upgradeDialog = new GardeVoViewModel.UiState.ShowDialogPremium(message);
                // The dialog state and then ClearEvent are set back to back, so ClearEvent is the
                // last value the state holds.
                viewModel.getState().setValue(upgradeDialog);
                viewModel.getState().setValue(GardeVoViewModel.UiState.ClearEvent.INSTANCE);
            } else {
                viewModel.postState(ViewState.HideLoading.INSTANCE);
                // The error's message is not checked for null before it goes into the OK dialog.
                viewModel.postState(new ViewState.ShowOkDialog(message));
            }
        } else if (resource instanceof Resource.Empty) {
            viewModel.postState(ViewState.HideLoading.INSTANCE);
        }
    }

    /**
     * Kind 25: the exception is only null-checked and never logged. A fixed message is logged with
     * an empty argument array, and LocationFailed is posted through postValue.
     */
    @Override
    public void onFailure(Exception it) {
        LocationLiveData liveData = (LocationLiveData) target;
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        Object[] args = new Object[0];
        Logger.INSTANCE.log("location checklocation setting failed", args);
        liveData.postValue(LocationLiveData.LocationState.LocationFailed.INSTANCE);
    }

    /**
     * Kind 24: forwards each observed value to the stored Function1 and drops whatever it returns.
     */
    @Override
    public void onChanged(Object it) {
        Function1 observer = (Function1) target;
        Intrinsics.checkNotNullParameter(observer, "$observer");
        observer.invoke(it);
    }

    /** ExoPlayer keeps the downloader's listener private; it is read here as the downloader holds it. */
    private static com.google.android.exoplayer2.offline.Downloader.ProgressListener progressListenerOf(com.google.android.exoplayer2.offline.ProgressiveDownloader downloader) {
        try {
            // The field is looked up by name on every progress call. The ExoPlayer class on the
            // classpath must declare a field named progressListener, or getDeclaredField throws.
            java.lang.reflect.Field field = com.google.android.exoplayer2.offline.ProgressiveDownloader.class.getDeclaredField("progressListener");
            field.setAccessible(true);
            return (com.google.android.exoplayer2.offline.Downloader.ProgressListener) field.get(downloader);
        } catch (ReflectiveOperationException e) {
            // Any lookup or access failure is rethrown unchecked, so onProgress ends with an
            // IllegalStateException instead of skipping the report.
            throw new IllegalStateException(e);
        }
    }

    /** ExoPlayer's extractor for subtitles it cannot decode is package-private; it is built here by name. */
    private static Extractor unknownSubtitlesExtractor(Format format) {
        try {
            // The nested class is found by its binary name, with $, and by its constructor that
            // takes a Format; both must match exactly at run time.
            java.lang.reflect.Constructor<?> constructor = Class.forName("com.google.android.exoplayer2.source.DefaultMediaSourceFactory$UnknownSubtitlesExtractor").getDeclaredConstructor(Format.class);
            constructor.setAccessible(true);
            return (Extractor) constructor.newInstance(format);
        } catch (ReflectiveOperationException e) {
            // A failure reaches the caller of createExtractors as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
