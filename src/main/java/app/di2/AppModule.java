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
import app.checks.NullChecks;
import app.common.AppUtils;
import app.config.ApiConfigProvider;
import app.context2.ContextHolder;
import app.data.repository.ApiRepositoryImpl;
import app.database.BaseDatabase;
import app.database.DatabaseFactory;
import app.dependencies.DependencyContainerImpl;
import app.di.ContextModule;
import app.error.ErrorFactory;
import app.fishy.FishyApi;
import app.fishy.FishyAuthApi;
import app.hilt.components.ViewModelComponentBuilder;
import app.network.HttpClient;
import app.network.LoggingInterceptor;
import app.network.NetworkDebugInterceptor;
import app.network.RequestDispatcher;
import app.network.header.ApiConfig;
import app.network.header.AuthHeaderInterceptor;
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
import id.co.lorronia.local.dao.CctvDao;
import id.co.lorronia.local.dao.InboxDao;
import id.co.lorronia.local.dao.MasterDao;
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

/**
 * Wires the data layer by hand. No method here keeps a result, so every call rebuilds the objects
 * it returns.
 */
public final class AppModule extends OfferDatabase {
   /**
    * Handed to child components so they can reach back to this module.
    */
   public final AppModule self = this;
   public final ContextHolder app;

   /**
    * The access marker is only a constructor argument and is not kept.
    */
   public AppModule(ContextHolder app, AccessMarker marker) {
      this.app = app;
   }

   /**
    * Each of the five use-case providers calls provideRepository, so each result wraps its own
    * repository with its own set of HTTP clients and session object.
    */
   public static CctvAdsRepository provideUseCaseOne(AppModule module) {
      ApiService repository = module.provideRepository();
      NullChecks.requireParameter(repository, "repository");
      return new CctvAdsRepositoryImpl(repository);
   }

   public static CctvViewModel2 provideUseCaseTwo(AppModule module) {
      ApiService repository = module.provideRepository();
      NullChecks.requireParameter(repository, "repository");
      return new CctvViewModelImpl(repository);
   }

   public static CctvLocalDataSource provideUseCaseThree(AppModule module) {
      ApiService repository = module.provideRepository();
      NullChecks.requireParameter(repository, "repository");
      return new CctvLocalDataSource(repository);
   }

   public static UserRepository provideUseCaseFour(AppModule module) {
      ApiService repository = module.provideRepository();
      NullChecks.requireParameter(repository, "repository");
      return new UserRepositoryImpl(repository);
   }

   public static RewardRepository provideUseCaseFive(AppModule module) {
      ApiService repository = module.provideRepository();
      NullChecks.requireParameter(repository, "repository");
      return new RewardRepositoryImpl(repository);
   }

   @Override
   public Set<Boolean> emptyFlags() {
      // Touches the set class so it is initialized before the empty set is read.
      int ignored = com.google.common.collect.i0_2.d;
      return (Set<Boolean>) (Set) com.google.common.collect.m_2.e;
   }

   @Override
   public ViewModelComponentBuilder getViewModelBuilder() {
      // Returns a new component on every call, with the second argument passed as null.
      return new ServiceComponentImpl(self, null);
   }

   /**
    * Builds "cyvaren-db" from a fresh builder on every call. provideRepository calls this three
    * times, once for each DAO.
    */
   public final AppDatabase provideDatabase() {
      Context context = ContextModule.provideContext(app);
      NullChecks.requireParameter(context, "appContext");
      BaseDatabase.Builder builder = DatabaseFactory.create(context, AppDatabase.class, "cyvaren-db");
      builder.allowMainThreadQueries = false;
      builder.fallbackToDestructiveMigration = true;
      return (AppDatabase) builder.build();
   }

   /**
    * Returns a new session object on every call. provideRepository ends up holding two of them:
    * one in the local data source and one in the Fishy header interceptor.
    */
   public final UserSession provideCacheStorage() {
      Context context = ContextModule.provideContext(app);
      NullChecks.requireParameter(context, "appContext");
      return new UserSessionImpl(context);
   }

