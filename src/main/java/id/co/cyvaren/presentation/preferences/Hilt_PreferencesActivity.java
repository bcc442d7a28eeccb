package id.co.cyvaren.presentation.preferences;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import kotlin.jvm.functions.Function1;

import id.co.cyvaren.base.BaseActivity;

import preferencesinject.PreferencesContextListener;

import app.provider2.ValueProvider;

import app.listeners.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PreferencesActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements ValueProvider {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_PreferencesActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // Registered in the constructor, so the listener is in place before the context first becomes
    // available.
    addOnContextAvailableListener(new PreferencesContextListener(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // FactoryProvider builds the factory from this activity, and the default factory from super is
    // passed to it rather than dropped.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getValue() {
    // Double-checked locking: volatile plus the second null check under componentLock mean only
    // one ActivityComponents is ever built per activity, even if two threads call this at once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
