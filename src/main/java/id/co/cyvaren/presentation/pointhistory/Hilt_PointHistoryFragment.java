package id.co.cyvaren.presentation.pointhistory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import checks.StateChecks;

import componentmanager.FragmentComponents;

import contextfix.ContextUtils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.DataListFragmentV2;

import pointhistoryinject.PointHistoryFragment_GeneratedInjector;

import app.provider2.ValueProvider;

import app.listeners.BaseViewModel;

import viewmodelfactory.FactoryProvider;

public abstract class Hilt_PointHistoryFragment<VM extends BaseViewModel, VB extends ViewBinding> extends DataListFragmentV2<VM, VB> implements ValueProvider {
  public ContextWrapper contextWrapper;

  public boolean fixedContextEnabled;

  public volatile FragmentComponents componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Only the first call builds the wrapper. Later calls keep it even if the base context changes,
   * which is why onAttach(Activity) checks that the activity is still the same.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      fixedContextEnabled = ContextUtils.isFixedContextEnabled(super.getContext());
    }
  }

  /**
   * The flag is set before injecting, so the two onAttach overloads, or a repeated attach, inject
   * this fragment only once.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((PointHistoryFragment_GeneratedInjector) this.getValue()).injectPointHistoryFragment((PointHistoryFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // When detached, super.getContext() is null. Unless fixed context is enabled, this returns
    // null like a plain fragment instead of handing out the old wrapper.
    if (super.getContext() == null && !fixedContextEnabled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return FactoryProvider.createFragment(this, super.getDefaultViewModelProviderFactory());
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
    // Views inflated for this fragment get a context wrapped with the fragment, not only the
    // activity.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object getValue() {
    // Double-checked locking ensures only one FragmentComponents is built per fragment.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponents(this);
        }
      }
    }
    return componentManager.getValue();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment reattached to a different activity would keep its old wrapper, so this fails fast
    // instead.
    StateChecks.checkState(contextWrapper == null
        || FragmentComponents.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
