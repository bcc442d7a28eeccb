// Stand-in for the dependency holder of a DivKit-style SDK component (not served here) that
// injection/providers/DependencyFactory assembles from its nine providers: it keeps the values as given.
package injection.providers;

import android.content.Context;

import api.ApiClient;
import app.di.Service;
import app.ui.TypefaceHolder;
import data.DataSource;
import data.DataStore;
import network.RequestFactory;
import ui.factory.Mapper;
import ui.factory.Scheduler;

public final class AppDependencies {
    public final DataSource dataSource;
    public final Scheduler scheduler;
    public final ApiClient client;
    public final TypefaceHolder repository;
    public final DataStore store;
    public final Service service;
    public final Mapper mapper;
    public final RequestFactory factory;
    public final Context context;

    public AppDependencies(DataSource dataSource, Scheduler scheduler, ApiClient client, TypefaceHolder repository,
            DataStore store, Service service, Mapper mapper, RequestFactory factory, Context context) {
        this.dataSource = dataSource;
        this.scheduler = scheduler;
        this.client = client;
        this.repository = repository;
        this.store = store;
        this.service = service;
        this.mapper = mapper;
        this.factory = factory;
        this.context = context;
    }
}
