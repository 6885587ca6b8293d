package app.data.network;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * Request body for a parameter marked with {@link SkipCache}: the value written as JSON, as the
 * Gson converter would write it.
 */
public final class SkipCacheConverter implements Converter<Object, RequestBody> {

    @Override
    public RequestBody convert(Object value) {
        return RequestBody.create(MediaType.get("application/json; charset=UTF-8"), new Gson().toJson(value));
    }
}
