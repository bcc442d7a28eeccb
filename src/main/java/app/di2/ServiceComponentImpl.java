/*
 * Builder whose build creates a fresh RetainedComponentImpl on every call from the stored app
 * module, with a null module. savedStateHandleHolder just returns this for chaining.
 */
package app.di2;

import builders.ServiceBuilder;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ServiceComponentImpl implements ServiceBuilder {
  public final AppModule appComponent;

  public ServiceComponentImpl(AppModule appComponent, NoArgsModule module) {
    this.appComponent = appComponent;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new RetainedComponentImpl(appComponent, null);
  }
}
