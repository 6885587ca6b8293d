/*
 * Declares a single Retrofit call that posts one analytics event, with fixed domain and device
 * query values plus five per-event query parameters, completing with no body.
 */
package com.jalralio.data.retrofit;

import io.reactivex.Completable;

import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetrofitAnalyticsApiService {
    @POST("tracker?domain=videocloud&device_os=android&device_type=mobile")
    Completable sendEvent(
        @Query("device_os_version") String device_os_version,
        @Query("event") String event,
        @Query("account") String account,
        @Query("video") String video,
        @Query("video_name") String video_name);

}
