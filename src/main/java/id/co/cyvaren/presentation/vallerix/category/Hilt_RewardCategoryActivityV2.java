/*
 * Wires the reward category list activity into Hilt on top of DataListActivity. The constructor
 * forwards the binding inflater and registers a listener that runs once a context is available.
 * View models are built through Hilt's activity factory. One component manager is created lazily,
 * on the first request, and every later caller shares it.
 */
package id.co.cyvaren.presentation.vallerix.category;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import id.co.cyvaren.base.DataListActivity;

import kotlin.jvm.functions.Function1;

import y00.ContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import app.listeners.BaseViewModel;

public abstract class Hilt_RewardCategoryActivityV2<VM extends BaseViewModel, VB extends androidx.viewbinding.ViewBinding> extends DataListActivity<VM, VB> implements GeneratedComponentManager {
    /**
     * Volatile so that a thread skipping the lock still sees a completely constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RewardCategoryActivityV2(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Once the manager exists, this unlocked check returns straight to the delegation below.
        if(this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                // Checked again while holding the lock so that concurrent first calls create only
                // one manager.
                if(this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
