/*
 * Provides Hilt wiring for the used voucher category list fragment on top of DataListFragmentV2.
 * When attached, it wraps the host context a single time. The fragment is then handed once to
 * injectUsedCategoryFragment on the lazily created component, cast to UsedCategoryInjector.
 * getContext and the cloned layout inflater return that wrapper, and the view-model factory goes
 * through Hilt.
 */
package id.co.cyvaren.presentation.loyaltyvoucher.vouchercategory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import vouchercategory.UsedCategoryInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.DataListFragmentV2;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.listeners.BaseViewModel;

public abstract class Hilt_UsedCategoryFragmentV2<VM extends BaseViewModel, VB extends ViewBinding> extends DataListFragmentV2<VM, VB> implements GeneratedComponentManager {
    /**
     * Assigned only while null, so the context from the first attach fixes the wrapper that
     * getContext and inflation use afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Taken from Hilt's flag when the wrapper is made. A false value lets getContext return null
     * when there is no inherited context.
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
            ((UsedCategoryInjector) this.generatedComponent()).injectUsedCategoryFragment((UsedCategoryFragmentV2) this);
        }
    }

    @Override
    public Context getContext() {
        // Before any attach both conditions hold, so null comes back and no wrapper is created
        // around a missing context.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed to Hilt's fragment factory to serve as its delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The same steps repeat in onAttach(Activity). A single attach may reach both, and the
        // injected flag stops a second component call.
        this.ensureComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment's wrapped context instead of the
        // host's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazy double-checked setup: the lock is taken only while the volatile manager is still
        // null.
        if(this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                // Checked again inside the lock so that concurrent first calls create one manager,
                // not two.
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
        // Either no wrapper exists yet or it must wrap this exact activity instance.
        if(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
            sameActivity = true;
        }

        // Rejects attaching to a second activity, which would otherwise leave the first wrapper in
        // place.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.inject();
    }
}
