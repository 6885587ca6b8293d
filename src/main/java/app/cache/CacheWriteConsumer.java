/*
 * Writes a successful API response body into the cache store as a side effect, using the key and
 * TTL supplied by its CacheCallable; responses failing any check are simply not cached.
 */
package app.cache;

import com.jalralio.data.retrofit.models.ApiResponseWrapper;

import io.reactivex.functions.Consumer;

import kotlin.text.StringsKt;

import retrofit2.Response;

public final class CacheWriteConsumer<T> implements Consumer<Response<T>> {

  public final CacheCallable params;

  public CacheWriteConsumer(CacheCallable params) {
    this.params = params;
  }

  @Override public void accept(Response<T> tAnResponse) {
    // A null response is rejected with IllegalArgumentException; a null body counts as status
    // false and is never cached.
    if (tAnResponse == null) throw new IllegalArgumentException("Failed requirement.");;
    ApiResponseWrapper tApiResponseWrapper = (ApiResponseWrapper) tAnResponse.body();
    boolean apiResponseStatus = false;
    if (tApiResponseWrapper != null)
      apiResponseStatus = tApiResponseWrapper.getStatus();
    ApiResponseWrapper tApiResponseWrapper1 = (ApiResponseWrapper) tAnResponse.body();
    String noError = null;
    if (tApiResponseWrapper1 != null)
      noError = tApiResponseWrapper1.getError();
    // Error text counts as absent when null or blank, so "  " still allows caching.
    boolean apiNotError = noError == null || StringsKt.isBlank(noError);
    CacheCallable currentcacheCallable = params;

    // All three must hold: caching enabled for this call, a true status, and no error text.
    if (currentcacheCallable.getUseCache() && apiResponseStatus && apiNotError) {
      currentcacheCallable.getFactory().getCacheStore().put(currentcacheCallable.getKey(), tAnResponse.body(),
          currentcacheCallable.getCacheTtl());
    }
  }
}