   /**
    * Rebuilt on every call, so the Android ID is read again and the device JSON is serialized and
    * encoded again each time.
    */
   public final FishyApiConfig provideFishyApiConfig() {
      Context context = ContextModule.provideContext(app);
      NullChecks.requireParameter(context, "appContext");
      AppUtils utils = AppUtils.INSTANCE;
      String androidId = AppUtils.getAndroidId(context);
      // The version strings and platform tag are fixed here, not read from the installed package.
      DeviceInfo deviceInfo = new DeviceInfo("3.3.1", "112", androidId, "android");
      NullChecks.requireParameter(deviceInfo, "<this>");
      String json = new Gson().toJson(deviceInfo);
      NullChecks.requireExpression(json, "Gson().toJson(this)");
      String encoded = ErrorFactory.encode(json);
      return new FishyApiConfig("YOUR_FISHY_API_KEY", false, encoded);
   }

   /**
    * Builds the local data source (three DAOs plus a session) and five API clients, then combines
    * them into one repository. Every client follows the same pattern. It gets 40-second connect
    * and read timeouts and has the debug interceptor added first. It retries on connection failure
    * and is limited to 30 concurrent requests. It adds a BODY-level logger only when its own
    * config has debug set.
    */
   public final ApiService provideRepository() {
      Context context = ContextModule.provideContext(app);
      AppDatabase database = provideDatabase();
      NullChecks.requireParameter(database, "databaseStorage");
      InboxDao inboxDao = database.secondaryDao();
      Objects.requireNonNull(inboxDao, "Cannot return null from a non-@Nullable @Provides method");
      AppDatabase database1 = provideDatabase();
      NullChecks.requireParameter(database1, "databaseStorage");
      MasterDao masterDao = database1.tertiaryDao();
      Objects.requireNonNull(masterDao, "Cannot return null from a non-@Nullable @Provides method");
      AppDatabase database2 = provideDatabase();
      NullChecks.requireParameter(database2, "databaseStorage");
      CctvDao cctvDao = database2.primaryDao();
      Objects.requireNonNull(cctvDao, "Cannot return null from a non-@Nullable @Provides method");
      UserSession cacheStorage = provideCacheStorage();
      NullChecks.requireParameter(context, "context");
      NullChecks.requireParameter(inboxDao, "inboxDatabase");
      NullChecks.requireParameter(masterDao, "masterDatabase");
      NullChecks.requireParameter(cctvDao, "cctvDao");
      NullChecks.requireParameter(cacheStorage, "cacheStorage");
      DependencyContainerImpl localDataSource = new DependencyContainerImpl(context, inboxDao, masterDao, cctvDao, cacheStorage);
      // This one level is shared by every logging interceptor below.
      LoggingInterceptor.Level level = LoggingInterceptor.Level.BODY;

      // Main API client
      ApiConfig mainConfig = ApiConfigProvider.provide();
      Context mainContext = ContextModule.provideContext(app);
      ApiConfig authConfig = ApiConfigProvider.provide();
      Context authContext = ContextModule.provideContext(app);
      NullChecks.requireParameter(authConfig, "apiConfig");
      NullChecks.requireParameter(authContext, "appContext");
      AuthHeaderInterceptor authHeader = new AuthHeaderInterceptor(authConfig, authContext);
      // Starts empty. Nothing in this method puts entries into it.
      HashMap<String, String> mainParams = new HashMap<>();
      ExtraHeaderInterceptor mainParamInterceptor = new ExtraHeaderInterceptor(mainParams);
      ApiConfig mainClientConfig = ApiConfigProvider.provide();
      NullChecks.requireParameter(mainContext, "appContext");
      NullChecks.requireParameter(authHeader, "header");
      NullChecks.requireParameter(mainParamInterceptor, "paramIntercept");
      NullChecks.requireParameter(mainClientConfig, "apiConfig");
      NullChecks.requireParameter(mainClientConfig, "apiConfig");
      HttpClient.Builder mainBuilder = new HttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      mainBuilder.connectTimeout(40L, unit);
      mainBuilder.readTimeout(40L, unit);
      NullChecks.requireNotNull(mainContext);
      mainBuilder.addInterceptor(new NetworkDebugInterceptor(mainContext, null, null, null, null, 30));
      mainBuilder.retryOnConnectionFailure = true;
      // Only the main client carries the auth header.
      mainBuilder.addInterceptor(authHeader);
      mainBuilder.addInterceptor(mainParamInterceptor);
      // The logger is added after the header and parameter interceptors, so it sits later in the
      // chain than they do.
      if (mainClientConfig.debug) {
         LoggingInterceptor mainLogging = new LoggingInterceptor(null, 1);
         mainLogging.setLevel(level);
         mainBuilder.addInterceptor(mainLogging);
         new HttpClient(mainBuilder);
      }
      // The dispatcher is attached after the optional logger and before the final build, so the
      // returned client always has the 30-request limit.
      RequestDispatcher mainDispatcher = new RequestDispatcher();
      mainDispatcher.setMaxRequests(30);
      mainBuilder.dispatcher(mainDispatcher);
      HttpClient mainClient = new HttpClient(mainBuilder);
      NullChecks.requireParameter(mainConfig, "apiConfig");
      NullChecks.requireParameter(mainClient, "okHttpClient");
      // The main client uses baseUrl. The other clients read deviceUrl, mapsUrl and fishyUrl from
      // their own configs.
      String baseUrl = mainConfig.baseUrl;
      MainApi mainApi = new ApiServiceFactory(baseUrl, mainClient).create(MainApi.class);
      Objects.requireNonNull(mainApi, "Cannot return null from a non-@Nullable @Provides method");

      // Device API client
      ApiConfig deviceConfig = ApiConfigProvider.provide();
      Context deviceContext = ContextModule.provideContext(app);
      ApiConfig headerConfig = ApiConfigProvider.provide();
      NullChecks.requireParameter(headerConfig, "apiConfig");
      // The device client sends the fixed build headers from the config instead of the auth header
      // used by the main client.
      HashMap<String, String> headers = new HashMap<>();
      headers.put("Device", headerConfig.device);
      headers.put("Build-Version", headerConfig.buildVersion);
      headers.put("Build-Number", headerConfig.buildNumber);
      DefaultHeaderInterceptor defaultHeader = new DefaultHeaderInterceptor(headers);
      // Also starts empty and is never filled here.
      HashMap<String, String> deviceParams = new HashMap<>();
      ExtraHeaderInterceptor deviceParamInterceptor = new ExtraHeaderInterceptor(deviceParams);
      ApiConfig deviceClientConfig = ApiConfigProvider.provide();
      NullChecks.requireParameter(deviceContext, "appContext");
      NullChecks.requireParameter(defaultHeader, "header");
      NullChecks.requireParameter(deviceParamInterceptor, "paramIntercept");
      NullChecks.requireParameter(deviceClientConfig, "apiConfig");
      NullChecks.requireParameter(deviceClientConfig, "apiConfig");
      HttpClient.Builder deviceBuilder = new HttpClient.Builder();
      deviceBuilder.connectTimeout(40L, unit);
      deviceBuilder.readTimeout(40L, unit);
      NullChecks.requireNotNull(deviceContext);
      deviceBuilder.addInterceptor(new NetworkDebugInterceptor(deviceContext, null, null, null, null, 30));
      deviceBuilder.retryOnConnectionFailure = true;
      deviceBuilder.addInterceptor(defaultHeader);
      deviceBuilder.addInterceptor(deviceParamInterceptor);
      if (deviceClientConfig.debug) {
         LoggingInterceptor deviceLogging = new LoggingInterceptor(null, 1);
         deviceLogging.setLevel(level);
         deviceBuilder.addInterceptor(deviceLogging);
         new HttpClient(deviceBuilder);
      }
      RequestDispatcher deviceDispatcher = new RequestDispatcher();
      deviceDispatcher.setMaxRequests(30);
      deviceBuilder.dispatcher(deviceDispatcher);
      HttpClient deviceClient = new HttpClient(deviceBuilder);
      NullChecks.requireParameter(deviceConfig, "apiConfig");
      NullChecks.requireParameter(deviceClient, "okHttpClient");
      String deviceUrl = deviceConfig.deviceUrl;
      DeviceApi deviceApi = new ApiServiceFactory(deviceUrl, deviceClient).create(DeviceApi.class);
      Objects.requireNonNull(deviceApi, "Cannot return null from a non-@Nullable @Provides method");

      // Maps API client
      ApiConfig mapsConfig = ApiConfigProvider.provide();
      Context mapsContext = ContextModule.provideContext(app);
      ApiConfig mapsClientConfig = ApiConfigProvider.provide();
      NullChecks.requireParameter(mapsContext, "appContext");
      NullChecks.requireParameter(mapsClientConfig, "apiConfig");
      NullChecks.requireParameter(mapsClientConfig, "apiConfig");
      // The maps client has neither a header interceptor nor a parameter interceptor.
      HttpClient.Builder mapsBuilder = new HttpClient.Builder();
      mapsBuilder.connectTimeout(40L, unit);
      mapsBuilder.readTimeout(40L, unit);
      NullChecks.requireNotNull(mapsContext);
      mapsBuilder.addInterceptor(new NetworkDebugInterceptor(mapsContext, null, null, null, null, 30));
      mapsBuilder.retryOnConnectionFailure = true;
      if (mapsClientConfig.debug) {
         LoggingInterceptor mapsLogging = new LoggingInterceptor(null, 1);
         mapsLogging.setLevel(level);
         mapsBuilder.addInterceptor(mapsLogging);
         new HttpClient(mapsBuilder);
      }
      RequestDispatcher mapsDispatcher = new RequestDispatcher();
      mapsDispatcher.setMaxRequests(30);
      mapsBuilder.dispatcher(mapsDispatcher);
      HttpClient mapsClient = new HttpClient(mapsBuilder);
      NullChecks.requireParameter(mapsConfig, "apiConfig");
      NullChecks.requireParameter(mapsClient, "okHttpClient");
      String mapsUrl = mapsConfig.mapsUrl;
      MapsApi mapsApi = new ApiServiceFactory(mapsUrl, mapsClient).create(MapsApi.class);
      Objects.requireNonNull(mapsApi, "Cannot return null from a non-@Nullable @Provides method");

      // Fishy API client
      ApiConfig fishyConfig = ApiConfigProvider.provide();
      Context fishyContext = ContextModule.provideContext(app);
      // Two separate Fishy configs are built. This one supplies the client's debug flag, and the
      // one below goes to the header interceptor.
      FishyApiConfig fishyClientConfig = provideFishyApiConfig();
      Context fishyHeaderContext = ContextModule.provideContext(app);
      FishyApiConfig fishyHeaderConfig = provideFishyApiConfig();
      UserSession fishyCacheStorage = provideCacheStorage();
      NullChecks.requireParameter(fishyHeaderContext, "appContext");
      NullChecks.requireParameter(fishyHeaderConfig, "fishyApiConfig");
      NullChecks.requireParameter(fishyCacheStorage, "cacheStorage");
      // Receives its own session object, separate from the one in the local data source.
      FishyHeaderInterceptor fishyHeader = new FishyHeaderInterceptor(fishyCacheStorage, fishyHeaderConfig, fishyHeaderContext);
      NullChecks.requireParameter(fishyContext, "appContext");
      NullChecks.requireParameter(fishyClientConfig, "apiConfig");
      NullChecks.requireParameter(fishyHeader, "header");
      NullChecks.requireParameter(fishyClientConfig, "apiConfig");
      NullChecks.requireParameter(fishyContext, "context");
      HttpClient.Builder fishyBuilder = new HttpClient.Builder();
      fishyBuilder.connectTimeout(40L, unit);
      fishyBuilder.readTimeout(40L, unit);
      fishyBuilder.addInterceptor(new NetworkDebugInterceptor(fishyContext, null, null, null, null, 30));
      fishyBuilder.retryOnConnectionFailure = true;
      fishyBuilder.addInterceptor(fishyHeader);
      if (fishyClientConfig.debug) {
         LoggingInterceptor fishyLogging = new LoggingInterceptor(null, 1);
         fishyLogging.setLevel(level);
         fishyBuilder.addInterceptor(fishyLogging);
         new HttpClient(fishyBuilder);
      }
      RequestDispatcher fishyDispatcher = new RequestDispatcher();
      fishyDispatcher.setMaxRequests(30);
      fishyBuilder.dispatcher(fishyDispatcher);
      HttpClient fishyClient = new HttpClient(fishyBuilder);
      NullChecks.requireParameter(fishyConfig, "apiConfig");
      NullChecks.requireParameter(fishyClient, "okHttpClient");
      // Both Fishy clients use fishyUrl. They differ only in that this one adds the Fishy header
      // interceptor.
      String fishyUrl = fishyConfig.fishyUrl;
      FishyApi fishyApi = new ApiServiceFactory(fishyUrl, fishyClient).create(FishyApi.class);
      Objects.requireNonNull(fishyApi, "Cannot return null from a non-@Nullable @Provides method");

      // Fishy auth API client
      ApiConfig fishyAuthConfig = ApiConfigProvider.provide();
      Context fishyAuthContext = ContextModule.provideContext(app);
      FishyApiConfig fishyAuthClientConfig = provideFishyApiConfig();
      NullChecks.requireParameter(fishyAuthContext, "appContext");
      NullChecks.requireParameter(fishyAuthClientConfig, "apiConfig");
      NullChecks.requireParameter(fishyAuthClientConfig, "apiConfig");
      NullChecks.requireParameter(fishyAuthContext, "context");
      // Unlike the Fishy client above, this client adds no header interceptor.
      HttpClient.Builder fishyAuthBuilder = new HttpClient.Builder();
      fishyAuthBuilder.connectTimeout(40L, unit);
      fishyAuthBuilder.readTimeout(40L, unit);
      fishyAuthBuilder.addInterceptor(new NetworkDebugInterceptor(fishyAuthContext, null, null, null, null, 30));
      fishyAuthBuilder.retryOnConnectionFailure = true;
      if (fishyAuthClientConfig.debug) {
         LoggingInterceptor fishyAuthLogging = new LoggingInterceptor(null, 1);
         fishyAuthLogging.setLevel(level);
         fishyAuthBuilder.addInterceptor(fishyAuthLogging);
         new HttpClient(fishyAuthBuilder);
      }
      RequestDispatcher fishyAuthDispatcher = new RequestDispatcher();
      fishyAuthDispatcher.setMaxRequests(30);
      fishyAuthBuilder.dispatcher(fishyAuthDispatcher);
      HttpClient fishyAuthClient = new HttpClient(fishyAuthBuilder);
      NullChecks.requireParameter(fishyAuthConfig, "apiConfig");
      NullChecks.requireParameter(fishyAuthClient, "okHttpClient");
      String fishyAuthUrl = fishyAuthConfig.fishyUrl;
      FishyAuthApi fishyAuthApi = new ApiServiceFactory(fishyAuthUrl, fishyAuthClient).create(FishyAuthApi.class);
      Objects.requireNonNull(fishyAuthApi, "Cannot return null from a non-@Nullable @Provides method");

      NullChecks.requireParameter(mainApi, "apiService");
      NullChecks.requireParameter(deviceApi, "heartbitService");
      NullChecks.requireParameter(mapsApi, "mapsService");
      NullChecks.requireParameter(fishyApi, "fishyApi");
      NullChecks.requireParameter(fishyAuthApi, "fishyApiAuth");
      // Argument order is main, device, maps, Fishy, then Fishy auth. The positions must match the
      // constructor's parameters.
      RemoteRepositoryImpl remoteDataSource = new RemoteRepositoryImpl(mainApi, deviceApi, mapsApi, fishyApi, fishyAuthApi);
      NullChecks.requireParameter(localDataSource, "localDataSource");
      NullChecks.requireParameter(remoteDataSource, "remoteDataSource");
      return new ApiRepositoryImpl(remoteDataSource, localDataSource);
   }

   @Override
   public void injectApplication(BaseApplication application) {
   }
}
