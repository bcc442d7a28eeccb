package id.co.cyvaren.presentation.loyaltyscanqr;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import id.co.cyvaren.base.BaseActivity;

import t30.l_2;

import z00.ContextAvailableListener;

import app.provider2.b_2;

import app.listeners.BaseViewModel;

/**
 * The listener is added in the constructor, before the context becomes available; added any later,
 * it would miss that moment and injection would not run.
 */
public abstract class Hilt_QRCameraActivity<VM extends BaseViewModel, VB extends w2.a_2> extends BaseActivity<VM, VB> implements b_2 {
    /**
     * Volatile for the unlocked first check in s(); the second check inside the lock stops two
     * threads from each building a manager.
     */
    public volatile xu.a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_QRCameraActivity(l_2<? super LayoutInflater, ? extends VB> bindingInflater) {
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
