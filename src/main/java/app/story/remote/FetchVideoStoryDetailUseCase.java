/*
 * Loads the video detail of one story through the listing repository's cache, passes the
 * StoryWrapperResponse through RepositoryResponseMapper5, then maps it into a VideoDetailDto. The
 * gateway and id are fixed at construction, so one instance serves one story.
 */
package app.story.remote;

import app.cache.CacheRequestFactory;
import app.data.network.FunctionAdapter;
import app.data.network.ListingRepository;
import app.data.network.RepositoryResponseMapper5;
import app.data.network.VideoDetailMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.data.retrofit.models.StoryWrapperResponse;
import com.jalralio.domain.entities.VideoDetailDto;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * Use-case for fetching a complete {@link VideoDetailDto} instance.
 */
public final class FetchVideoStoryDetailUseCase extends SingleTransformer<VideoDetailDto> {

    public final StoriesEntityGateway entityGateway;
    public final long storyId;

    public FetchVideoStoryDetailUseCase(
            RxSchedulers rxTransformerProvider,
            StoriesEntityGateway entityGateway,
            long storyId
    ) {
        super(rxTransformerProvider);
        this.entityGateway = entityGateway;
        this.storyId = storyId;
    }

    /**
     * Throws ClassCastException when called if the gateway is not a ListingRepository.
     */
    @Override
    public Single<VideoDetailDto> createSingle() {
        // the gateway is backed by the listing repository
        ListingRepository repository = (ListingRepository) entityGateway;
        // The key is joinKeys("story", storyId), the same key FetchStoryUseCase builds for that
        // id, though the network call here is fetchVideoStoryDetail; the duration passed is 0
        // milliseconds.
        Single response = repository.cache.createRequest(
                CacheRequestFactory.joinKeys("story", Long.valueOf(storyId)),
                repository.apiService.getApiService().fetchVideoStoryDetail(storyId), StoryWrapperResponse.class,
                Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), true)
                .flatMap(new RepositoryResponseMapper5(repository));
        // FunctionAdapter wraps VideoDetailMapper.INSTANCE as the function that turns each
        // response into a VideoDetailDto.
        return response.map(new FunctionAdapter(VideoDetailMapper.INSTANCE));
    }
}
