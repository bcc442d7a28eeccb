/*
 * Adds Hilt support to an activity. The constructor's context-available callback injects the
 * activity through the component that getValue returns. Default view model creation uses Hilt's
 * factory. The component comes from one ActivityComponentManager, which is built the first time
 * getValue is called.
 */
package id.co.cyvaren.presentation.gps;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.listeners.BaseViewModel;
import app.provider2.ValueProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import gps.GpsPermissionInjector;

import id.co.cyvaren.base.BaseActivity;

import kotlin.jvm.functions.Function1;

public abstract class Hilt_GpsPermissionActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements ValueProvider {
  /**
   * Volatile, so the check outside the lock sees the manager only after it is fully built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_GpsPermissionActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    addOnContextAvailableListener(context -> {
      // The flag limits injection to one run even if the context callback fires again.
      if (!injected) {
        // The flag is set before injecting. Both casts require the component to implement
        // GpsPermissionInjector and this object to be a GpsPermissionActivity, or a
        // ClassCastException is thrown.
        injected = true;
        ((GpsPermissionInjector) getValue()).injectGpsPermissionActivity((GpsPermissionActivity) this);
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it knows and defers to super's factory for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getValue() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from each building
        // a manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
