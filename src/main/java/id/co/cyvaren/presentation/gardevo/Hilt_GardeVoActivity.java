package id.co.cyvaren.presentation.gardevo;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import managers.ActivityComponentHolder;

import app.listeners.BaseViewModel;

import app.provider2.ValueProvider;

import factories.ViewModelFactories;

import cctvdetailinject.ClickTarget;

import id.co.cyvaren.base.BaseActivity;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_GardeVoActivity<VM extends BaseViewModel, VB extends ViewBinding>
        extends BaseActivity<VM, VB>
        implements ValueProvider {
  public volatile ActivityComponentHolder componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_GardeVoActivity(Function1<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
    // Register the OnContextAvailableListener.
    addOnContextAvailableListener(new ClickTarget(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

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
