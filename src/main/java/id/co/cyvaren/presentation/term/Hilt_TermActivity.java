/*
 * Hilt base for the terms activity, fixed to TermViewModel and ActivityTermBinding instead of type
 * parameters. The constructor passes the binding inflater upward and registers a context listener.
 * getValue lazily builds one ActivityComponentManager per instance and returns its generated
 * component. View models come from Hilt's activity factory.
 */
package id.co.cyvaren.presentation.term;

import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.provider2.ValueProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import id.co.cyvaren.base.BaseActivity;

import kotlin.jvm.functions.Function1;

import term.TermContextListener;
import id.co.cyvaren.databinding.ActivityTermBinding;

public abstract class Hilt_TermActivity extends BaseActivity<TermViewModel, ActivityTermBinding> implements ValueProvider {
  /**
   * Volatile so that the lock-free read in getValue never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_TermActivity(Function1<? super LayoutInflater, ? extends ActivityTermBinding> bindingInflater) {
    super(bindingInflater);
    // Injection waits for the first context: none exists while the constructor runs.
    addOnContextAvailableListener(new TermContextListener(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object getValue() {
    // Double-checked locking: one component manager per activity instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecked under the lock so that two racing first calls still create only one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
}
