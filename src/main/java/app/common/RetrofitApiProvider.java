/*
 * Lazily builds and caches the main Retrofit API service. Its base URL comes from the config
 * provider's getApiUrl, and its OkHttp client has 45-second connect and read timeouts, a logging
 * interceptor at level NONE and an AuthHeaderInterceptor built over the injected AuthStorage.
 * Converters are registered SkipCacheConverterFactory first, then Gson. getRxAdapter returns a
 * Completable that, on each subscription, discards the cached service so the next getApiService
 * call rebuilds it and rereads the base URL. Until a non-empty URL is available, getApiService
 * throws instead of returning.
 */
package app.common;

import app.data.network.AuthHeaderInterceptor;
import app.data.network.AuthSessionStore;
import app.data.network.AuthStorage;
import app.data.network.RetrofitServiceProvider;
import app.data.network.SkipCacheConverterFactory;
import app.support.ConfigProvider;

import com.jalralio.data.retrofit.RetrofitApiService;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitApiProvider implements RetrofitServiceProvider {
  public final ConfigProvider configProvider;
  public final Gson gson;
  public AuthSessionStore authInterceptorFactory;
  public RetrofitApiService api;

  public RetrofitApiProvider(AuthStorage authStorage, ConfigProvider configProvider, Gson gson) {
    this.configProvider = configProvider;
    this.gson = gson;
    // Only the store's authStorage field is read later, when the auth header interceptor is
    // created.
    this.authInterceptorFactory = new AuthSessionStore(authStorage);
  }

  @Override
  public RetrofitApiService getApiService() {
    if (this.api == null) {
      boolean hasBaseUrl = false;
      CharSequence apiUrl = this.configProvider.getApiUrl();
      // An empty URL skips building and leaves api null, so the call ends in throwNpe below; a
      // later call retries.
      if (apiUrl.length() > 0) {
        hasBaseUrl = true;
      }

      if (hasBaseUrl) {
        AuthSessionStore sessionStore = this.authInterceptorFactory;
        String baseUrl = this.configProvider.getApiUrl();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.connectTimeout(45L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(45L, TimeUnit.SECONDS);
        // OkHttp runs application interceptors in the order added, so the logging interceptor sees
        // each request before the auth header interceptor handles it.
        clientBuilder.addInterceptor(new AuthHeaderInterceptor(sessionStore.authStorage));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(clientBuilder.build());
        retrofitBuilder.baseUrl(baseUrl);
        RxJava2CallAdapterFactory rxCallAdapterFactory = RxJava2CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(rxCallAdapterFactory);
        SkipCacheConverterFactory skipCacheConverterFactory = new SkipCacheConverterFactory();
        // Registered before Gson, so SkipCacheConverterFactory is asked first for each type.
        retrofitBuilder.addConverterFactory(skipCacheConverterFactory);
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(this.gson);
        retrofitBuilder.addConverterFactory(gsonConverterFactory);
        Object service = retrofitBuilder.build().create(RetrofitApiService.class);
        this.api = (RetrofitApiService) service;
      }
    }

    RetrofitApiService service = this.api;
    if (service != null) {
      return service;
    } else {
      // throwNpe always throws, so the throw null after it never runs.
      kotlin.jvm.internal.Intrinsics.throwNpe();
      throw null;
    }
  }

  /**
   * Drops the cached API service so the next call builds a new one, then completes.
   */
  @Override
  public Completable getRxAdapter() {
    // Completable.create defers the reset until subscription: nothing is cleared if the result is
    // never subscribed, and each subscription clears it again.
    Completable completable = Completable.create(new CompletableOnSubscribe() {
      @Override
      public final void subscribe(CompletableEmitter emitter) {
        RetrofitApiProvider.this.api = null;
        emitter.onComplete();
      }
    });
    return completable;
  }
}
