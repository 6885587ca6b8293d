package app.common;

import app.data.network.SkipCacheConverterFactory;
import app.reco.repo.RecoApiProvider;
import app.reco.repo.RecoPlaceholder;
import app.support.ConfigProvider;

import com.jalralio.data.retrofit.recotap.RetrofitRecoApiService;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Builds the recommendation API service once and then reuses it. The base URL comes from
 * getRecotapApiUrl.
 */
public final class RecoRetrofitProvider implements RecoApiProvider {
    public final ConfigProvider configProvider;
    public final a.f.f.k gson;
    public RecoPlaceholder clientFactory;
    public RetrofitRecoApiService recoApi;

    public RecoRetrofitProvider(ConfigProvider configProvider, a.f.f.k gson) {
        this.configProvider = configProvider;
        this.gson = gson;
        this.clientFactory = new RecoPlaceholder();
    }

    /** {@inheritDoc} */
    @Override
    public RetrofitRecoApiService getRecoApi() {
        if (this.recoApi == null) {
            boolean hasBaseUrl = false;
            CharSequence recotapApiUrl = this.configProvider.getRecotapApiUrl();
            // With an empty URL nothing is built and recoApi stays null. That makes the check at
            // the end throw, so a config with the Recotap URL must be saved before first use.
            if (recotapApiUrl.length() > 0) {
                hasBaseUrl = true;
            }

            if (hasBaseUrl) {
                String baseUrl = this.configProvider.getRecotapApiUrl();
                w.l0.a_2 loggingInterceptor = new w.l0.a_2();
                loggingInterceptor.a(w.l0.a_2.a_3.NONE);
                w.x_2.b clientBuilder = new w.x_2.b();
                clientBuilder.a(loggingInterceptor);
                // Both client timeouts are set to 30 seconds.
                clientBuilder.a(30L, TimeUnit.SECONDS);
                clientBuilder.b(30L, TimeUnit.SECONDS);
                z.o.b retrofitBuilder = new z.o.b();
                retrofitBuilder.a(new w.x_2(clientBuilder));
                retrofitBuilder.a(baseUrl);
                z.r.a.h rxCallAdapterFactory = z.r.a.h.a();
                List<z.c.a_2> callAdapterFactories = retrofitBuilder.e;
                z.q_2.a(rxCallAdapterFactory, "factory == null");
                callAdapterFactories.add(rxCallAdapterFactory);
                // This is added ahead of the JSON converter, so it gets the first chance at each
                // type. The order of the two additions matters.
                SkipCacheConverterFactory skipCacheConverterFactory = new SkipCacheConverterFactory();
                List<z.e.a_2> converterFactories = retrofitBuilder.d;
                z.q_2.a(skipCacheConverterFactory, "factory == null");
                converterFactories.add(skipCacheConverterFactory);
                z.s.a.a_2 gsonConverterFactory = z.s.a.a_2.a(this.gson);
                List<z.e.a_2> jsonConverterFactories = retrofitBuilder.d;
                z.q_2.a(gsonConverterFactory, "factory == null");
                jsonConverterFactories.add(gsonConverterFactory);
                Object service = retrofitBuilder.a().a(RetrofitRecoApiService.class);
                this.recoApi = (RetrofitRecoApiService) service;
            }
        }

        RetrofitRecoApiService service = this.recoApi;
        if (service != null) {
            return service;
        } else {
            // This is reached only when no service could be built, and it ends in an exception.
            // The method never returns null.
            v.m.b.g.a();
            throw null;
        }
    }
}
