/*
 * Lazily builds and caches a Retrofit client for the recommendation API, using the config
 * provider's Recotap API URL as base URL. The first getRecoApi call that finds a non-empty URL
 * configures OkHttp with 30-second connect and read timeouts and a logging interceptor at level
 * NONE, adds the RxJava2 call adapter, and registers converters in order:
 * SkipCacheConverterFactory, then Gson with the injected instance. Later calls return the cached
 * service without rereading the config.
 */
package app.common;

import app.data.network.SkipCacheConverterFactory;
import app.reco.repo.RecoApiProvider;
import app.reco.repo.RecoPlaceholder;
import app.support.ConfigProvider;

import com.jalralio.data.retrofit.recotap.RetrofitRecoApiService;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RecoRetrofitProvider implements RecoApiProvider {
    public final ConfigProvider configProvider;
    public final Gson gson;
    public RecoPlaceholder clientFactory;
    public RetrofitRecoApiService recoApi;

    public RecoRetrofitProvider(ConfigProvider configProvider, Gson gson) {
        this.configProvider = configProvider;
        this.gson = gson;
        this.clientFactory = new RecoPlaceholder();
    }

    /** {@inheritDoc} */
    @Override
    public RetrofitRecoApiService getRecoApi() {
        // Built on the first call that finds a non-empty URL; once built, later URL changes in the
        // config have no effect here.
        if (this.recoApi == null) {
            boolean hasBaseUrl = false;
            CharSequence recotapApiUrl = this.configProvider.getRecotapApiUrl();
            // An empty URL skips building and leaves recoApi null, so the call ends in throwNpe
            // below; a later call retries once the config supplies a URL.
            if (recotapApiUrl.length() > 0) {
                hasBaseUrl = true;
            }

            if (hasBaseUrl) {
                String baseUrl = this.configProvider.getRecotapApiUrl();
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.addInterceptor(loggingInterceptor);
                clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
                clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                retrofitBuilder.client(clientBuilder.build());
                retrofitBuilder.baseUrl(baseUrl);
                RxJava2CallAdapterFactory rxCallAdapterFactory = RxJava2CallAdapterFactory.create();
                retrofitBuilder.addCallAdapterFactory(rxCallAdapterFactory);
                SkipCacheConverterFactory skipCacheConverterFactory = new SkipCacheConverterFactory();
                // Retrofit asks converter factories in registration order, so
                // SkipCacheConverterFactory gets the first chance at each type before Gson.
                retrofitBuilder.addConverterFactory(skipCacheConverterFactory);
                GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(this.gson);
                retrofitBuilder.addConverterFactory(gsonConverterFactory);
                Object service = retrofitBuilder.build().create(RetrofitRecoApiService.class);
                this.recoApi = (RetrofitRecoApiService) service;
            }
        }

        RetrofitRecoApiService service = this.recoApi;
        if (service != null) {
            return service;
        } else {
            // Reached only when no URL was configured; throwNpe always throws, so the throw null
            // after it never runs.
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }
}
