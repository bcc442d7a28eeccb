/*
 * Hooks a DataListFragmentV2 subclass into Hilt. Attaching wraps the host context in a Hilt
 * context wrapper and then injects the concrete CctvListFragment once via the fragment component
 * that getValue builds lazily under a lock. getContext hands out the wrapper. onGetLayoutInflater
 * clones the inflater into a wrapper bound to this fragment. The view-model factory is Hilt's,
 * falling back to the inherited one.
 */
package id.co.cyvaren.presentation.cctvlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import cctvlist.CctvListInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.DataListFragmentV2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CctvListFragment<VM extends BaseViewModel, VB extends ViewBinding>
        extends DataListFragmentV2<VM, VB>
        implements ValueProvider {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before the first attach this returns null, because the host context is null and the flag has
    // not yet been read.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // This creates the wrapper a single time, reading the fix flag from that same host context.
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
      // The flag is raised before injection so a second call, such as from the other onAttach
      // overload, does nothing. ClassCastException results if the component is not a
      // CctvListInjector or this is not a CctvListFragment.
      injected = true;
      CctvListInjector injector = (CctvListInjector) getValue();
      injector.injectCctvListFragment((CctvListFragment) this);
    }
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // IllegalStateException if this instance already holds a wrapper tied to another activity,
    // which happens when the fragment is attached to a new host.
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
