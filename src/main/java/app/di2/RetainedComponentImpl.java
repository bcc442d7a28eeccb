/*
 * Retained-level component that hands out activity builders and a RetainedBuilder from a provider
 * set up once in the constructor. Each activityBuilder call returns a new
 * ActivityRetainedComponentImpl that shares this instance and the app module.
 */
package app.di2;

import app.context.RetainedBuilder;
import builders.ActivityBuilder;
import components.RetainedComponents;
import providers.CachingProvider;
import inject.InstanceProvider;

public final class RetainedComponentImpl extends ActivityComponentBase {
  public final AppModule appComponent;
  public final RetainedComponentImpl self = this;
  public InstanceProvider provider;

  public RetainedComponentImpl(AppModule appComponent, NoArgsModule retainedModule) {
    this.appComponent = appComponent;

    initialize(retainedModule);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NoArgsModule retainedModule) {
    // SingletonProvider.get creates a new RetainedListenerSet on every call, so any reuse of one
    // instance comes from the CachingProvider wrapper, not from this class.
    InstanceProvider singletonProvider = new SingletonProvider<RetainedBuilder>(appComponent, self, 0);
    Object unset = CachingProvider.UNSET;
    // Wrap the provider unless it already is a caching one.
    this.provider = !(singletonProvider instanceof CachingProvider)
        ? new CachingProvider<>(singletonProvider) : singletonProvider;
  }

  @Override
  public ActivityBuilder activityBuilder() {
    return new ActivityRetainedComponentImpl(appComponent, self, null);
  }

  @Override
  public RetainedBuilder getRetainedBuilder() {
    // The cast expects the provider to yield a RetainedBuilder; any other type throws
    // ClassCastException here.
    return (RetainedBuilder) provider.get();
  }

  public static final class SingletonProvider<T>
      implements InstanceProvider<T> {

    @SuppressWarnings("unused")
    public SingletonProvider(AppModule appComponent, RetainedComponentImpl retainedComponent, int id) {
    }

    @Override
    public T get() {
      return (T) new RetainedComponents.RetainedListenerSet();
    }
  }
}
