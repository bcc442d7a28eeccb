/*
 * Lazily supplies a Hilt activity component to an abstract BaseActivity subclass. The constructor
 * forwards the inflater and registers a context-available listener built from this activity.
 * getValue creates the component manager once with double-checked locking and returns its
 * generated component. The view-model factory is the inherited one wrapped by Hilt.
 */
package id.co.cyvaren.presentation.gardevo;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import cctvdetailinject.ClickTarget;

import id.co.cyvaren.base.BaseActivity;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GardeVoActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseActivity<VM, VB>
        implements ValueProvider {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_GardeVoActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
    // Register the OnContextAvailableListener.
    addOnContextAvailableListener(new ClickTarget(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getValue() {
    // Checking again inside the lock ensures only one manager is ever stored, even if two threads
    // pass the outer check together.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
