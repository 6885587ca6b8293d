/*
 * Supplies the Retrofit API service and a Completable to its users.
 */
package app.data.network;

import com.jalralio.data.retrofit.RetrofitApiService;

public interface RetrofitServiceProvider {
    RetrofitApiService getApiService();

    io.reactivex.Completable getRxAdapter();
}
