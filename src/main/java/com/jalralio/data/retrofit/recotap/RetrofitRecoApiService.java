/*
 * Declares the HTTP calls of a recommendation service as a Retrofit interface, and each call
 * returns an RxJava Single that emits one parsed response or an error. The session call and the
 * three video calls take an Authorization header string, and the video calls also take a
 * session_id query value.
 */
package com.jalralio.data.retrofit.recotap;

import com.jalralio.data.retrofit.models.RecoAuthResponse;
import com.jalralio.data.retrofit.models.RecoSessionResponse;
import com.jalralio.data.retrofit.models.RecoSimilarResponse;
import com.jalralio.data.retrofit.models.RecoTrendingResponse;
import com.jalralio.domain.entities.RecoAuthRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Exposed api to get video posts.
 */
public interface RetrofitRecoApiService {

    /**
     * Sends body as the POST payload and org as the key query parameter; unlike every other call
     * here, it sends no Authorization header.
     */
    @POST("oauth/token")
    Single<RecoAuthResponse> auth(@Query("key") String org, @Body RecoAuthRequest body);

    @GET("session")
    Single<RecoSessionResponse> getSession(@Header("Authorization") String token);

    /**
     * page fills the {pageNo} path segment, so page 2 requests video/popular24/2.
     */
    @GET("video/popular24/{pageNo}")
    Single<RecoTrendingResponse> getTrendingVideos(@Header("Authorization") String token, @Path("pageNo") int page, @Query("session_id") String sessionId);

    @GET("video/similar")
    Single<RecoSimilarResponse> getSimilarVideos(@Header("Authorization") String token, @Query("video_id") String videoId, @Query("session_id") String sessionId);

    /**
     * Takes the same arguments as getSimilarVideos and parses into the same RecoSimilarResponse
     * type; only the path differs.
     */
    @GET("video/personalized")
    Single<RecoSimilarResponse> getPersonalizedVideos(@Header("Authorization") String token, @Query("video_id") String videoId, @Query("session_id") String sessionId);
}
