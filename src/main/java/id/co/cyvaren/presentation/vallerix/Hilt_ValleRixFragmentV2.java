/*
 * Adds Hilt wiring to the ValleRix list fragment built on DataListFragmentV2. On attach it wraps
 * the host context once. It then calls onRewardsLoaded a single time with itself on the lazily
 * built component, cast to RewardsCallback. getContext and the layout inflater return the wrapper
 * rather than the raw host context, and view models go through Hilt's fragment factory.
 */
package id.co.cyvaren.presentation.vallerix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.DataListFragmentV2;

import androidx.viewbinding.ViewBinding;

import loyalty.RewardsCallback;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.listeners.BaseViewModel;

public abstract class Hilt_ValleRixFragmentV2<VM extends BaseViewModel, VB extends ViewBinding> extends DataListFragmentV2<VM, VB> implements GeneratedComponentManager {
    /**
     * Created only while null, so the first attach's host context determines it for the fragment's
     * life.
     */
    public ContextWrapper componentContext;
    /**
     * Copied from Hilt's flag when the wrapper is built. While false, getContext yields null
     * whenever the inherited context is null.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Runs the member injection only once per instance.
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RewardsCallback) this.generatedComponent()).onRewardsLoaded((ValleRixFragmentV2) this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null before the first attach, when the host context is null and the flag still
        // holds its default false.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is wrapped by Hilt's factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        // Repeated in onAttach(Activity). injected keeps the component call to one when both
        // overloads run.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here see a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets calls after the first one skip the lock.
        if(this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                // Rechecked inside the lock so that racing first calls build a single manager.
                if(this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity = false;
        // The check passes on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is this same instance.
        if(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }

        // Stops reuse under a new activity, where the wrapper from the old one would otherwise
        // stay.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }
}
