/*
 * Gives the QR camera activity its Hilt wiring. The constructor passes the binding inflater up and
 * registers a listener for when a context becomes available. View models are built through Hilt's
 * activity factory. The dependency component manager is created lazily on first request, and every
 * later caller shares it.
 */
package id.co.cyvaren.presentation.loyaltyscanqr;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import id.co.cyvaren.base.BaseActivity;

import kotlin.jvm.functions.Function1;

import z00.ContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;

import app.listeners.BaseViewModel;

public abstract class Hilt_QRCameraActivity<VM extends BaseViewModel, VB extends androidx.viewbinding.ViewBinding> extends BaseActivity<VM, VB> implements GeneratedComponentManager {
    /**
     * Volatile so that a manager assigned inside the lock is seen fully built by threads that take
     * the unlocked fast path.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_QRCameraActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
        super(bindingInflater);
        this.addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check keeps every call after the first one off the lock.
        if(this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized(lock) {
                // Rechecked under the lock so that two threads racing on the first call cannot
                // each build a manager.
                if(this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }
}
