package app.story.presenter;

import app.state.lounge.LoungeVideoState;
import app.usecases.UseCaseFactory;
import app.usecase.video.FetchJwPlayerVideoUrlUseCase;
import com.jalralio.domain.entities.VideoDetailDto;

/**
 * Success callback for the video detail fetch: stores the detail, may request an ad, then fetches
 * the playable URL.
 */
public final class VideoFetchSuccessFn extends v.m.b.f implements v.m.a.l<VideoDetailDto, v.k> {
    @Override // v.m.a.l
    public Object a(Object value) {
        VideoDetailDto videoDetailDto = (VideoDetailDto) value;
        if (videoDetailDto != null) {
            VideoDetailPresenter videoDetailPresenter = (VideoDetailPresenter) this.b_3;
            ((LoungeVideoState) videoDetailPresenter.getPresentationModel()).videoDetail = videoDetailDto;
            VideoDetailDto current = ((LoungeVideoState) videoDetailPresenter.getPresentationModel()).videoDetail;
            String slug;
            // A missing detail or slug becomes "", which blocks the ad request.
            if (current == null || (slug = current.getSlug()) == null) {
                slug = "";
            }
            // An ad is requested only for a non-empty slug with ads enabled; each success replaces
            // the adDisposable reference.
            if (!v.m.b.g.a((Object) slug, (Object) "") && videoDetailPresenter.configProvider.isAdEnabled()) {
                videoDetailPresenter.adDisposable = UseCaseFactory.adUseCase$default(videoDetailPresenter.useCaseFactory, slug, true, false, 4).build().a(new VideoConsumer(new VideoAdSuccessFn(videoDetailPresenter)), new VideoConsumer(new VideoAdFailureFn(videoDetailPresenter)));
            }
            // The URL is the video base URL followed directly by the media id, with no separator
            // added. For example, "B/" and "42" give "B/42".
            String url = videoDetailPresenter.configProvider.getVideoBaseUrl() + videoDetailDto.getMedia_id();
            UseCaseFactory useCaseFactory = videoDetailPresenter.useCaseFactory;
            if (url == null) {
                v.m.b.g.a("url");
                throw null;
            }
            // The URL request runs on the factory's repository and scheduler provider; its result
            // goes to the URL success and failure callbacks.
            new FetchJwPlayerVideoUrlUseCase(useCaseFactory.repository, useCaseFactory.schedulerProvider, url).build().a(new VideoConsumer(new VideoUrlFetchSuccessFn(videoDetailPresenter)), new VideoConsumer(new VideoUrlFetchFailureFn(videoDetailPresenter)));
            return v.k.a;
        }
        // A null result is rejected; the throw below raises a NullPointerException.
        v.m.b.g.a("p1");
        throw null;
    }

    public VideoFetchSuccessFn(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    @Override
    public final String c() {
        return "onFetchStorySuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(VideoDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchStorySuccess(Lcom/jalralio/domain/entities/VideoDetailDto;)V";
    }
}
