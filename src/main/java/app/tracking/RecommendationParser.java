package app.tracking;

import a.f.f.f0.s_2;
import a.f.f.k;
import a.f.f.l;
import a.f.f.n;
import a.f.f.o;
import a.f.f.p;
import a.f.f.q_2;
import a.f.f.t_2;
import a.f.f.w_2;

import android.util.Log;

import app.common2.Logger;

import com.taboola.android.api.TBPublisherApi;
import com.taboola.android.api.TBRecommendationItem;
import com.taboola.android.api.TaboolaApi;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class RecommendationParser {

    /**
     * Builds a TBRecommendationItem from one recommendation JSON. It groups pixel URLs by event,
     * removes keys according to the API's raw-data settings, and copies the remaining top-level
     * values as strings into the extra data map.
     */
    public static class RecommendationDeserializer implements p {
        public WeakReference<TBPublisherApi> apiRef;
        public k gson;
        public final String publisherId;

        public RecommendationDeserializer(String publisherId) {
            this.publisherId = publisherId;
            l gsonBuilder = new l();
            gsonBuilder.a_6 = gsonBuilder.a_6.a();
            this.gson = gsonBuilder.a();
        }

        @Override
        public Object deserialize(q_2 json, Type typeOfT, o
                context) {
            String tag = getTag();
            TBRecommendationItem item = gson.a(json, TBRecommendationItem.class);
            item.setPublisherId(publisherId);
            t_2 jsonObject = json.a();
            // The weak reference is refilled when it was never set or its target was collected.
            if (apiRef == null || apiRef.get() == null) {
                apiRef = new WeakReference<>(TaboolaApi.getInstance(publisherId));
            }

            s_2.e pixelsEntry = jsonObject.a.a("pixels");
            n jsonArray = (n) (pixelsEntry != null ? pixelsEntry.g : null);
            // Without a "pixels" entry, no pixel map is set on the item.
            if (jsonArray != null) {
                try {
                    HashMap<String, List<String>> trackingPixelsMap = new HashMap<>();

                    for (q_2 el : jsonArray) {
                        TrackingPixel pixel = gson.a(el, TrackingPixel.class);
                        // Pixels are grouped by event. Example: two "click" pixels and one "view"
                        // give click two URLs and view one. A null event is allowed as a HashMap
                        // key.
                        if (trackingPixelsMap.containsKey(pixel.event)) {
                            List<String> pixels = trackingPixelsMap.get(pixel.event);
                            pixels.add(pixel.url);
                            trackingPixelsMap.put(pixel.event, pixels);
                        }
                        else {
                            trackingPixelsMap.put(pixel.event, new PixelUrlList(this, pixel));
                        }
                    }

                    item.setTrackingPixelMap(trackingPixelsMap);
                } catch (Exception e) {
                    Logger.logError("TaboolaApi", "TBRecommendationItem deserialize error: " + e.getLocalizedMessage());
                }
            }

            boolean isEnabledFullRawDataResponse = apiRef.get().isEnabledFullRawDataResponse();
            // These removals run after the item was built at the top, so they only change which
            // keys reach the extra data map below.
            if (!isEnabledFullRawDataResponse) {
                HashSet<String> fieldsToRemoveSet = new HashSet<>();
                fieldsToRemoveSet.add("origin");
                fieldsToRemoveSet.add("url");
                fieldsToRemoveSet.add("id");
                fieldsToRemoveSet.add("pixels");


                for (String key : fieldsToRemoveSet) {
                    jsonObject.a.remove(key);
                }
            }

            boolean isEnabledRawDataResponse = apiRef.get().isEnabledRawDataResponse();
            // This tier applies only when both raw flags are off. Thumbnail is kept while image
            // loading is overridden.
            if (!isEnabledRawDataResponse && !isEnabledFullRawDataResponse) {
                HashSet<String> fieldsToRemoveSet = new HashSet<>();

                if(!apiRef.get().isOverrideImageLoad()){
                    fieldsToRemoveSet.add("thumbnail");
                }
                fieldsToRemoveSet.add("description");
                fieldsToRemoveSet.add("name");
                fieldsToRemoveSet.add("branding");

                for (String key : fieldsToRemoveSet) {
                    jsonObject.a.remove(key);
                }
            }


            HashMap<String, String> extraDataMap = new HashMap<>();
            // Null values are skipped. Values that are not w_2, t_2 or n are logged and left out.
            for (Map.Entry<String, q_2> entry : jsonObject.d()) {
                q_2 value = entry.getValue();
                if (value == null) {
                    Log.d(tag, "Deserialize: Value is null.");
                    continue;
                }

                if (value instanceof w_2) {
                    extraDataMap.put(entry.getKey(), value.c());
                } else if (value instanceof t_2 || value instanceof n) {
                    extraDataMap.put(entry.getKey(), value.toString());
                } else {
                    Logger.logError(tag,"Deserialize: Unrecognized value in recommendations response json.");
                }
            }

            item.setExtraDataMap(extraDataMap);

            return item;
        }
    }

    public static String getTag() {
        return "f";
    }
}
