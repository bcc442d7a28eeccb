package app.hilt.inject;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.EntryPointAccessors;
import app.di2.RetainedComponentImpl;
import app.di2.ServiceComponentImpl;

/**
 * Supplies the view model for ActivityRetainedComponentManager. Whatever class is requested, it
 * returns a RetainedViewModel wrapping a new RetainedComponentImpl built from the application
 * component. That component is reached through an entry point on the context's application.
 */
public class HiltViewModelFactory implements ViewModelProvider.Factory {

  public final Context context;

  public HiltViewModelFactory(
      ActivityRetainedComponentManager retainedComponentManager,
      Context context) {
    this.context = context;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // fromApplication resolves the entry point against the application behind the given context,
    // so any context of the app works.
    ServiceComponentImpl builder =
        (ServiceComponentImpl) EntryPointAccessors.fromApplication(context,
                ActivityRetainedComponentManager.ViewModelComponentBuilderEntryPoint.class)
            .getViewModelBuilder();
    // A fresh retained component is built for every view model this factory creates.
    RetainedComponentImpl retainedComponent = new RetainedComponentImpl(builder.appComponent, null);
    // The result is always a RetainedViewModel, whatever modelClass is, so the unchecked cast only
    // holds when that class is requested.
    return (T) new ActivityRetainedComponentManager.RetainedViewModel(retainedComponent);
  }
}
