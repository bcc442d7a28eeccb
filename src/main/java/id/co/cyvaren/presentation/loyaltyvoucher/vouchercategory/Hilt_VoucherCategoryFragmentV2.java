/*
 * Wires the voucher category list fragment, a DataListFragmentV2, into Hilt. Its first attach
 * creates a wrapper around the host context. It then passes itself once to
 * injectVoucherCategoryFragment on a component that is built lazily and cast to
 * VoucherCategoryInjector. getContext and onGetLayoutInflater hand out that wrapper, and view
 * models are resolved through Hilt's fragment factory.
 */
package id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import vouchercategory.VoucherCategoryInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.DataListFragmentV2;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.listeners.BaseViewModel;

public abstract class Hilt_VoucherCategoryFragmentV2<VM extends BaseViewModel, VB extends ViewBinding> extends DataListFragmentV2<VM, VB> implements GeneratedComponentManager {
    /**
     * Filled in once, on the first call to ensureComponentContext with no wrapper yet, and kept
     * from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Read from Hilt's flag alongside the wrapper. While false, getContext returns null for a
     * fragment whose inherited context is null.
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
            ((VoucherCategoryInjector) this.generatedComponent()).injectVoucherCategoryFragment((VoucherCategoryFragmentV2) this);
        }
    }

    @Override
    public Context getContext() {
        // The flag defaults to false, so before the first attach this returns null without
        // touching ensureComponentContext.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory takes the inherited factory as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        // onAttach(Activity) performs the same two steps. The injected flag stops the second
        // inject from reaching the component again.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a context wrapped for this fragment, so views inflated from it see
        // that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Outer null check on the volatile field keeps later calls lock-free.
        if(this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                // Inner check under the lock, so only one manager is built even if several threads
                // arrive at once.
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
        // A first attach has no wrapper. A later one passes only if the wrapper still belongs to
        // this activity.
        if(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }

        // Throws on a reattach under a different activity, since the cached wrapper would never be
        // rebuilt for it.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }
}
