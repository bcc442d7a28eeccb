package id.co.cyvaren.presentation.adsplayer.exoplayer;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ads.click.AdsActivityInjector;

import managers.ActivityComponentHolder;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import factories.ViewModelFactories;

import id.co.cyvaren.base.BaseActivity;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AdsExoPlayerActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseActivity<VM, VB>
        implements ValueProvider {

    public volatile ActivityComponentHolder componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before onCreate runs, so injection
     * happens as soon as a context is available.
     */
    public Hilt_AdsExoPlayerActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        super(inflate);
        // Register the OnContextAvailableListener.
        addOnContextAvailableListener(new AdsActivityInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked lock. The volatile field is read again under the lock, so concurrent first
     * calls still build only one holder for this activity.
     */
    @Override
    public final Object getValue() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager.getValue();
    }
}
