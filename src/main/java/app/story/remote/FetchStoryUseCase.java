/*
 * Loads one story by id through the listing repository's cache, passes the StoryWrapperResponse
 * through RepositoryErrorMapper, then maps it into a Stories entity. The gateway and id are fixed
 * at construction, so each instance always fetches the same story.
 */
package app.story.remote;

import app.cache.CacheRequestFactory;
import app.data.network.FunctionAdapter;
import app.data.network.ListingRepository;
import app.data.network.RepositoryErrorMapper;
import app.data.network.StoriesMapper;
import app.gateways.StoriesEntityGateway;
import app.rx.transform.SingleTransformer;
import app.support.RxSchedulers;

import com.jalralio.data.retrofit.models.StoryWrapperResponse;
import com.jalralio.domain.entities.Stories;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * Use-case for fetching a complete {@link Stories} instance.
 */
public final class FetchStoryUseCase extends SingleTransformer<Stories> {

    public final StoriesEntityGateway entityGateway;
    public final long storyId;

    public FetchStoryUseCase(
            RxSchedulers rxTransformerProvider,
            StoriesEntityGateway entityGateway,
            long storyId
    ) {
        super(rxTransformerProvider);
        this.entityGateway = entityGateway;
        this.storyId = storyId;
    }

    /**
     * The cast throws ClassCastException when createSingle runs if the gateway is any other
     * StoriesEntityGateway.
     */
    @Override
    public Single<Stories> createSingle() {
        // the gateway is backed by the listing repository
        ListingRepository repository = (ListingRepository) entityGateway;
        // The cache key joins "story" with the id, for example joinKeys("story", 42) for id 42,
        // and the duration argument is TimeUnit.MINUTES.toMillis(0), which is 0 milliseconds.
        Single response = repository.cache.createRequest(
                CacheRequestFactory.joinKeys("story", Long.valueOf(storyId)),
                repository.apiService.getApiService().fetchStory(storyId), StoryWrapperResponse.class,
                Long.valueOf(TimeUnit.MINUTES.toMillis(0L)), true)
                .flatMap(new RepositoryErrorMapper(repository));
        // FunctionAdapter wraps StoriesMapper.INSTANCE as the function that turns each response
        // into a Stories.
        return response.map(new FunctionAdapter(StoriesMapper.INSTANCE));
    }
}
