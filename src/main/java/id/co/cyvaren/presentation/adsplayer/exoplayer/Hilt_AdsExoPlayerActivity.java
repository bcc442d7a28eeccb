/*
 * Lazily supplies a Hilt activity component to an abstract BaseActivity subclass and plugs Hilt
 * into its view-model creation. The constructor passes the binding inflater up and registers a
 * context-available listener built from this activity. getValue creates the component manager on
 * its first call and returns that manager's generated component.
 * getDefaultViewModelProviderFactory wraps the inherited factory.
 */
package id.co.cyvaren.presentation.adsplayer.exoplayer;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ads.click.AdsActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import id.co.cyvaren.base.BaseActivity;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AdsExoPlayerActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseActivity<VM, VB>
        implements ValueProvider {

    /**
     * Volatile, so a manager published under the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_AdsExoPlayerActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
        super(inflate);
        // Register the OnContextAvailableListener.
        addOnContextAvailableListener(new AdsActivityInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object getValue() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
