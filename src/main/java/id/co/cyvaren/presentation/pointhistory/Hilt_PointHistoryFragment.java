/*
 * Abstract fragment base that wraps the host context for Hilt, creates its
 * FragmentComponentManager lazily and injects once on attach. Both onAttach overloads build the
 * context wrapper first and then call inject. inject casts the generated component to
 * PointHistoryFragmentInjector and passes it this fragment. getContext and onGetLayoutInflater
 * hand out wrapped contexts, and view models come from Hilt's fragment factory wrapped around the
 * superclass factory.
 */
package id.co.cyvaren.presentation.pointhistory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.DataListFragmentV2;

import pointhistory.PointHistoryFragmentInjector;

import app.provider2.ValueProvider;

import app.listeners.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PointHistoryFragment<VM extends BaseViewModel, VB extends ViewBinding> extends DataListFragmentV2<VM, VB> implements ValueProvider {
  /**
   * Built on first need from super.getContext(). The shown methods never reset it, so the first
   * attach's wrapper is the one reused later.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix at the moment the wrapper is built. While it is false,
   * getContext returns null whenever the base context is null.
   */
  public boolean fixedContextEnabled;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public final void initializeComponentContext() {
    // The null guard makes repeated calls from getContext and both onAttach overloads keep the
    // first wrapper and the first flag value.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fixedContextEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // The injected flag limits injection to one run, even though both onAttach overloads, and any
    // later attach, call inject.
    if (!injected) {
      injected = true;
      ((PointHistoryFragmentInjector) this.getValue()).injectPointHistoryFragment((PointHistoryFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // For example, once super.getContext() is null, a false flag makes this return null, while a
    // true flag returns the wrapper built earlier.
    if (super.getContext() == null && !fixedContextEnabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a component-aware wrapper so that views this fragment inflates
    // resolve through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object getValue() {
    if (componentManager == null) {
      // The second null check under the lock means that racing first calls still create exactly
      // one FragmentComponentManager.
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
    // An existing wrapper must belong to this same activity. Attaching to a different activity
    // fails the check instead of silently reusing a stale wrapper.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The wrapper is built before inject, so the component lookup in inject runs after the context
    // is prepared.
    initializeComponentContext();
    inject();
  }
}
