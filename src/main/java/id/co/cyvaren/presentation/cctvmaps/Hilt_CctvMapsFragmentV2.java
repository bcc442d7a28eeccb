/*
 * Connects the second map fragment to Hilt's fragment component. Attaching wraps the host context
 * in a component-aware ContextWrapper, then injects the fragment once through the component held
 * by a lazily created FragmentComponentManager. getContext returns that wrapper, and it is also
 * used to clone the layout inflater. The default view model factory is routed through Hilt's
 * fragment factory. inject relies on the wrapper, so it is always built first.
 */
package id.co.cyvaren.presentation.cctvmaps;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import cctvmaps.CctvMapsV2Injector;
import app.provider2.ValueProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.listeners.BaseViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.BaseFragment;

public abstract class Hilt_CctvMapsFragmentV2<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements ValueProvider {
  public ContextWrapper componentContext;

  /**
   * Receives the get-context-fix flag; while true, getContext returns the existing wrapper even
   * when the base context is null.
   */
  public boolean contextChecked = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  /**
   * Creates the wrapper a single time from the current base context, so later attaches reuse the
   * first one.
   */
  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // The superclass attach must finish first, or super.getContext() would still be null when
    // wrapped.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // Guards against a second injection when both attach callbacks fire for the same attach.
    if (!injected) {
      injected = true;
      CctvMapsV2Injector injector = (CctvMapsV2Injector) getValue();
      // The cast requires this instance to be a CctvMapsFragmentV2.
      injector.injectCctvMapsFragmentV2((CctvMapsFragmentV2) this);
    }
  }

  @Override
  public final Object getValue() {
    // The volatile read lets most calls skip the lock, and the second null check inside it keeps
    // the manager single.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    inject();
  }
}
