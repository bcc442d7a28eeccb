/*
 * Wires the app's data layer by hand, and each provide method builds its objects afresh on every
 * call, with nothing cached. provideRepository is the hub. It builds a local source from three
 * DAOs and a user session, then five HTTP clients, each with its own headers, timeouts and
 * dispatcher. Each client is turned into a service interface for its base URL, and the local and
 * remote sources are joined into one RemoteRepositoryImpl. The static providers each call
 * provideRepository on the given module and wrap the result in one feature repository or view
 * model. The only state shared across calls is the ContextHolder given to the constructor.
 */
package app.di2;

import android.content.Context;

import api.ApiService;
import api.UserSession;
import app.api.DeviceApi;
import app.api.MainApi;
import app.api.MapsApi;
import app.cctv.data.CctvLocalDataSource;
import app.cctv.viewmodel.CctvViewModel2;
import app.cctv.viewmodel.CctvViewModelImpl;
import kotlin.jvm.internal.Intrinsics;
import app.common.AppUtils;
import app.config.ApiConfigProvider;
import app.context2.ContextHolder;
import app.data.repository.ApiRepositoryImpl;
import app.database.BaseDatabase;
import app.database.DatabaseFactory;
import app.dependencies.DependencyContainerImpl;
import app.di.ContextModule;
import app.error.ErrorFactory;
import app.data.source.PromotionApi;
import app.data.source.AuthApi;
import app.hilt.components.ViewModelComponentBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import app.network.NetworkDebugInterceptor;
import okhttp3.Dispatcher;
import app.network.header.ApiConfig;
import interceptor.AuthHeaderInterceptor;
import interceptor.DefaultHeaderInterceptor;
import interceptor.ExtraHeaderInterceptor;
import app.profile.DeviceInfo;
import app.remote.RemoteRepositoryImpl;
import app.session.UserSessionImpl;
import app.user.UserRepository;
import app.user.UserRepositoryImpl;
import cctv.ads.CctvAdsRepository;
import cctv.ads.CctvAdsRepositoryImpl;
import data.repository.rewards.RewardRepository;
import data.repository.rewards.RewardRepositoryImpl;
import dao.PrimaryDao;
import dao.SecondaryDao;
import dao.TertiaryDao;
import id.co.lorronia.local.database.AppDatabase;
import id.co.cyvaren.BaseApplication;
import injection.providers.ApiServiceFactory;
import network2.FishyApiConfig;
import network2.FishyHeaderInterceptor;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class AppModule extends OfferDatabase {
   /**
    * Refers to this same object and is handed to ServiceComponentImpl, so the view model builder
    * can reach back to this module.
    */
   public final AppModule self = this;
   /**
    * Every provider reads the Android context from this holder through
    * ContextModule.provideContext on each call.
    */
   public final ContextHolder app;

   public AppModule(ContextHolder app, AccessMarker marker) {
      this.app = app;
   }

   /**
    * Each static provider builds a whole new ApiService graph through provideRepository, so no two
    * providers or calls share databases, clients or sessions. The null check fails fast before the
    * wrapper is made.
    */
   public static CctvAdsRepository provideCctvAdsRepository(AppModule module) {
      ApiService repository = module.provideRepository();
      Intrinsics.checkNotNullParameter(repository, "repository");
      return new CctvAdsRepositoryImpl(repository);
   }

   /**
    * Returns a CctvViewModel2 view model, built over its own new ApiService.
    */
   public static CctvViewModel2 provideCctvRepository(AppModule module) {
      ApiService repository = module.provideRepository();
      Intrinsics.checkNotNullParameter(repository, "repository");
      return new CctvViewModelImpl(repository);
   }

   /**
    * Wraps a new ApiService in a CctvLocalDataSource, the same way as the providers above.
    */
   public static CctvLocalDataSource provideCctvLocalDataSource(AppModule module) {
      ApiService repository = module.provideRepository();
      Intrinsics.checkNotNullParameter(repository, "repository");
      return new CctvLocalDataSource(repository);
   }

   /**
    * Returns a UserRepositoryImpl over a new ApiService.
    */
   public static UserRepository provideProfileRepository(AppModule module) {
      ApiService repository = module.provideRepository();
      Intrinsics.checkNotNullParameter(repository, "repository");
      return new UserRepositoryImpl(repository);
   }

   /**
    * Returns a RewardRepositoryImpl over a new ApiService.
    */
   public static RewardRepository provideLoyaltyRepository(AppModule module) {
      ApiService repository = module.provideRepository();
      Intrinsics.checkNotNullParameter(repository, "repository");
      return new RewardRepositoryImpl(repository);
   }

   @Override
   public Set<Boolean> emptyFlags() {
      // An empty immutable set, so this module contributes no flags.
      return com.google.common.collect.ImmutableSet.of();
   }

   @Override
   public ViewModelComponentBuilder getViewModelBuilder() {
      // Each call returns a new ServiceComponentImpl that holds this module.
      return new ServiceComponentImpl(self, null);
   }

   /**
    * Builds "cyvaren-db" from a fresh builder on every call. provideRepository calls this three
    * times, once for each DAO.
    */
   public final AppDatabase provideDatabase() {
      Context context = ContextModule.provideContext(app);
      Intrinsics.checkNotNullParameter(context, "appContext");
      BaseDatabase.Builder builder = DatabaseFactory.create(context, AppDatabase.class, "cyvaren-db");
      builder.allowMainThreadQueries = false;
      builder.fallbackToDestructiveMigration = true;
      // build() returns the base database type, so the result is cast back to the
      // AppDatabase.class requested from the factory.
      return (AppDatabase) builder.build();
   }

   /**
    * Returns a new UserSessionImpl on every call, so the local data source and the fishy header
    * interceptor each get their own instance.
    */
   public final UserSession provideCacheStorage() {
      Context context = ContextModule.provideContext(app);
      Intrinsics.checkNotNullParameter(context, "appContext");
      return new UserSessionImpl(context);
   }

   /**
    * Builds the device identity for the fishy header. Version "3.3.1", build "112", this device's
    * Android ID and platform "android" go into a DeviceInfo, Gson turns it into JSON, and
    * ErrorFactory.encode turns that JSON into the string stored in the config. The Android ID is
    * read again on every call.
    */
   public final FishyApiConfig provideFishyApiConfig() {
      Context context = ContextModule.provideContext(app);
      Intrinsics.checkNotNullParameter(context, "appContext");
      AppUtils.Companion utils = AppUtils.Companion;
      String androidId = utils.getAndroidId(context);
      DeviceInfo deviceInfo = new DeviceInfo("3.3.1", "112", androidId, "android");
      Intrinsics.checkNotNullParameter(deviceInfo, "<this>");
      String json = new Gson().toJson(deviceInfo);
      Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
      String encoded = ErrorFactory.encode(json);
      return new FishyApiConfig("YOUR_FISHY_API_KEY", false, encoded);
   }

   /**
    * Steps run in a fixed order: the local source first, then the main, device, maps, fishy and
    * fishy auth clients, and finally the join of the two sources. A null DAO, config, client or
    * service throws at its check, so later steps never run and no partial repository is returned.
    */
   public final ApiService provideRepository() {
      Context context = ContextModule.provideContext(app);
      AppDatabase database = provideDatabase();
      Intrinsics.checkNotNullParameter(database, "databaseStorage");
      SecondaryDao inboxDao = database.secondaryDao();
      Objects.requireNonNull(inboxDao, "Cannot return null from a non-@Nullable @Provides method");
      AppDatabase database1 = provideDatabase();
      Intrinsics.checkNotNullParameter(database1, "databaseStorage");
      TertiaryDao masterDao = database1.tertiaryDao();
      Objects.requireNonNull(masterDao, "Cannot return null from a non-@Nullable @Provides method");
      AppDatabase database2 = provideDatabase();
      Intrinsics.checkNotNullParameter(database2, "databaseStorage");
      PrimaryDao cctvDao = database2.primaryDao();
      Objects.requireNonNull(cctvDao, "Cannot return null from a non-@Nullable @Provides method");
      UserSession cacheStorage = provideCacheStorage();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(inboxDao, "inboxDatabase");
      Intrinsics.checkNotNullParameter(masterDao, "masterDatabase");
      Intrinsics.checkNotNullParameter(cctvDao, "cctvDao");
      Intrinsics.checkNotNullParameter(cacheStorage, "cacheStorage");
      // Bundles the context, the three DAOs and the session into the local source. The argument
      // order must match DependencyContainerImpl's constructor: inbox, master, cctv, then session.
      DependencyContainerImpl localDataSource = new DependencyContainerImpl(context, inboxDao, masterDao, cctvDao, cacheStorage);
      // One log level for all five clients. BODY logs request and response lines, headers and
      // bodies whenever a client's debug flag is on.
      HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

      // Main API client
      ApiConfig mainConfig = ApiConfigProvider.provide();
      Context mainContext = ContextModule.provideContext(app);
      // The main client uses three separate ApiConfigProvider.provide() results: mainConfig gives
      // baseUrl, authConfig feeds the auth header, and mainClientConfig gives the debug flag.
      ApiConfig authConfig = ApiConfigProvider.provide();
      Context authContext = ContextModule.provideContext(app);
      Intrinsics.checkNotNullParameter(authConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(authContext, "appContext");
      AuthHeaderInterceptor authHeader = new AuthHeaderInterceptor(authConfig, authContext);
      HashMap<String, String> mainParams = new HashMap<>();
      // Gets a fresh HashMap that nothing in this method fills.
      ExtraHeaderInterceptor mainParamInterceptor = new ExtraHeaderInterceptor(mainParams);
      ApiConfig mainClientConfig = ApiConfigProvider.provide();
      Intrinsics.checkNotNullParameter(mainContext, "appContext");
      Intrinsics.checkNotNullParameter(authHeader, "header");
      Intrinsics.checkNotNullParameter(mainParamInterceptor, "paramIntercept");
      Intrinsics.checkNotNullParameter(mainClientConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(mainClientConfig, "apiConfig");
      OkHttpClient.Builder mainBuilder = new OkHttpClient.Builder();
      // All five clients use 40-second connect and read timeouts in this unit.
      TimeUnit unit = TimeUnit.SECONDS;
      mainBuilder.connectTimeout(40L, unit);
      mainBuilder.readTimeout(40L, unit);
      Intrinsics.checkNotNull(mainContext);
      // Added first, so it sees each request before the auth and extra headers are attached,
      // because OkHttp runs application interceptors in the order they are added.
      mainBuilder.addInterceptor(new NetworkDebugInterceptor(mainContext, null, null, null, null, 30));
      mainBuilder.retryOnConnectionFailure(true);
      mainBuilder.addInterceptor(authHeader);
      mainBuilder.addInterceptor(mainParamInterceptor);
      // When debug is on, logging is added after the header interceptors, so the logged request
      // already carries their headers. The same order holds for every client below.
      if (mainClientConfig.debug) {
         HttpLoggingInterceptor mainLogging = new HttpLoggingInterceptor();
         mainLogging.setLevel(level);
         mainBuilder.addInterceptor(mainLogging);
         new OkHttpClient(mainBuilder);
      }
      // Each client gets its own dispatcher capped at 30 concurrent requests, so the caps are
      // counted per client rather than shared. OkHttp's default cap is 64.
      Dispatcher mainDispatcher = new Dispatcher();
      mainDispatcher.setMaxRequests(30);
      mainBuilder.dispatcher(mainDispatcher);
      // This client is built after the dispatcher is set, so it carries the 30-request cap.
      OkHttpClient mainClient = new OkHttpClient(mainBuilder);
      Intrinsics.checkNotNullParameter(mainConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(mainClient, "okHttpClient");
      String baseUrl = mainConfig.baseUrl;
      // ApiServiceFactory binds MainApi to mainConfig's baseUrl and to the client just built.
      MainApi mainApi = new ApiServiceFactory(baseUrl, mainClient).create(MainApi.class);
      Objects.requireNonNull(mainApi, "Cannot return null from a non-@Nullable @Provides method");

      // Device API client
      ApiConfig deviceConfig = ApiConfigProvider.provide();
      Context deviceContext = ContextModule.provideContext(app);
      ApiConfig headerConfig = ApiConfigProvider.provide();
      Intrinsics.checkNotNullParameter(headerConfig, "apiConfig");
      // Device calls get three fixed headers, taken from the config at build time. HashMap keeps
      // one value per name.
      HashMap<String, String> headers = new HashMap<>();
      headers.put("Device", headerConfig.device);
      headers.put("Build-Version", headerConfig.buildVersion);
      headers.put("Build-Number", headerConfig.buildNumber);
      DefaultHeaderInterceptor defaultHeader = new DefaultHeaderInterceptor(headers);
      HashMap<String, String> deviceParams = new HashMap<>();
      ExtraHeaderInterceptor deviceParamInterceptor = new ExtraHeaderInterceptor(deviceParams);
      ApiConfig deviceClientConfig = ApiConfigProvider.provide();
      Intrinsics.checkNotNullParameter(deviceContext, "appContext");
      Intrinsics.checkNotNullParameter(defaultHeader, "header");
      Intrinsics.checkNotNullParameter(deviceParamInterceptor, "paramIntercept");
      Intrinsics.checkNotNullParameter(deviceClientConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(deviceClientConfig, "apiConfig");
      OkHttpClient.Builder deviceBuilder = new OkHttpClient.Builder();
      deviceBuilder.connectTimeout(40L, unit);
      deviceBuilder.readTimeout(40L, unit);
      Intrinsics.checkNotNull(deviceContext);
      deviceBuilder.addInterceptor(new NetworkDebugInterceptor(deviceContext, null, null, null, null, 30));
      deviceBuilder.retryOnConnectionFailure(true);
      // This client uses default headers plus a fresh extra map, with no auth header. Apart from
      // these interceptors, it differs from the main client only in its base URL, deviceUrl.
      deviceBuilder.addInterceptor(defaultHeader);
      deviceBuilder.addInterceptor(deviceParamInterceptor);
      if (deviceClientConfig.debug) {
         HttpLoggingInterceptor deviceLogging = new HttpLoggingInterceptor();
         deviceLogging.setLevel(level);
         deviceBuilder.addInterceptor(deviceLogging);
         new OkHttpClient(deviceBuilder);
      }
      Dispatcher deviceDispatcher = new Dispatcher();
      deviceDispatcher.setMaxRequests(30);
      deviceBuilder.dispatcher(deviceDispatcher);
      OkHttpClient deviceClient = new OkHttpClient(deviceBuilder);
      Intrinsics.checkNotNullParameter(deviceConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(deviceClient, "okHttpClient");
      String deviceUrl = deviceConfig.deviceUrl;
      DeviceApi deviceApi = new ApiServiceFactory(deviceUrl, deviceClient).create(DeviceApi.class);
      Objects.requireNonNull(deviceApi, "Cannot return null from a non-@Nullable @Provides method");

      // Maps API client
      ApiConfig mapsConfig = ApiConfigProvider.provide();
      Context mapsContext = ContextModule.provideContext(app);
      ApiConfig mapsClientConfig = ApiConfigProvider.provide();
      Intrinsics.checkNotNullParameter(mapsContext, "appContext");
      Intrinsics.checkNotNullParameter(mapsClientConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(mapsClientConfig, "apiConfig");
      // The maps client adds no header interceptors, only the debug interceptor, retry and
      // optional logging.
      OkHttpClient.Builder mapsBuilder = new OkHttpClient.Builder();
      mapsBuilder.connectTimeout(40L, unit);
      mapsBuilder.readTimeout(40L, unit);
      Intrinsics.checkNotNull(mapsContext);
      mapsBuilder.addInterceptor(new NetworkDebugInterceptor(mapsContext, null, null, null, null, 30));
      mapsBuilder.retryOnConnectionFailure(true);
      if (mapsClientConfig.debug) {
         HttpLoggingInterceptor mapsLogging = new HttpLoggingInterceptor();
         mapsLogging.setLevel(level);
         mapsBuilder.addInterceptor(mapsLogging);
         new OkHttpClient(mapsBuilder);
      }
      Dispatcher mapsDispatcher = new Dispatcher();
      mapsDispatcher.setMaxRequests(30);
      mapsBuilder.dispatcher(mapsDispatcher);
      OkHttpClient mapsClient = new OkHttpClient(mapsBuilder);
      Intrinsics.checkNotNullParameter(mapsConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(mapsClient, "okHttpClient");
      // Maps calls go to mapsUrl from a separate ApiConfig.
      String mapsUrl = mapsConfig.mapsUrl;
      MapsApi mapsApi = new ApiServiceFactory(mapsUrl, mapsClient).create(MapsApi.class);
      Objects.requireNonNull(mapsApi, "Cannot return null from a non-@Nullable @Provides method");

      // Fishy API client
      ApiConfig fishyConfig = ApiConfigProvider.provide();
      Context fishyContext = ContextModule.provideContext(app);
      // This client reads its debug flag from a FishyApiConfig instead of an ApiConfig.
      // provideFishyApiConfig runs twice here, once for the flag and once for the header
      // interceptor.
      FishyApiConfig fishyClientConfig = provideFishyApiConfig();
      Context fishyHeaderContext = ContextModule.provideContext(app);
      FishyApiConfig fishyHeaderConfig = provideFishyApiConfig();
      // This UserSessionImpl is separate from the one in the local data source and goes only to
      // the header interceptor.
      UserSession fishyCacheStorage = provideCacheStorage();
      Intrinsics.checkNotNullParameter(fishyHeaderContext, "appContext");
      Intrinsics.checkNotNullParameter(fishyHeaderConfig, "fishyApiConfig");
      Intrinsics.checkNotNullParameter(fishyCacheStorage, "cacheStorage");
      FishyHeaderInterceptor fishyHeader = new FishyHeaderInterceptor(fishyCacheStorage, fishyHeaderConfig, fishyHeaderContext);
      Intrinsics.checkNotNullParameter(fishyContext, "appContext");
      Intrinsics.checkNotNullParameter(fishyClientConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(fishyHeader, "header");
      Intrinsics.checkNotNullParameter(fishyClientConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(fishyContext, "context");
      OkHttpClient.Builder fishyBuilder = new OkHttpClient.Builder();
      fishyBuilder.connectTimeout(40L, unit);
      fishyBuilder.readTimeout(40L, unit);
      fishyBuilder.addInterceptor(new NetworkDebugInterceptor(fishyContext, null, null, null, null, 30));
      fishyBuilder.retryOnConnectionFailure(true);
      // FishyHeaderInterceptor is the only header interceptor on this client, added after the
      // debug interceptor.
      fishyBuilder.addInterceptor(fishyHeader);
      if (fishyClientConfig.debug) {
         HttpLoggingInterceptor fishyLogging = new HttpLoggingInterceptor();
         fishyLogging.setLevel(level);
         fishyBuilder.addInterceptor(fishyLogging);
         new OkHttpClient(fishyBuilder);
      }
      Dispatcher fishyDispatcher = new Dispatcher();
      fishyDispatcher.setMaxRequests(30);
      fishyBuilder.dispatcher(fishyDispatcher);
      OkHttpClient fishyClient = new OkHttpClient(fishyBuilder);
      Intrinsics.checkNotNullParameter(fishyConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(fishyClient, "okHttpClient");
      // The base URL comes from ApiConfig.fishyUrl, the same field the fishy auth client uses
      // below.
      String fishyUrl = fishyConfig.fishyUrl;
      PromotionApi fishyApi = new ApiServiceFactory(fishyUrl, fishyClient).create(PromotionApi.class);
      Objects.requireNonNull(fishyApi, "Cannot return null from a non-@Nullable @Provides method");

      // Fishy auth API client
      ApiConfig fishyAuthConfig = ApiConfigProvider.provide();
      Context fishyAuthContext = ContextModule.provideContext(app);
      // The auth client targets the same fishyUrl but adds no FishyHeaderInterceptor, so its calls
      // carry only what the debug interceptor and optional logging add.
      FishyApiConfig fishyAuthClientConfig = provideFishyApiConfig();
      Intrinsics.checkNotNullParameter(fishyAuthContext, "appContext");
      Intrinsics.checkNotNullParameter(fishyAuthClientConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(fishyAuthClientConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(fishyAuthContext, "context");
      OkHttpClient.Builder fishyAuthBuilder = new OkHttpClient.Builder();
      fishyAuthBuilder.connectTimeout(40L, unit);
      fishyAuthBuilder.readTimeout(40L, unit);
      fishyAuthBuilder.addInterceptor(new NetworkDebugInterceptor(fishyAuthContext, null, null, null, null, 30));
      fishyAuthBuilder.retryOnConnectionFailure(true);
      if (fishyAuthClientConfig.debug) {
         HttpLoggingInterceptor fishyAuthLogging = new HttpLoggingInterceptor();
         fishyAuthLogging.setLevel(level);
         fishyAuthBuilder.addInterceptor(fishyAuthLogging);
         new OkHttpClient(fishyAuthBuilder);
      }
      Dispatcher fishyAuthDispatcher = new Dispatcher();
      fishyAuthDispatcher.setMaxRequests(30);
      fishyAuthBuilder.dispatcher(fishyAuthDispatcher);
      OkHttpClient fishyAuthClient = new OkHttpClient(fishyAuthBuilder);
      Intrinsics.checkNotNullParameter(fishyAuthConfig, "apiConfig");
      Intrinsics.checkNotNullParameter(fishyAuthClient, "okHttpClient");
      String fishyAuthUrl = fishyAuthConfig.fishyUrl;
      AuthApi fishyAuthApi = new ApiServiceFactory(fishyAuthUrl, fishyAuthClient).create(AuthApi.class);
      Objects.requireNonNull(fishyAuthApi, "Cannot return null from a non-@Nullable @Provides method");

      Intrinsics.checkNotNullParameter(mainApi, "apiService");
      Intrinsics.checkNotNullParameter(deviceApi, "heartbitService");
      Intrinsics.checkNotNullParameter(mapsApi, "mapsService");
      Intrinsics.checkNotNullParameter(fishyApi, "fishyApi");
      Intrinsics.checkNotNullParameter(fishyAuthApi, "fishyApiAuth");
      // Argument order must match ApiRepositoryImpl's constructor: main, device, maps, fishy, then
      // fishy auth.
      ApiRepositoryImpl remoteDataSource = new ApiRepositoryImpl(mainApi, deviceApi, mapsApi, fishyApi, fishyAuthApi);
      Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
      Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
      // Takes the remote source first and the local source second; the result is returned as an
      // ApiService.
      return new RemoteRepositoryImpl(remoteDataSource, localDataSource);
   }

   /**
    * Injects nothing into the application.
    */
   @Override
   public void injectApplication(BaseApplication application) {
   }
}
