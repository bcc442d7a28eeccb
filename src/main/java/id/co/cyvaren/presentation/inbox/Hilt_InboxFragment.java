package id.co.cyvaren.presentation.inbox;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util.c_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import id.co.cyvaren.base.DataListFragmentV2;

import app.inbox.callbacks.InboxFragmentInjector;

import app.listeners.BaseViewModel;

import w2.a_2;

import app.hilt.inject.f_2;

import app.provider2.b_2;

/**
 * Base for InboxFragment: wraps the host context and injects the fragment through
 * InboxFragmentInjector on first attach.
 */
public abstract class Hilt_InboxFragment<VM extends BaseViewModel, VB extends a_2> extends DataListFragmentV2<VM, VB> implements b_2 {
    /**
     * Volatile so the unlocked read in s() sees a fully built manager.
     */
    public volatile f_2 componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean isHiltContext;

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            this.isHiltContext = uu.a_2.a(super.getContext());
        }
    }

    public void injectIfNecessary() {
        if (!this.injected) {
            // Set before injecting, so the other onAttach overload or a failed injection never
            // calls injectFragment again.
            this.injected = true;
            ((InboxFragmentInjector) s()).injectFragment((InboxFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // Null only with no host context and isHiltContext false; otherwise the first wrapper is
        // returned, even after detach.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wu.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper first, so getContext() already returns it while injectFragment runs.
        initializeContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object s() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.s();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Holds on first attach, or when the kept wrapper leads back to this activity; the wrapper
        // is never rebuilt for a new one.
        c_2.e(contextWrapper == null || f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNecessary();
    }
}
