/*
 * Connects a sign-in fragment to Hilt. On attach, ensureContextWrapper wraps the host context
 * once, then injectIfNeeded casts the lazily built fragment component to
 * LandingSignInFragmentInjector and injects this fragment, with the injected flag limiting that to
 * one run. getContext and onGetLayoutInflater hand out wrapped contexts so code using the
 * fragment's context or inflater reaches the fragment component. Both onAttach overloads call
 * ensureContextWrapper before injectIfNeeded, so the wrapper exists before injection starts.
 */
package id.co.cyvaren.presentation.landing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import id.co.cyvaren.base.BaseFragment;
import landing.LandingSignInFragmentInjector;
import app.listeners.BaseViewModel;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LandingSignInFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseFragment<VM, VB> implements GeneratedComponentManager {

    /**
     * Built on first attach and then kept. onAttach(Activity) compares its activity with a new
     * host to detect that the fragment was attached again elsewhere.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same unwrapped context when the wrapper is made and is not
            // re-read later.
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        // The flag is set before injecting, so a second onAttach overload or a reentrant call
        // skips injection instead of running it twice.
        if (!injected) {
            injected = true;
            ((LandingSignInFragmentInjector) generatedComponent()).injectLandingSignInFragment((LandingSignInFragment) this);
        }
    }

    @Override
    public Context getContext() {
        // After detach the underlying context is null. Null is returned unless the fix is
        // disabled, in which case the previously built wrapper is handed back.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * @param context The fragment context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapper context so that views inflated for this fragment
        // can look up its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile check skips the lock after the first call, and the recheck under
        // componentLock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * @param activity The fragment host.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // with a retained fragment attached to a new host. The first attach passes because the
        // wrapper is still null.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
