/*
 * Builds cache-aware requests by deferring a CacheCallable, so each subscription chooses between
 * stored and network data anew; joinKeys builds the keys.
 */
package app.cache

import android.content.Context
import io.reactivex.Single
import java.lang.reflect.Type
import java.util.Locale

class CacheRequestFactory(val cacheStore: CacheStore, val context: Context) {

    fun <V> createRequest(key: String, restApiSingle: Single<V>, objectType: Type, ttl: Long? = null, useCache: Boolean = true): Single<V> {
        return Single.defer(CacheCallable(this, objectType, key, restApiSingle, useCache, ttl))
    }

    companion object {
        @JvmStatic
        fun joinKeys(vararg keys: Any): String {
            // Lowercases each part in Locale.US and joins them with underscores, e.g.
            // joinKeys("Shows", 5) gives "shows_5".
            return keys.joinToString("_", transform = { it.toString().lowercase(Locale.US) })
        }
    }
}
