/*
 * Gives the loyalty voucher fragment its Hilt wiring. On attach it wraps the host context once,
 * then hands itself a single time to the lazily built component, cast to LoyaltyVoucherCallback.
 * getContext and onGetLayoutInflater expose that wrapper instead of the plain host context, and
 * view models come from Hilt's fragment factory. Because the wrapper is made once and kept, the
 * activity overload of onAttach rejects a later attach to a different activity.
 */
package id.co.cyvaren.presentation.loyaltyvoucher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import loyaltyvoucher.LoyaltyVoucherCallback;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.BaseFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.listeners.BaseViewModel;

public abstract class Hilt_LoyaltyVoucherFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager {
    /**
     * Built by ensureComponentContext and never replaced afterwards. getContext returns it, and
     * onAttach(Activity) compares its activity with the new host.
     */
    public ContextWrapper componentContext;
    /**
     * Read from Hilt's flag when the wrapper is first made. Until then it is false, so getContext
     * returns null on a fragment that has no host context.
     */
    public boolean disableGetContextFix;

    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            // Both the wrapper and the flag are read from the host context here, so this must run
            // after super.onAttach has supplied it.
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Runs the member injection only once per instance.
    public void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a call that throws is not repeated on
            // a later attach.
            this.injected = true;
            ((LoyaltyVoucherCallback) this.generatedComponent()).showVoucher((LoyaltyVoucherFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false and the host context is null, so this
        // returns null instead of wrapping a null context.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        // Both onAttach overloads run ensureComponentContext and inject. When one attach passes
        // through both, the injected flag makes the second pass do nothing.
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped for it, not the host's bare
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if(this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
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
        // Throws when an earlier attach left a wrapper whose activity is not this one. The check
        // runs before ensureComponentContext, which would keep the stale wrapper unchanged.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }
}
