package injection.providers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance for a base URL and client: JSON bodies through Gson, calls returned as
 * RxJava 2 types.
 */
public final class ApiServiceFactory {
   private final Retrofit retrofit;

   public ApiServiceFactory(String baseUrl, OkHttpClient client) {
      this.retrofit = new Retrofit.Builder()
              .baseUrl(baseUrl)
              .client(client)
              .addConverterFactory(GsonConverterFactory.create())
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .build();
   }

   public <T> T create(Class<T> service) {
      return retrofit.create(service);
   }
}
