/*
 * Wires a BaseFragment subclass into Hilt. Attaching builds a Hilt context wrapper around the host
 * context, then passes the concrete fragment once to bindView on the lazily created fragment
 * component. The same wrapper is what getContext hands out. onGetLayoutInflater clones the
 * inflater into a wrapper of its own. View models come from Hilt's factory backed by the inherited
 * one.
 */
package id.co.cyvaren.presentation.cctvaroundyou;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import cctv2.CctvListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_CctvAroundYouFragment<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseFragment<VM, VB>
        implements ValueProvider {
  public ContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public Context getContext() {
    // The flag starts false, so with no host context yet this returns null rather than a wrapper
    // made from a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    // The wrapper is created a single time, and the fix flag is taken from the same host context
    // alongside it.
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
      // The flag is set first, so both onAttach overloads can call this and bindView still runs
      // once. The casts fail with ClassCastException unless the component implements CctvListener
      // and this is a CctvAroundYouFragment.
      injected = true;
      CctvListener injector = (CctvListener) getValue();
      injector.bindView((CctvAroundYouFragment) this);
    }
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked only once a wrapper exists: if the wrapper's activity differs from the one now
    // attaching, an IllegalStateException stops the reuse.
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
