/*
 * Declares the Retrofit endpoints the data layer calls for shows, channels, debates, stories,
 * polls, notifications, sign-in and video lookups. Each method returns an RxJava Single of a
 * Retrofit Response. With the RxJava2 call adapter, an HTTP error status still arrives as a
 * Response the caller must check, and only transport or body-conversion failures reach onError.
 * Most bodies come inside ApiResponseWrapper, and the payload types have their own methods for
 * mapping into domain entities. Paths that begin with a slash resolve from the host root of the
 * base URL, so any path segment in the base URL is dropped.
 */
package com.jalralio.data.retrofit;

import com.jalralio.data.retrofit.models.ApiResponseWrapper;
import com.jalralio.data.retrofit.models.AuthResponse;
import com.jalralio.data.retrofit.models.ChannelWrapperResponse;
import com.jalralio.data.retrofit.models.CoronaWidgetResponse;
import com.jalralio.data.retrofit.models.DebateDetailWrapperResponse;
import com.jalralio.data.retrofit.models.DebateMetaWrapperResponse;
import com.jalralio.data.retrofit.models.HeroShowsChannelsWrapperResponse;
import com.jalralio.data.retrofit.models.JwVideoResponse;
import com.jalralio.data.retrofit.models.NewStoriesCardWrapperResponse;
import com.jalralio.data.retrofit.models.NewsSectionListingWrapperResponse;
import com.jalralio.data.retrofit.models.NewsTopStoryListingWrapperResponse;
import com.jalralio.data.retrofit.models.NotificationWrapperResponse;
import com.jalralio.data.retrofit.models.PollListWrapperResponse;
import com.jalralio.data.retrofit.models.PollWrapperResponse;
import com.jalralio.data.retrofit.models.ShowDetailWrapperResponse;
import com.jalralio.data.retrofit.models.ShowsMetaWrapperResponse;
import com.jalralio.data.retrofit.models.ShowsWrapperResponse;
import com.jalralio.data.retrofit.models.StoriesCardWrapperResponse;
import com.jalralio.data.retrofit.models.StoryListingWrapperResponse;
import com.jalralio.data.retrofit.models.StoryRedirectResponse;
import com.jalralio.data.retrofit.models.StoryWrapperResponse;
import com.jalralio.data.retrofit.models.VideoViewResponse;
import com.jalralio.domain.entities.FacebookSignUpRequest;
import com.jalralio.domain.entities.GoogleSignUpRequest;
import com.jalralio.domain.entities.PollOptionSubmit;

