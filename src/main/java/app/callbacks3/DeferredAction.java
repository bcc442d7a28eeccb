/*
 * Bundles a target object and three argument objects so that one class can serve as several
 * deferred callbacks. Each interface method casts the four fields back to the types that its
 * matching constructor stored. The camera session constructor pairs with attachCompleter, and the
 * player activity constructor with onNativeAdLoaded. The config fetch constructor pairs with then,
 * the database repo constructor with onComplete, and the two debugger constructors with onClick
 * and onActivityCreated. apply reads the fields as an event store, a query, a map and a metrics
 * builder.
 */
package app.callbacks3;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.CaptureSession;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.internal.client.zzep;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.Repo$9;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;

import app.cctv.listeners.InvokeCallbackAction;
import app.cctv.listeners.VideoLifecycleAdapter;
import collect.MetricsReader;
import kotlin.jvm.functions.Function0;
import metrics.Metrics;
import store.EventStore;
import util.core.Preconditions2;

import java.util.Date;
import java.util.List;
import java.util.Map;

public final class DeferredAction implements
        CallbackToFutureAdapter.Resolver, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2,
        com.applovin.impl.sdk.utils.b_2.a_2, EventStore.Transform,
        OnCompleteListener, Continuation,
        NativeAd.OnNativeAdLoadedListener {

  /**
   * Receiver of the forwarded work; every callback casts it without a type check, so it must hold
   * the type that callback's constructor stores.
   */
  public final Object target;
  /**
   * Arguments kept in constructor order; each callback reads them by position, so a constructor's
   * parameter order must match the casts in its callback.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public DeferredAction(com.applovin.impl.mediation.debugger.ui.a.a_2 target, com.applovin.impl.sdk.o_2 firstValue,
          com.applovin.impl.mediation.debugger.b.a.a_2 secondValue, com.applovin.impl.mediation.debugger.b.a.b_2 thirdValue) {
    this.target = target;
    this.first = firstValue;
    this.second = secondValue;
    this.third = thirdValue;
  }

  public DeferredAction(com.applovin.impl.mediation.debugger.ui.d.c_2 target, com.applovin.impl.mediation.debugger.b.a.a_2 firstValue,
          com.applovin.impl.mediation.debugger.b.a.b_2 secondValue, com.applovin.impl.sdk.o_2 thirdValue) {
    this.target = target;
    this.first = firstValue;
    this.second = secondValue;
    this.third = thirdValue;
  }

  public DeferredAction(Repo$9 target, TaskCompletionSource firstValue, DataSnapshot secondValue, Query thirdValue) {
    this.target = target;
    this.first = firstValue;
    this.second = secondValue;
    this.third = thirdValue;
  }

  public DeferredAction(ConfigFetchHandler target, Task firstValue, Task secondValue, Date thirdValue) {
    this.target = target;
    this.first = firstValue;
    this.second = secondValue;
    this.third = thirdValue;
  }

  public DeferredAction(CctvPlayerActivity target, Function0 firstValue, Function0 secondValue, Function0 thirdValue) {
    this.target = target;
    this.first = firstValue;
    this.second = secondValue;
    this.third = thirdValue;
  }

  public DeferredAction(CaptureSession target, List firstValue, androidx.camera.camera2.internal.compat.d_2 secondValue,
          SessionConfig thirdValue) {
    this.target = target;
    this.first = firstValue;
    this.second = secondValue;
    this.third = thirdValue;
  }


  /**
   * Runs the SQL held in first against the database passed as obj, with an empty bind-argument
   * array. It reads the cursor through a MetricsReader built from the store, the map in second and
   * the builder in third, and returns the Metrics that withCursor yields.
   */
  @Override
  public Object apply(Object obj) {
    EventStore store = (EventStore) target;
    String query = (String) first;
    Map map = (Map) second;
    Metrics.Builder builder = (Metrics.Builder) third;
    SQLiteDatabase database = (SQLiteDatabase) obj;
    return (Metrics) EventStore.withCursor(database.rawQuery(query, new String[0]),
            new MetricsReader(store, map, builder));
  }

  /**
   * Called when the future is created. It swaps the session's surfaces for the stored list,
   * records the completer and then passes the config on. Under CallbackToFutureAdapter the
   * returned string only serves as a debug label for the future.
   */
  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer)
          throws CameraAccessExceptionCompat, DeferrableSurface.SurfaceClosedException {
    CaptureSession session = (CaptureSession) target;
    List surfaces = (List) first;
    androidx.camera.camera2.internal.compat.d_2 device = (androidx.camera.camera2.internal.compat.d_2) second;
    SessionConfig config = (SessionConfig) third;
    synchronized (session.lock) {
      synchronized (session.lock) {
        // The old surfaces are released before the new list is incremented and stored, all under
        // session.lock, so other code locking on it never sees the list half replaced.
        session.releaseSurfaces();
        DeferrableSurfaces.incrementAll(surfaces);
        session.surfaces = surfaces;
      }
      // A session takes only one open completer; a second attempt fails here with this message
      // before the config is passed on.
      Preconditions2.requireState(session.openCaptureSessionCompleter == null,
              "The openCaptureSessionCompleter can only set once!");
      session.openCaptureSessionCompleter = completer;
      device.a.a(config);
      return "openCaptureSession[session=" + session + "]";
    }
  }

  /**
   * Shows a freshly loaded in-stream native ad on the player screen; first, second and third hold
   * the video-end, ad-play and close functions.
   */
  @Override
  public void onNativeAdLoaded(NativeAd nativeAd) {
    CctvPlayerActivity activity = (CctvPlayerActivity) target;
    Function0 videoEnd = (Function0) first;
    Function0 videoAdPlay = (Function0) second;
    Function0 closeInStream = (Function0) third;
    // A destroyed activity gets no ad: the new ad receives a() and nothing is attached.
    if (activity.isDestroyed()) {
      nativeAd.a();
    } else {
      // The previous ad receives the same a() call before being replaced, so the activity keeps
      // only the new ad.
      NativeAd previousAd = activity.getInStreamNativeAd();
      if (previousAd != null) {
        previousAd.a();
      }
      activity.setInStreamNativeAd(nativeAd);
      NativeAdView adView = activity.getBinding().nativeAdInstream;
      adView.setMediaView(activity.getBinding().mediaView);
      MediaContent content = nativeAd.d();
      // The media content and the video lifecycle adapter are wired only when the ad has media
      // content; the ad is still bound to the view either way.
      if (content != null) {
        activity.getBinding().mediaView.setMediaContent(content);
        ((zzep) content).b().a(new VideoLifecycleAdapter(videoEnd, videoAdPlay));
      }
      adView.setNativeAd(nativeAd);
      AppCompatImageView closeButton = activity.getBinding().ivAdmobInstream;
      // Clicking the close image runs the third function through InvokeCallbackAction.
      activity.setClickAction(closeButton, new InvokeCallbackAction(closeInStream));
    }
  }

  /**
   * Passes the two stored tasks, the date and the finished task to a static helper on the fetch
   * handler, and returns that helper's result as the continuation value.
   */
  @Override
  public Object then(Task task) {
    return ConfigFetchHandler.a((ConfigFetchHandler) target,
            (Task) first, (Task) second,
            (Date) third, task);
  }

  /**
   * Uses the constructor whose target is the debugger item. Target, first, second and third go to
   * the static helper in that order, ahead of the created activity cast to the ad unit detail
   * screen.
   */
  @Override
  public void onActivityCreated(Activity activity) {
    com.applovin.impl.mediation.debugger.ui.a.a_2.c(
            (com.applovin.impl.mediation.debugger.ui.d.c_2) target,
            (com.applovin.impl.mediation.debugger.b.a.a_2) first,
            (com.applovin.impl.mediation.debugger.b.a.b_2) second,
            (com.applovin.impl.sdk.o_2) third,
            (MaxDebuggerAdUnitDetailActivity) activity);
  }

  /**
   * Uses the constructor whose target is the debugger UI object. Here first holds the sdk object,
   * so the argument order differs from onActivityCreated; section and item are appended last.
   */
  @Override
  public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 section, com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
    com.applovin.impl.mediation.debugger.ui.a.a_2.b(
            (com.applovin.impl.mediation.debugger.ui.a.a_2) target,
            (com.applovin.impl.sdk.o_2) first,
            (com.applovin.impl.mediation.debugger.b.a.a_2) second,
            (com.applovin.impl.mediation.debugger.b.a.b_2) third,
            section,
            item);
  }

  /**
   * Passes the stored completion source, snapshot and query together with the finished task to a
   * static helper on the repo class.
   */
  @Override
  public void onComplete(Task task) {
    Repo$9.a((Repo$9) target,
            (TaskCompletionSource) first,
            (DataSnapshot) second, (Query) third,
            task);
  }
}
