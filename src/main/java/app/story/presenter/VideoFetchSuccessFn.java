/*
 * Success callback for the video detail fetch. It stores the VideoDetailDto in the presenter's
 * LoungeVideoState, and starts an ad request when the slug is non-empty and ads are enabled. It
 * then starts a second request that resolves the playable video URL from the media id. Both
 * Disposables are kept on the presenter, and the URL request's results go to UrlSuccessFunction or
 * StoryFailureFunction.
 */
package app.story.presenter;

import app.state.lounge.LoungeVideoState;
import app.usecases.UseCaseFactory;
import app.usecase.video.FetchJwPlayerVideoUrlUseCase;
import com.jalralio.domain.entities.VideoDetailDto;
import app.presenter.story.FunctionConsumer;

import io.reactivex.Single;

public final class VideoFetchSuccessFn extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        VideoDetailDto videoDetailDto = (VideoDetailDto) value;
        if (videoDetailDto != null) {
            VideoDetailPresenter videoDetailPresenter = (VideoDetailPresenter) this.receiver;
            ((LoungeVideoState) videoDetailPresenter.getPresentationModel()).videoDetail = videoDetailDto;
            // The slug is read back from the stored detail. A missing detail or a null slug
            // becomes the empty string, which turns off the ad request.
            VideoDetailDto current = ((LoungeVideoState) videoDetailPresenter.getPresentationModel()).videoDetail;
            String slug;
            if (current == null || (slug = current.getSlug()) == null) {
                slug = "";
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) slug, (Object) "") && videoDetailPresenter.configProvider.isAdEnabled()) {
                // The ad request's success goes to VideoAdSuccessFn and its failure to
                // VideoAdFailureFn. Its Disposable is kept separate from urlDisposable.
                videoDetailPresenter.adDisposable = ((Single) UseCaseFactory.storyTypeUseCase$default(videoDetailPresenter.useCaseFactory, slug, true, false, 4).provide()).subscribe(new FunctionConsumer(new VideoAdSuccessFn(videoDetailPresenter)), new FunctionConsumer(new VideoAdFailureFn(videoDetailPresenter)));
            }
            // The media id is appended directly to the configured base URL with no separator. A
            // null media id would be appended as the text "null".
            String url = videoDetailPresenter.configProvider.getJwMediaApiUrl() + videoDetailDto.getMedia_id();
            UseCaseFactory useCaseFactory = videoDetailPresenter.useCaseFactory;
            if (url == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
                throw null;
            }
            // The use case is built directly from the factory's rxTransformerProvider and
            // storiesEntityGateway. It starts whatever the ad outcome is, and its Disposable goes
            // into urlDisposable.
            videoDetailPresenter.urlDisposable = ((Single) new FetchJwPlayerVideoUrlUseCase(useCaseFactory.rxTransformerProvider, useCaseFactory.storiesEntityGateway, url).provide()).subscribe(new FunctionConsumer(new UrlSuccessFunction(videoDetailPresenter)), new FunctionConsumer(new StoryFailureFunction(videoDetailPresenter)));
            // Unit is returned right away, and the ad and URL results arrive later through their
            // own callbacks.
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here, and checkNotNullParameter throws a NullPointerException
        // naming p1.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoDetailDto, "p1");
        throw null;
    }

    public VideoFetchSuccessFn(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    @Override
    public final String getName() {
        return "onFetchStorySuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStorySuccess(Lcom/jalralio/domain/entities/VideoDetailDto;)V";
    }
}
