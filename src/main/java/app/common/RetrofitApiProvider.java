package app.common;

import app.data.network.AuthHeaderInterceptor;
import app.data.network.AuthSessionStore;
import app.data.network.AuthStorage;
import app.data.network.RetrofitServiceProvider;
import app.data.network.SkipCacheConverterFactory;
import app.support.ConfigProvider;

import com.jalralio.data.retrofit.RetrofitApiService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds the main API service on first use and reuses it until getRxAdapter clears it. The base
 * URL comes from getApiUrl.
 */
public final class RetrofitApiProvider implements RetrofitServiceProvider {
  public final ConfigProvider configProvider;
  public final a.f.f.k gson;
  public AuthSessionStore authInterceptorFactory;
  public RetrofitApiService api;

  public RetrofitApiProvider(AuthStorage authStorage, ConfigProvider configProvider, a.f.f.k gson) {
    this.configProvider = configProvider;
    this.gson = gson;
    this.authInterceptorFactory = new AuthSessionStore(authStorage);
  }

  @Override
  public RetrofitApiService getApiService() {
    if (this.api == null) {
      boolean hasBaseUrl = false;
      CharSequence apiUrl = this.configProvider.getApiUrl();
      // getApiUrl returns "" only when no config is loaded. In that case api stays null and the
      // check at the end throws.
      if (apiUrl.length() > 0) {
        hasBaseUrl = true;
      }

      if (hasBaseUrl) {
        AuthSessionStore sessionStore = this.authInterceptorFactory;
        String baseUrl = this.configProvider.getApiUrl();
        w.l0.a_2 loggingInterceptor = new w.l0.a_2();
        loggingInterceptor.a(w.l0.a_2.a_3.NONE);
        w.x_2.b clientBuilder = new w.x_2.b();
        clientBuilder.a(loggingInterceptor);
        // Both client timeouts are set to 45 seconds, longer than the 30 seconds used for the
        // recommendation client.
        clientBuilder.a(45L, TimeUnit.SECONDS);
        clientBuilder.b(45L, TimeUnit.SECONDS);
        // The auth header interceptor wraps the storage captured when the provider was
        // constructed. A new AuthStorage needs a new provider.
        clientBuilder.a(new AuthHeaderInterceptor(sessionStore.authStorage));
        z.o.b retrofitBuilder = new z.o.b();
        retrofitBuilder.a(new w.x_2(clientBuilder));
        retrofitBuilder.a(baseUrl);
        z.r.a.h rxCallAdapterFactory = z.r.a.h.a();
        List<z.c.a_2> callAdapterFactories = retrofitBuilder.e;
        z.q_2.a(rxCallAdapterFactory, "factory == null");
        callAdapterFactories.add(rxCallAdapterFactory);
        // This is added ahead of the JSON converter, so it gets the first chance at each type. The
        // order of the two additions matters.
        SkipCacheConverterFactory skipCacheConverterFactory = new SkipCacheConverterFactory();
        List<z.e.a_2> converterFactories = retrofitBuilder.d;
        z.q_2.a(skipCacheConverterFactory, "factory == null");
        converterFactories.add(skipCacheConverterFactory);
        z.s.a.a_2 gsonConverterFactory = z.s.a.a_2.a(this.gson);
        List<z.e.a_2> jsonConverterFactories = retrofitBuilder.d;
        z.q_2.a(gsonConverterFactory, "factory == null");
        jsonConverterFactories.add(gsonConverterFactory);
        Object service = retrofitBuilder.a().a(RetrofitApiService.class);
        this.api = (RetrofitApiService) service;
      }
    }

    RetrofitApiService service = this.api;
    if (service != null) {
      return service;
    } else {
      // This is reached only when no service could be built, and it ends in an exception. The
      // method never returns null.
      v.m.b.g.a();
      throw null;
    }
  }

  /**
   * Drops the cached API service so the next call builds a new one, then completes.
   */
  @Override
  public t.c.b getRxAdapter() {
    t.c.b completable = t.c.b.a(new t.c.e() {
      @Override
      public final void a(t.c.c emitter) {
        // Nothing is rebuilt here. The next getApiService call reads the API URL again, for
        // example after clearCache, and builds a new client with it.
        RetrofitApiProvider.this.api = null;
        ((t.c.y.e.a.a_2.a_3) emitter).a();
      }
    });
    return completable;
  }
}
