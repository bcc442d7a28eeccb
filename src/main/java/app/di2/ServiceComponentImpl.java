package app.di2;

import builders.ServiceBuilder;

/**
 * Keeps only the app module; the module argument is not read.
 */
public final class ServiceComponentImpl implements ServiceBuilder {
  public final AppModule appComponent;

  public ServiceComponentImpl(AppModule appComponent, NoArgsModule module) {
    this.appComponent = appComponent;
  }
}
