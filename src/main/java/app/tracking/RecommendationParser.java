/*
 * Turns one recommendation JSON object into a TBRecommendationItem with Gson, groups its tracking
 * pixels by event, and copies every field left after raw-data filtering into a string map. The
 * deserializer reads the raw-data flags from the API instance for its publisher id. It holds that
 * instance through a weak reference and looks it up again once the reference is cleared. Fields
 * are removed from the passed JSON object itself before the extra-data map is built, so the
 * filtering decides what that map contains.
 */
package app.tracking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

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

    public static class RecommendationDeserializer implements JsonDeserializer {
        public WeakReference<TBPublisherApi> apiRef;
        public Gson gson;
        public final String publisherId;

        public RecommendationDeserializer(String publisherId) {
            this.publisherId = publisherId;
            // Only fields marked @Expose are filled, both for the item and for each TrackingPixel.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            this.gson = gsonBuilder.create();
        }

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) {
            String tag = getTag();
            TBRecommendationItem item = gson.fromJson(json, TBRecommendationItem.class);
            item.setPublisherId(publisherId);
            JsonObject jsonObject = json.getAsJsonObject();
            // The weak reference allows the API instance to be collected; a missing or cleared
            // reference is refilled from the publisher lookup.
            if (apiRef == null || apiRef.get() == null) {
                apiRef = new WeakReference<>(TaboolaApi.getInstance(publisherId));
            }

            JsonArray jsonArray = (JsonArray) jsonObject.get("pixels");
            if (jsonArray != null) {
                try {
                    HashMap<String, List<String>> trackingPixelsMap = new HashMap<>();

                    // Pixels that share an event go into one list: two click pixels and one view
                    // pixel give click mapped to [u1, u2] and view mapped to [u3]. The first pixel
                    // of each event starts a PixelUrlList.
                    for (JsonElement el : jsonArray) {
                        TrackingPixel pixel = gson.fromJson(el, TrackingPixel.class);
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
            // Without full raw data, identifying fields and the pixels are dropped from the JSON
            // before it reaches the extra-data map.
            if (!isEnabledFullRawDataResponse) {
                HashSet<String> fieldsToRemoveSet = new HashSet<>();
                fieldsToRemoveSet.add("origin");
                fieldsToRemoveSet.add("url");
                fieldsToRemoveSet.add("id");
                fieldsToRemoveSet.add("pixels");


                for (String key : fieldsToRemoveSet) {
                    jsonObject.remove(key);
                }
            }

            boolean isEnabledRawDataResponse = apiRef.get().isEnabledRawDataResponse();
            // With neither raw mode on, display fields are dropped as well; the thumbnail is kept
            // when image loading is overridden.
            if (!isEnabledRawDataResponse && !isEnabledFullRawDataResponse) {
                HashSet<String> fieldsToRemoveSet = new HashSet<>();

                if(!apiRef.get().isOverrideImageLoad()){
                    fieldsToRemoveSet.add("thumbnail");
                }
                fieldsToRemoveSet.add("description");
                fieldsToRemoveSet.add("name");
                fieldsToRemoveSet.add("branding");

                for (String key : fieldsToRemoveSet) {
                    jsonObject.remove(key);
                }
            }


            HashMap<String, String> extraDataMap = new HashMap<>();
            // Example with both modes off: an object holding name A, x 5 and y {"k":1} gives x as
            // "5" and y as the JSON text {"k":1}.
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                JsonElement value = entry.getValue();
                if (value == null) {
                    Log.d(tag, "Deserialize: Value is null.");
                    continue;
                }

                if (value instanceof JsonPrimitive) {
                    extraDataMap.put(entry.getKey(), value.getAsString());
                } else if (value instanceof JsonObject || value instanceof JsonArray) {
                    extraDataMap.put(entry.getKey(), value.toString());
                } else {
                    // A JSON null is neither a primitive, an object nor an array, so it reaches
                    // this branch and is left out of the map.
                    Logger.logError(tag,"Deserialize: Unrecognized value in recommendations response json.");
                }
            }

            item.setExtraDataMap(extraDataMap);

            return item;
        }
    }

    /**
     * Log tag used by deserialize.
     */
    public static String getTag() {
        return "f";
    }
}
