/*
 * Registers an activity with Hilt. The constructor passes this activity to
 * GreetingContextListener, which runs once a context is available. Default view model creation
 * goes through Hilt's factory. getValue creates one ActivityComponentManager on demand and returns
 * its generated component to ValueProvider callers.
 */
package id.co.cyvaren.presentation.greeting;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.listeners.BaseViewModel;
import app.provider2.ValueProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import id.co.cyvaren.base.BaseActivity;

import kotlin.jvm.functions.Function1;

import app.greeting.login.GreetingContextListener;

public abstract class Hilt_GreetingActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity<VM, VB> implements ValueProvider {
  /**
   * Volatile lets the unlocked null check in getValue see only a manager that another thread has
   * fully built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_GreetingActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
    super(bindingInflater);
    // Injection waits for the first context: none exists while the constructor runs.
    addOnContextAvailableListener(new GreetingContextListener(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps super's default factory, so view models that Hilt's activity factory does not create
    // still resolve through it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getValue() {
    // Double-checked locking: one component manager per activity instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    // By this line the single manager exists, however many threads raced to create it.
    return componentManager.generatedComponent();
  }
}
