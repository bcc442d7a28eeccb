/*
 * Hooks BannerFragmentV2 into Hilt. On attach it wraps the host context, builds the fragment
 * component lazily and passes the fragment to the component's onFragmentReady once. Both onAttach
 * overloads share contextWrapper and injected, so a second attach keeps the first wrapper and does
 * not inject again. getContext, the layout inflater and the ViewModel factory all hand out objects
 * tied to this fragment's component.
 */
package id.co.cyvaren.presentation.homebanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks2.BannerFragmentListener;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.BaseFragment;

import app.listeners.BaseViewModel;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BannerFragmentV2<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean isHiltContext;

    /**
     * Creates the wrapper once; later calls keep the existing wrapper and isHiltContext value.
     */
    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNecessary() {
        // Marked before the call, so onFragmentReady runs at most once per instance, even if it
        // throws.
        if (!this.injected) {
            this.injected = true;
            ((BannerFragmentListener) generatedComponent()).onFragmentReady((BannerFragmentV2) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only with no host context and isHiltContext false; otherwise the cached
        // wrapper comes back, even when no host context remains.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory, falling back to super's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super first, so super.getContext() is non-null when the wrapper is built.
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context tied to this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if the existing wrapper belongs to another activity, as
        // when a retained fragment is attached again; a first attach passes because no wrapper
        // exists yet.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNecessary();
    }
}
