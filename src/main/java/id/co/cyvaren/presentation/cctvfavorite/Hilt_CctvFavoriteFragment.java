/*
 * Connects a DataListFragmentV2 subclass to Hilt. On attach it builds a Hilt context wrapper from
 * the host context and then injects the concrete CctvFavoriteFragment once through the fragment
 * component, which getValue creates on demand. getContext returns the wrapper rather than the host
 * context. Inflated views go through a second wrapper set up in onGetLayoutInflater.
 */
package id.co.cyvaren.presentation.cctvfavorite;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import cctvfavorite.CctvFavoriteInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.DataListFragmentV2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CctvFavoriteFragment<VM extends BaseViewModel, VB extends ViewBinding>
        extends DataListFragmentV2<VM, VB>
        implements ValueProvider {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Until the first attach the host context is null and disableGetContextFix is still false,
    // which yields null here.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // The guard makes wrapper creation happen once. The fix flag is read from the same host
    // context at that point and is otherwise left false.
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
      // Setting the flag before injecting keeps a repeated or nested attach from injecting twice.
      // Both casts throw ClassCastException if the component is not a CctvFavoriteInjector or this
      // is not a CctvFavoriteFragment.
      injected = true;
      CctvFavoriteInjector injector = (CctvFavoriteInjector) getValue();
      injector.injectCctvFavoriteFragment((CctvFavoriteFragment) this);
    }
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // With no wrapper yet the check passes. Otherwise the wrapper's activity must be this same
    // activity, or IllegalStateException is thrown.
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
    // The clone's context wraps the inflater and this fragment, so views inflated through it can
    // reach this fragment's component.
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
