package id.co.cyvaren.presentation.introduction;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import id.co.cyvaren.base.BaseActivity;

import introscreen.IntroContextListener;

import t30.l_2;

import app.listeners.BaseViewModel;

import app.provider2.b_2;

public abstract class Hilt_IntroActivity<VM extends BaseViewModel, VB extends w2.a_2> extends BaseActivity<VM, VB> implements b_2 {
    /**
     * Volatile so the unlocked read in s() sees a fully built manager.
     */
    public volatile xu.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_IntroActivity(l_2<? super LayoutInflater, ? extends VB> bindingFactory) {
        // BaseActivity gets bindingFactory first; the listener below is then added before onCreate
        // can make a context available.
        super(bindingFactory);
        // Injection happens once a context becomes available.
        addOnContextAvailableListener(new IntroContextListener(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return wu.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object s() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new xu.a_2(this);
                }
            }
        }
        return this.componentManager.s();
    }
}
