/*
 * Wraps a REST Single so that, while the device is offline, a stored ApiResponseWrapper for the
 * key is returned as a successful retrofit2 Response instead of calling the network. When online,
 * or when nothing usable is stored, the original Single runs and each success goes to a
 * CacheWriteConsumer built from this callable. CacheRequestFactory runs it inside Single.defer, so
 * connectivity is checked on each subscription.
 */
package app.cache

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.reflect.TypeToken
import com.jalralio.data.retrofit.models.ApiResponseWrapper
import io.reactivex.Single
import io.reactivex.functions.Consumer
import java.lang.reflect.Type
import java.util.concurrent.Callable
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

internal class CacheCallable<V>(
        val factory: CacheRequestFactory,
        val objectType: Type,
        val key: String,
        val restApiSingle: Single<V>,
        val useCache: Boolean,
        val cacheTtl: Long?) : Callable<Single<V>> {

    @Suppress("UNCHECKED_CAST")
    override fun call(): Single<V> {
        // For example, an objectType of List<Show> gives ApiResponseWrapper<List<Show>> as the
        // type asked of the store.
        val responseType = TypeToken.getParameterized(ApiResponseWrapper::class.java, objectType).type
        val connectivityManager = factory.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo counts as offline.
        val isConnected = netInfo?.isConnected ?: false
        val cachedResponse: ApiResponseWrapper<*>? =
                if (!isConnected) {
                    factory.cacheStore.get<Any>(key, responseType) as ApiResponseWrapper<*>?
                } else null
        // A stored entry whose data is null falls back to the network, the same as a miss.
        return if (cachedResponse?.data == null) {
            restApiSingle.doAfterSuccess(CacheWriteConsumer<Any>(this) as Consumer<in V>)
        } else {
            val responseBuilder = Response.Builder()

            // set the default data
            responseBuilder.code(200)
            responseBuilder.message("OK")
            responseBuilder.protocol(Protocol.HTTP_1_1)
            val requestBuilder = Request.Builder()
            requestBuilder.url("http://localhost/")
            responseBuilder.request(requestBuilder.build())
            // The cast needs V to be a retrofit2.Response of the wrapper. The localhost request is
            // there because OkHttp's Response.Builder will not build without a request.
            Single.just(retrofit2.Response.success(cachedResponse, responseBuilder.build()) as V)
        }
    }
}
