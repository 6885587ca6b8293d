// Stand-in/glue for the Taboola SDK public classes (com.taboola:android-sdk 2.3.6 is not served); only the members
// the SDK internals in app/* call.
package com.taboola.android.api;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One recommendation of the native API, built by app.tracking.RecommendationParser.RecommendationDeserializer: its
 * exposed fields, its tracking pixels by event and the remaining raw fields as extra data. Its title view fires the
 * "visible" pixels once it has been half seen.
 */
public class TBRecommendationItem {
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("url")
    @Expose
    private String url;

    @SerializedName("origin")
    @Expose
    private String origin;

    @SerializedName("name")
    @Expose
    private String name;

    private String publisherId;
    private HashMap<String, List<String>> trackingPixelMap = new HashMap<>();
    private HashMap<String, String> extraDataMap = new HashMap<>();

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public Map<String, List<String>> getTrackingPixelMap() {
        return trackingPixelMap;
    }

    public void setTrackingPixelMap(HashMap<String, List<String>> trackingPixelMap) {
        this.trackingPixelMap = trackingPixelMap;
    }

    public Map<String, String> getExtraDataMap() {
        return extraDataMap;
    }

    public void setExtraDataMap(HashMap<String, String> extraDataMap) {
        this.extraDataMap = extraDataMap;
    }

    /** The item's title, in a view whose visibility is monitored. */
    public TBTextView getTitleView(Context context) {
        TBTextView view = new TBTextView(context, publisherId);
        view.setText(name);
        view.item = this;
        return view;
    }

    /** Fires the pixels of the event (e.g. "visible") at the Taboola servers. */
    void firePixels(String event) {
        List<String> urls = trackingPixelMap.get(event);
        for (String pixel : urls == null ? Collections.<String>emptyList() : urls) {
            TaboolaApi.getInstance(publisherId).firePixel(pixel);
        }
    }
}
