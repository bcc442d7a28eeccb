/*
 * Supplies a lazily created Hilt activity component for an abstract BaseActivity subclass. The
 * constructor hands the inflater function to BaseActivity and registers a context-available
 * listener built from this activity. getValue reaches the component through a double-checked
 * component manager. getDefaultViewModelProviderFactory wraps the inherited factory in Hilt's.
 */
package id.co.cyvaren.presentation.cctv;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import cctv.inject.CctvActivityInjector;

import id.co.cyvaren.base.BaseActivity;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CctvActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseActivity<VM, VB>
        implements ValueProvider {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CctvActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
    // Register the OnContextAvailableListener.
    addOnContextAvailableListener(new CctvActivityInjector(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory gets the superclass factory as its delegate, so view models it does not
    // handle are still created the inherited way.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getValue() {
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
