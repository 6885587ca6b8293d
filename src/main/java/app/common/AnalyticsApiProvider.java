package app.common;

import app.data.network.ApiModule;
import app.data.network.SkipCacheConverterFactory;

import com.jalralio.data.retrofit.RetrofitAnalyticsApiService;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AnalyticsApiProvider implements app.data.network.AnalyticsApiProvider {
    public RetrofitAnalyticsApiService apiService;
    public final a.f.f.k gson;
    public ApiModule retrofitFactory;

    public AnalyticsApiProvider(a.f.f.k gson) {
        this.gson = gson;
        this.retrofitFactory = new ApiModule();
    }

    @Override
    public RetrofitAnalyticsApiService getAnalyticsApiService() {
        // The service is built on the first call and cached. Later calls return the same instance.
        if (this.apiService == null) {
            a.f.f.k gson = this.gson;
            w.l0.a_2 httpLoggingInterceptor = new w.l0.a_2();
            // The logging level is NONE, so no request or response details are logged.
            httpLoggingInterceptor.a(w.l0.a_2.a_3.NONE);
            w.x_2.b clientBuilder = new w.x_2.b();
            clientBuilder.a(httpLoggingInterceptor);
            // Both client timeouts are 30 seconds.
            clientBuilder.a(30, TimeUnit.SECONDS);
            clientBuilder.b(30, TimeUnit.SECONDS);
            z.o.b retrofitBuilder = new z.o.b();
            retrofitBuilder.a(new w.x_2(clientBuilder));
            retrofitBuilder.a("http://metrics.brightcove.com/v2/");
            z.r.a.h callAdapterFactory = z.r.a.h.a();
            List<z.c.a_2> callAdapterFactories = retrofitBuilder.e;
            z.q_2.a(callAdapterFactory, "factory == null");
            callAdapterFactories.add(callAdapterFactory);
            // The skip-cache converter is appended before the one built from gson, so it sits
            // earlier in the list.
            SkipCacheConverterFactory skipCacheFactory = new SkipCacheConverterFactory();
            List<z.e.a_2> converterFactories = retrofitBuilder.d;
            z.q_2.a(skipCacheFactory, "factory == null");
            converterFactories.add(skipCacheFactory);
            z.s.a.a_2 gsonFactory = z.s.a.a_2.a(gson);
            List<z.e.a_2> gsonConverterFactories = retrofitBuilder.d;
            z.q_2.a(gsonFactory, "factory == null");
            gsonConverterFactories.add(gsonFactory);
            Object service = retrofitBuilder.a().a(RetrofitAnalyticsApiService.class);
            this.apiService = (RetrofitAnalyticsApiService) service;
        }
        RetrofitAnalyticsApiService retrofitAnalyticsApiService = this.apiService;
        return retrofitAnalyticsApiService;
    }
}