import java.util.List;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RetrofitApiService {

    @GET
    @Headers("isAuthorizable: false")
    Single<Response<CoronaWidgetResponse>> fetchCoronaWidgetData(@Url String url);

    @GET("/shows/home")
    Single<Response<ApiResponseWrapper<HeroShowsChannelsWrapperResponse>>> fetchHeroShowsAndChannels();

    /**
     * Pages by page number with a limit the caller chooses. Here the channel id is a query value,
     * whereas fetchChannelAndShows puts it in the path.
     */
    @GET("/shows")
    Single<Response<ApiResponseWrapper<ShowsMetaWrapperResponse>>> fetchShowsList(@Query("channel_id") long channel_id,
                       @Query("limit") int limit,
                       @Query("page_no") int page_no);


    @GET("/shows/channels/{channel_id}")
    Single<Response<ApiResponseWrapper<ShowsWrapperResponse>>> fetchChannelAndShows(@Path("channel_id") long channel_id);

    @GET("/debates")
    Single<Response<ApiResponseWrapper<DebateDetailWrapperResponse>>> fetchDebate(@Query("debate_id") long debate_id);

    @GET("/shows/{show_id}")
    Single<Response<ApiResponseWrapper<ShowDetailWrapperResponse>>> fetchShowDetails(@Path("show_id") long show_id);

    /**
     * Three methods share /stories/cards. They differ only in the query parameters they send and
     * in the payload type the body is decoded into.
     */
    @GET("/stories/cards")
    Single<Response<ApiResponseWrapper<ChannelWrapperResponse>>> fetchStoriesByChannel(@Query("channel_id") long channel_id,
                              @Query("limit") int limit,
                              @Query("page_no") int page_no);

    /**
     * Searches by free text and continues from cursor_story_id instead of a page number. Retrofit
     * URL-encodes the query string.
     */
    @GET("/stories/cards")
    Single<Response<ApiResponseWrapper<StoriesCardWrapperResponse>>> searchStories(@Query("query") String query,
                      @Query("limit") int limit,
                      @Query("cursor_story_id") long cursor_id);

    @GET("/stories")
    Single<Response<ApiResponseWrapper<StoryWrapperResponse>>> fetchStory(@Query("story_id") long story_id);


    /**
     * Sends exactly the same request as fetchStory and decodes into the same type; only the method
     * name differs.
     */
    @GET("/stories")
    Single<Response<ApiResponseWrapper<StoryWrapperResponse>>> fetchVideoStoryDetail(@Query("story_id") long story_id);

    /**
     * in_story_ids is passed through as one string, so any joining of several ids must be done
     * before the call.
     */
    @GET("/stories/cards")
    Single<Response<ApiResponseWrapper<StoriesCardWrapperResponse>>> fetchRecommendedStories(@Query("in_story_ids") String story_id, @Query("limit") int limit,
                                @Query("page_no") int page_no);

    /**
     * The category and sub-category listings both page by a story-id cursor rather than by a page
     * number.
     */
    @GET("/sub-category/stories")
    Single<Response<ApiResponseWrapper<StoryListingWrapperResponse>>> fetchSubCategoryStories(@Query("sub_category_id") long sub_category_id,
                                @Query("limit") int limit,
                                @Query("cursor_story_id") long cursor_id);

    @GET("/category/stories")
    Single<Response<ApiResponseWrapper<StoryListingWrapperResponse>>> fetchCategoryStories(@Query("category_id") long category_id,
                                @Query("limit") int limit,
                                @Query("cursor_story_id") long cursor_id);

    @GET("/homepage/stories")
    Single<Response<ApiResponseWrapper<NewsTopStoryListingWrapperResponse>>> fetchTopStories();

    @GET("/homepage/sections")
    Single<Response<ApiResponseWrapper<NewsSectionListingWrapperResponse>>> fetchLatestStories(@Query("page_no") int page_no);

    @GET("/werecommended/stories")
    Single<Response<ApiResponseWrapper<NewStoriesCardWrapperResponse>>> fetchRelatedStories(@Query("category_slug") String category_slug,
                            @Query("sub_category_slug") String sub_category_slug,
                            @Query("limit") int limit,
                            @Query("page_no") int page_no);

    @GET("/polls")
    Single<Response<ApiResponseWrapper<PollListWrapperResponse>>> fetchPolls(@Query("limit") int limit,
                   @Query("page_no") int page_no,
                   @Query("poll_id") String poll_id);

    @GET("/debates/cards")
    Single<Response<ApiResponseWrapper<DebateMetaWrapperResponse>>> fetchPreviousDebates(@Query("limit") int limit,
                             @Query("page_no") int page_no);

    /**
     * The poll id goes into the path as an int, while the chosen option is serialized as the
     * request body.
     */
    @POST("/polls/{poll_id}")
    Single<Response<ApiResponseWrapper<PollWrapperResponse>>> submitPoll(@Path("poll_id") int poll_id,
                   @Body PollOptionSubmit option);

    /**
     * Google and Facebook sign-in both post a request entity and get back an AuthResponse inside
     * the usual wrapper.
     */
    @POST("/users/google")
    Single<Response<ApiResponseWrapper<AuthResponse>>> googleConnect(@Body GoogleSignUpRequest auth_code);

    @POST("/users/facebook")
    Single<Response<ApiResponseWrapper<AuthResponse>>> facebookConnect(@Body FacebookSignUpRequest auth_fb);

    /**
     * Like fetchCoronaWidgetData, this takes a full URL and returns an unwrapped body, but it adds
     * no extra header.
     */
    @GET
    Single<Response<JwVideoResponse>> fetchVideoUrlUsingJwMediaApi(@Url String url);

    @GET("/notifications")
    Single<Response<ApiResponseWrapper<NotificationWrapperResponse>>> fetchNotifications();

    /**
     * The body is unwrapped. The String id becomes a path segment, which Retrofit percent-encodes.
     */
    @GET("/video-viewcount/{video_id}")
    Single<Response<VideoViewResponse>> fetchVideoViews(@Path("video_id") String videoId);

    /**
     * encoded = true inserts endPoint without percent-encoding, so slashes inside it stay path
     * separators. The payload is a list of redirect entries.
     */
    @GET("/{endPoint}")
    Single<Response<ApiResponseWrapper<List<StoryRedirectResponse>>>> fetchRedirectUrlDetails(@Path(value = "endPoint", encoded = true) String endPoint);
}
