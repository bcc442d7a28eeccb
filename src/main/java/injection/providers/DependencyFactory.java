/*
 * A Provider that stores nine injected providers and, on each get call, takes one value from every
 * provider and passes them to a new AppDependencies. Nothing is cached, so every get builds a
 * fresh AppDependencies from whatever each provider returns at that moment. Because the raw
 * Provider type is implemented, callers receive an Object and must cast it.
 */
package injection.providers;

import android.content.Context;

import javax.inject.Provider;

import ui.factory.Scheduler;
import ui.factory.Mapper;

import data.DataSource;

import api.ApiClient;

import app.ui.TypefaceHolder;

import data.DataStore;

import app.di.Service;

import network.RequestFactory;

public final class DependencyFactory implements Provider {
  public final Provider<DataSource> dataSourceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<ApiClient> clientProvider;

  /**
   * Despite its name, this field supplies the TypefaceHolder, the fourth constructor argument.
   */
  public final Provider<TypefaceHolder> repositoryProvider;

  public final Provider<DataStore> storeProvider;

  public final Provider<Service> serviceProvider;

  public final Provider<Mapper> mapperProvider;

  public final Provider<RequestFactory> factoryProvider;

  public final Provider<Context> contextProvider;

  public DependencyFactory(Provider<DataSource> dataSourceProvider,
      Provider<Scheduler> schedulerProvider, Provider<ApiClient> clientProvider,
      Provider<TypefaceHolder> repositoryProvider, Provider<DataStore> storeProvider,
      Provider<Service> serviceProvider, Provider<Mapper> mapperProvider,
      Provider<RequestFactory> factoryProvider, Provider<Context> contextProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.clientProvider = clientProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
    this.factoryProvider = factoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Providers are called left to right in field declaration order, so dataSourceProvider.get
    // runs first and contextProvider.get last.
    return new AppDependencies(dataSourceProvider.get(), schedulerProvider.get(), clientProvider.get(), repositoryProvider.get(), storeProvider.get(), serviceProvider.get(), mapperProvider.get(), factoryProvider.get(), contextProvider.get());
  }
}
