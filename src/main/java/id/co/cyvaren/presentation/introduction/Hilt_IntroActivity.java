/*
 * Hooks IntroActivity into Hilt. The constructor registers an IntroContextListener holding this
 * activity, and the activity component is created lazily behind componentLock. generatedComponent
 * and the ViewModel factory both resolve through that component.
 */
package id.co.cyvaren.presentation.introduction;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import id.co.cyvaren.base.BaseActivity;

import introscreen.IntroContextListener;

import kotlin.jvm.functions.Function1;

import app.listeners.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_IntroActivity<VM extends BaseViewModel, VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManager {
    /**
     * Volatile so readers outside componentLock see a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_IntroActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        // bindingFactory maps a LayoutInflater to the view binding and is handed to BaseActivity
        // unchanged.
        super(bindingFactory);
        // Injection happens once a context becomes available.
        addOnContextAvailableListener(new IntroContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory for this activity, falling back to super's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        // After the first call, every call reuses the same manager and returns its component.
        return this.componentManager.generatedComponent();
    }
}
