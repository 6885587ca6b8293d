// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android.api;

import android.os.Handler;
import android.os.Looper;
import android.net.Uri;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.taboola.android.TaboolaInterfaceComponent;

import java.util.ArrayList;
import java.util.List;

import app.cydano.CydaNo;
import app.tracking.RecommendationParser;
import network.http.HttpError;
import network.http.HttpManager;
import network.http.HttpResponse;

/**
 * The native-API integration: its monitor features, the handler its views' visibility checks run on, and the
 * recommendations request to the Taboola servers (the setting taboola.url, default: the backend stand-in on this
 * machine), whose items RecommendationParser builds; their tracking pixels are fired there too.
 */
public class TaboolaApi implements TaboolaInterfaceComponent, TBPublisherApi {
    private static TaboolaApi instance;

    /** Told on the main thread with the placement's recommendations, or why they could not be fetched. */
    public interface TBRecommendationRequestCallback {
        void onRecommendationsFetched(List<TBRecommendationItem> items);

        void onRecommendationsFailed(Throwable error);
    }

    private final HttpManager httpManager = new HttpManager();

    private final Handler visibilityMonitoringHandler = new Handler(Looper.getMainLooper());
    private SparseArray<CydaNo> sdkFeatures = new SparseArray<>();

    public static synchronized TaboolaApi getInstance() {
        if (instance == null) instance = new TaboolaApi();
        return instance;
    }

    /** One API object serves every publisher here. */
    public static TaboolaApi getInstance(String publisherId) {
        return getInstance();
    }

    public void setSdkFeatures(SparseArray<CydaNo> sdkFeatures) {
        this.sdkFeatures = sdkFeatures;
    }

    /** Visibility checks measure views, so they run on the main thread. */
    public Handler getVisibilityMonitoringHandler() {
        return visibilityMonitoringHandler;
    }

    /** All of a recommendation's raw fields stay out of its extra data unless the publisher asks for them. */
    @Override
    public boolean isEnabledFullRawDataResponse() {
        return false;
    }

    @Override
    public boolean isEnabledRawDataResponse() {
        return false;
    }

    /** The SDK loads the thumbnails itself. */
    @Override
    public boolean isOverrideImageLoad() {
        return false;
    }

    public void fetchRecommendations(String publisherId, String placement, String pageUrl,
                                     final TBRecommendationRequestCallback callback) {
        String url = Uri.parse(System.getProperty("taboola.url", "http://127.0.0.1:8089/taboola/")).buildUpon()
                .appendEncodedPath("trc/3/json")
                .appendQueryParameter("publisher", publisherId)
                .appendQueryParameter("placement", placement)
                .appendQueryParameter("page_url", pageUrl)
                .build().toString();
        final Gson gson = new GsonBuilder().registerTypeAdapter(TBRecommendationItem.class,
                new RecommendationParser.RecommendationDeserializer(publisherId)).create();
        httpManager.get(url, new HttpManager.HttpResponseListener() {
            @Override
            public void onResponse(HttpResponse response) {
                final List<TBRecommendationItem> items = new ArrayList<>();
                try {
                    JsonArray list = JsonParser.parseString(response.body).getAsJsonObject().getAsJsonArray("list");
                    for (JsonElement item : list) {
                        items.add(gson.fromJson(item, TBRecommendationItem.class));
                    }
                } catch (RuntimeException e) {
                    fail(e);
                    return;
                }
                visibilityMonitoringHandler.post(() -> callback.onRecommendationsFetched(items));
            }

            @Override
            public void onError(HttpError error) {
                fail(new RuntimeException(error.message));
            }

            private void fail(Throwable error) {
                visibilityMonitoringHandler.post(() -> callback.onRecommendationsFailed(error));
            }
        });
    }

    /** Fires one tracking pixel (a GET whose answer doesn't matter). */
    void firePixel(String url) {
        httpManager.get(url, new HttpManager.HttpResponseListener() {
            @Override
            public void onResponse(HttpResponse response) {
            }

            @Override
            public void onError(HttpError error) {
            }
        });
    }
}
