/*
 * Forwards resume and pause events of the app's own activities to the SdkController held as host,
 * ignoring ControllerActivity and OpenUrlActivity. On resume it first notifies the controller's
 * activityHandler, then calls d() and a(activity) on the controller manager's d field, each only
 * when j() holds and d is non-null. On pause it calls e() and b(activity) the same way, inside a
 * try that prints and drops any exception. The other lifecycle callbacks do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.ironsource.sdk.controller.h_2;
import com.ironsource.sdk.controller.m_2;

import sdkcommon.SdkStrings;

/**
 * Activity lifecycle callbacks for the {@link SdkController} class.
 */

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
  /**
   * Must be an SdkController at runtime: both handlers cast it, and any other SdkHost throws
   * ClassCastException outside the try in the pause handler.
   */
  public SdkHost host;

  public ActivityLifecycleObserver(final SdkHost host) {
    this.host = host;
  }

  @Override
  public final void onActivityResumed(final Activity activity) {
    String tag = SdkStrings.tag;
    // Both SDK activities are excluded, so only the publisher's screens drive these calls.
    if (!(activity instanceof ControllerActivity) && !(activity instanceof OpenUrlActivity)) {

      // Callback for non-controller activity (i.e. regular activity in the publisher's app)
      SdkController controller = (SdkController) host;
      // The activity handler is told about the resume before either manager call runs.
      controller.activityHandler.onResume(activity);
      h_2 manager = controller.controllerManager;
      if (manager.j()) {
        m_2 current = manager.d;
        if (current != null) {
          current.d();
        }
      }
      // The manager is read again and j() checked again, so the second call sees whatever state
      // the first call left behind.
      h_2 nextManager = controller.controllerManager;
      if (nextManager.j()) {
        m_2 current = nextManager.d;
        if (current != null) {
          current.a(activity);
        }
      }
    }
  }

  @Override
  public final void onActivityPaused(final Activity activity) {
    String tag = SdkStrings.tag;
    if (!(activity instanceof ControllerActivity) && !(activity instanceof OpenUrlActivity)) {

      // Callback for non-controller activity (i.e. regular activity in the publisher's app)
      SdkController controller = (SdkController) host;
      // Only the manager calls are guarded; a failure there is printed and the pause callback
      // still returns normally.
      try {
        h_2 manager = controller.controllerManager;
        if (manager.j()) {
          m_2 current = manager.d;
          if (current != null) {
            current.e();
          }
        }
        h_2 nextManager = controller.controllerManager;
        if (nextManager.j()) {
          m_2 current = nextManager.d;
          if (current != null) {
            // Mirrors the resume path: e() pairs with d(), and b(activity) pairs with a(activity).
            current.b(activity);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
    // Do nothing
  }

  @Override
  public final void onActivityStarted(final Activity activity) {
    // Do nothing
  }

  @Override
  public final void onActivityStopped(final Activity activity) {
    // Do nothing
  }

  @Override
  public final void onActivitySaveInstanceState(final Activity activity,
      final Bundle outState) {
    // Do nothing
  }

  @Override
  public final void onActivityDestroyed(final Activity activity) {
    // Do nothing
  }
}
