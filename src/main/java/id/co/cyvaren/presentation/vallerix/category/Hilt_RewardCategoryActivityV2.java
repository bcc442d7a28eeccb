package id.co.cyvaren.presentation.vallerix.category;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import id.co.cyvaren.base.DataListActivity;

import t30.l_2;

import y00.ContextAvailableListener;

import app.provider2.b_2;

import app.listeners.BaseViewModel;

/**
 * Injection is not tied to attach here; the listener is added in the constructor so it is in place
 * before the context becomes available.
 */
public abstract class Hilt_RewardCategoryActivityV2<VM extends BaseViewModel, VB extends w2.a_2> extends DataListActivity<VM, VB> implements b_2 {
    /**
     * Volatile for the unlocked first check in s(); the recheck under the lock builds only one
     * manager.
     */
    public volatile xu.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RewardCategoryActivityV2(l_2<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wu.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object s() {
        if(this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                if(this.componentManager == null) {
                    this.componentManager = new xu.a_2(this);
                }
            }
        }

        return this.componentManager.s();
    }
}
