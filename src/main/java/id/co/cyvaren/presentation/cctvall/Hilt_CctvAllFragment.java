/*
 * Connects a BaseFragment subclass to Hilt. On attach it wraps the host context, then injects the
 * concrete fragment once through the fragment component that getValue creates lazily. getContext
 * returns that wrapper instead of the host context, and onGetLayoutInflater clones the inflater
 * into a similar wrapper. The view-model factory is Hilt's, delegating to the inherited one.
 */
package id.co.cyvaren.presentation.cctvall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import cctvall.FragmentCallback;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CctvAllFragment<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseFragment<VM, VB>
        implements ValueProvider {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before the first attach the host context is null and the flag is still false, so this
    // returns null instead of building a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // The body runs only once. The fix flag is read from the same host context at the same moment,
    // so it stays false until then.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Injects this fragment on its first attach.
   */
  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the injector runs, so the other onAttach overload, or a later
      // attach, skips injection. The casts throw ClassCastException if the component lacks the
      // injector interface or this is not a CctvAllFragment.
      injected = true;
      FragmentCallback injector = (FragmentCallback) getValue();
      injector.injectCctvAllFragment((CctvAllFragment) this);
    }
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when a wrapper already exists for a different activity, that
    // is, when the same fragment instance is attached to a new host.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                    contextWrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object getValue() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
