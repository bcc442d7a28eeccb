/*
 * Gives an abstract BaseActivity subclass a lazily built Hilt activity component. Construction
 * forwards the view-binding inflater and registers a context-available listener made from this
 * activity. getValue builds the component manager once, under a lock, and returns its generated
 * component. The default view-model factory is the inherited one wrapped by Hilt's
 * DefaultViewModelFactories.
 */
package id.co.cyvaren.presentation.adsplayer.video;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import id.co.cyvaren.base.BaseActivity;

import cyvaren.video.player.ActivityInjectCallback;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_DetailVideoAdsActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseActivity<VM, VB>
        implements ValueProvider {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DetailVideoAdsActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
    // Register the OnContextAvailableListener.
    addOnContextAvailableListener(new ActivityInjectCallback(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getValue() {
    // The unlocked first check keeps later calls cheap. The second check inside the lock stops two
    // racing threads from each creating a manager.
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
