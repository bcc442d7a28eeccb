/*
 * Base activity linked to Hilt's activity component. The constructor passes the binding inflater
 * up and registers a listener that fires once the context is available. View models come from
 * Hilt's activity factory wrapped around the default. getValue returns the component from one
 * ActivityComponentManager, built on first request.
 */
package id.co.cyvaren.presentation.changelanguage;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import kotlin.jvm.functions.Function1;
import app.language.HiltChangeLanguageInjector;
import app.provider2.ValueProvider;
import app.listeners.BaseViewModel;

import id.co.cyvaren.base.BaseActivity;

public abstract class Hilt_ChangeLanguageActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements ValueProvider {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ChangeLanguageActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    addOnContextAvailableListener(new HiltChangeLanguageInjector(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getValue() {
    // Double-checked locking: only the first caller, inside the lock, builds the manager, and
    // every later call reads the volatile field directly.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
