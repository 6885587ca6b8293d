/*
 * Builds the Retrofit client for the analytics service on the first request and returns that same
 * instance on later calls. The Gson passed to the constructor is kept for the JSON converter. The
 * OkHttp client, base URL, RxJava2 call adapter and converters are all set up inside
 * getAnalyticsApiService.
 */
package app.common;

import app.data.network.ApiModule;
import app.data.network.SkipCacheConverterFactory;

import com.jalralio.data.retrofit.RetrofitAnalyticsApiService;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AnalyticsApiProvider implements app.data.network.AnalyticsApiProvider {
    /**
     * Stays null until the first getAnalyticsApiService call. After that it is returned as is, so
     * a later change to the base URL property has no effect.
     */
    public RetrofitAnalyticsApiService apiService;
    public final Gson gson;
    public ApiModule retrofitFactory;

    public AnalyticsApiProvider(Gson gson) {
        this.gson = gson;
        this.retrofitFactory = new ApiModule();
    }

    @Override
    public RetrofitAnalyticsApiService getAnalyticsApiService() {
        if (this.apiService == null) {
            Gson gson = this.gson;
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE keeps the interceptor in the chain but logs no request or response data.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.addInterceptor(httpLoggingInterceptor);
            clientBuilder.connectTimeout(30, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30, TimeUnit.SECONDS);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.client(clientBuilder.build());
            // The base URL comes from the news.metrics.url system property if it is set, otherwise
            // from the built-in default. Retrofit requires the URL to end with a slash.
            retrofitBuilder.baseUrl(System.getProperty("news.metrics.url", "http://metrics.brightcove.com/v2/"));
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            SkipCacheConverterFactory skipCacheFactory = new SkipCacheConverterFactory();
            // Retrofit asks converter factories in the order they were added. The skip-cache
            // factory therefore gets the first chance at each type, and Gson handles whatever it
            // declines.
            retrofitBuilder.addConverterFactory(skipCacheFactory);
            GsonConverterFactory gsonFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(gsonFactory);
            Object service = retrofitBuilder.build().create(RetrofitAnalyticsApiService.class);
            this.apiService = (RetrofitAnalyticsApiService) service;
        }
        RetrofitAnalyticsApiService retrofitAnalyticsApiService = this.apiService;
        return retrofitAnalyticsApiService;
    }
}
