package app.cache;

import com.jalralio.data.retrofit.models.ApiResponseWrapper;

import v.q.h;

import z.n;

public final class CacheWriteConsumer<T> implements t.c.x.c<n<T>> {

  public final CacheCallable params;

  public CacheWriteConsumer(CacheCallable params) {
    this.params = params;
  }

  /**
   * Caches the body only when caching is on, the wrapper status is true and the error is null or
   * passes h.b.
   */
  @Override public void a(n<T> tAnResponse) {
    // A null response throws IllegalArgumentException.
    if (tAnResponse == null) throw new IllegalArgumentException("Failed requirement.");;
    ApiResponseWrapper tApiResponseWrapper = (ApiResponseWrapper) tAnResponse.b;
    boolean apiResponseStatus = false;
    // A null body leaves status false, so it is never cached.
    if (tApiResponseWrapper != null)
      apiResponseStatus = tApiResponseWrapper.getStatus();
    ApiResponseWrapper tApiResponseWrapper1 = (ApiResponseWrapper) tAnResponse.b;
    String noError = null;
    if (tApiResponseWrapper1 != null)
      noError = tApiResponseWrapper1.getError();
    boolean apiNotError = noError == null || h.b(noError);
    CacheCallable currentcacheCallable = params;

    if (currentcacheCallable.shouldCache && apiResponseStatus && apiNotError) {
      // Stored under the callable's key; a null cacheTtl is passed through as no max age.
      currentcacheCallable.factory.store.put(currentcacheCallable.key, tAnResponse.b,
          currentcacheCallable.cacheTtl);
    }
  }
}
