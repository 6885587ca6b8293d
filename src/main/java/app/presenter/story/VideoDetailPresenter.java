package app.presenter.story;

import a.f.b.d.h.a.vl2;
import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.usecase.debate.FetchDebateDetailUseCase;
import app.showcache.ShowDetailSingle;
import app.usecase.video.FetchJwPlayerVideoUrlUseCase;
import app.story.remote.FetchVideoStoryDetailUseCase;
import app.mvp.base.MvpPresenter;
import app.model.news.VideoItem;
import app.core.presentation.view.news.AdView;

import com.jalralio.domain.entities.RecommendedStory;
import com.jalralio.domain.entities.VideoDetailDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Presenter for a video, show or debate detail screen. It loads the content once, then the slug
 * stories and the playable url. The three subscriptions kept in fields are disposed in onDetach.
 */
public final class VideoDetailPresenter extends MvpPresenter<AdView, VideoItem> {
    public t.c.v.b contentSubscription;
    public t.c.v.b detailSubscription;
    public t.c.v.b relatedSubscription;
    public final ConfigProvider configProvider;
    public final UseCaseFactory useCaseFactory;

    public VideoDetailPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        if (useCaseFactory == null) {
            v.m.b.g.a("useCaseFactory");
            throw null;
        } else if (configProvider != null) {
            this.useCaseFactory = useCaseFactory;
            this.configProvider = configProvider;
        } else {
            v.m.b.g.a("configProvider");
            throw null;
        }
    }

    /**
     * throwable must be non-null, because only its localized message is read. With no view
     * attached, the error is dropped.
     */
    public static final void onContentFailure(VideoDetailPresenter presenter, Throwable throwable) {
        AdView adView = (AdView) presenter.mvpView;
        if (adView != null) {
            adView.showError(throwable.getLocalizedMessage());
        }
    }

    /**
     * Empty string when no detail is loaded yet or the detail has no category.
     */
    public final String currentCategory() {
        String category;
        VideoDetailDto videoDetailDto = getPresentationModel().videoDetail;
        return (videoDetailDto == null || (category = videoDetailDto.getCategory()) == null) ? "" : category;
    }

    /**
     * Empty string when no view is attached.
     */
    public final String currentLanguage() {
        AdView adView = (AdView) this.mvpView;
        if (adView != null) {
            return adView.isEnglish() ? "English" : "Hindi";
        }
        return "";
    }

    /**
     * Empty string when no detail is loaded yet or the detail has no subcategory slug.
     */
    public final String currentSubCategory() {
        String subCategorySlug;
        VideoDetailDto videoDetailDto = getPresentationModel().videoDetail;
        return (videoDetailDto == null || (subCategorySlug = videoDetailDto.getSubCategorySlug()) == null) ? "" : subCategorySlug;
    }

    /**
     * Loads only while the model holds no detail, so attaching again after a load does not start a
     * new request.
     */
    public final void fetchContent() {
        if (getPresentationModel().videoDetail == null) {
            AdView adView = (AdView) this.mvpView;
            if (adView != null) {
                adView.showLoading();
            }
            String str = getPresentationModel().type;
            // Dispatch on the content type: "V", "SHOWS" or "DEBATE"
            int hashCode = str.hashCode();
            if (hashCode != 86) {
                if (hashCode != 78875894) {
                    if (hashCode == 2012536561 && str.equals("DEBATE")) {
                        t.c.p debateSingle = (t.c.p) new FetchDebateDetailUseCase(this.useCaseFactory.rxTransformerProvider, this.useCaseFactory.debateEntityGateway, getPresentationModel().videoId).provide();
                        this.contentSubscription = debateSingle.a(new FunctionConsumer(new FetchStorySuccessFunction(this)), new FunctionConsumer(new FetchStoryFailureFunction(this)));
                    }
                } else if (str.equals("SHOWS")) {
                    t.c.p showSingle = (t.c.p) new ShowDetailSingle(this.useCaseFactory.rxTransformerProvider, this.useCaseFactory.showEntityGateway, getPresentationModel().videoId).provide();
                    this.contentSubscription = showSingle.a(new FunctionConsumer(new StorySuccessFunction(this)), new FunctionConsumer(new StoryFailureFunction2(this)));
                }
            } else if (str.equals("V")) {
                t.c.p videoSingle = (t.c.p) new FetchVideoStoryDetailUseCase(this.useCaseFactory.rxTransformerProvider, this.useCaseFactory.storiesEntityGateway, getPresentationModel().videoId).provide();
                this.contentSubscription = videoSingle.a(new FunctionConsumer(new StoryDetailSuccessFunction(this)), new FunctionConsumer(new StoryFailureFunction(this)));
            }
        }
    }

    /**
     * Acts only for "V" items that have a loaded detail. Recommended ids go to the view only when
     * the list is non-empty. The category is shown either way.
     */
    public final void publishRecommendedIds() {
        if (v.m.b.g.a((Object) getPresentationModel().type, (Object) "V")) {
            VideoDetailDto videoDetailDto = getPresentationModel().videoDetail;
            if (videoDetailDto != null) {
                List<RecommendedStory> recommendedStories = videoDetailDto.getRecommendedStories();
                if (!recommendedStories.isEmpty()) {
                    ArrayList<Long> storyIds = new ArrayList<>();
                    ArrayList idList = new ArrayList<>(vl2.a(recommendedStories, 10));
                    Iterator<RecommendedStory> iterator = recommendedStories.iterator();
                    while (iterator.hasNext()) {
                        idList.add(Long.valueOf(iterator.next().getStoryId()));
                    }
                    // Ids go to the view in the same order as the recommended stories.
                    for (Number number : (ArrayList<Number>) idList) {
                        storyIds.add(Long.valueOf(number.longValue()));
                    }
                    AdView adView = (AdView) this.mvpView;
                    if (adView != null) {
                        adView.showRecommendedStories(storyIds);
                    }
                }
                AdView adView2 = (AdView) this.mvpView;
                if (adView2 != null) {
                    adView2.showCategory(videoDetailDto.getCategory(), videoDetailDto.getSubCategorySlug());
                }
            }
        }
    }

    /**
     * Stores the detail and starts the slug requests at most once per model. It then pushes the
     * detail fields to the view and finally requests the player url.
     */
    public static final void onContentLoaded(VideoDetailPresenter presenter, VideoDetailDto videoDetailDto) {
        presenter.getPresentationModel().videoDetail = videoDetailDto;
        VideoDetailDto storedDetail = presenter.getPresentationModel().videoDetail;
        String authorName = "";
        String slug;
        if (storedDetail == null || (slug = storedDetail.getSlug()) == null) {
            slug = "";
        }
        boolean slugStoriesRequested = presenter.getPresentationModel().slugStoriesRequested;
        // slugStoriesRequested stops a repeated load from starting both slug requests again. An
        // empty slug or a disabled config skips them.
        if (!slugStoriesRequested && !v.m.b.g.a((Object) slug, (Object) "") && presenter.configProvider.isSlugStoriesEnabled()) {
            // The two slug requests differ only in the second argument, true here and false below.
            // Each result goes to its own pair of handlers.
            t.c.p detailSingle = (t.c.p) UseCaseFactory.fetchStoriesBySlug$default(presenter.useCaseFactory, slug, true, false, 4).provide();
            presenter.detailSubscription = detailSingle.a(new FunctionConsumer(new SlugDetailSuccessFunction(presenter)), new FunctionConsumer(new SlugDetailFailureFunction(presenter)));
            t.c.p relatedSingle = (t.c.p) UseCaseFactory.fetchStoriesBySlug$default(presenter.useCaseFactory, slug, false, false, 4).provide();
            presenter.relatedSubscription = relatedSingle.a(new FunctionConsumer(new SlugRelatedSuccessFunction(presenter)), new FunctionConsumer(new SlugRelatedFailureFunction(presenter)));
            // Set only after both requests have been started.
            presenter.getPresentationModel().slugStoriesRequested = true;
        }
        // The view fields are pushed only when the stored detail is non-null.
        VideoDetailDto loadedDetail = presenter.getPresentationModel().videoDetail;
        if (loadedDetail != null) {
            AdView shareView = (AdView) presenter.mvpView;
            if (shareView != null) {
                shareView.setShareUrl(loadedDetail.getContentWebUrl());
            }
            AdView titleView = (AdView) presenter.mvpView;
            if (titleView != null) {
                titleView.showTitle(presenter.getPresentationModel().getTitle());
            }
            AdView tagView = (AdView) presenter.mvpView;
            if (tagView != null) {
                VideoDetailDto tagDetail = presenter.getPresentationModel().videoDetail;
                String tagName;
                if (tagDetail == null || (tagName = tagDetail.getTagName()) == null) {
                    tagName = "";
                }
                tagView.showTag(tagName);
            }
            // A null author is shown as an empty string.
            AdView authorView = (AdView) presenter.mvpView;
            if (authorView != null) {
                VideoItem videoItem = presenter.getPresentationModel();
                VideoDetailDto authorDetail = videoItem.videoDetail;
                String author;
                if (authorDetail != null) {
                    author = authorDetail.getAuthor();
                } else {
                    author = null;
                }
                if (!(author == null || v.q.h.b(author))) {
                    VideoDetailDto currentDetail = videoItem.videoDetail;
                    if (currentDetail != null) {
                        String currentAuthor = currentDetail.getAuthor();
                        if (currentAuthor != null) {
                            authorName = currentAuthor;
                        }
                    }
                }
                authorView.showAuthor(authorName);
            }
            AdView dateView = (AdView) presenter.mvpView;
            if (dateView != null) {
                dateView.showPublishDate(loadedDetail.getPubDatetime());
            }
            AdView availabilityView = (AdView) presenter.mvpView;
            if (availabilityView != null) {
                availabilityView.setVideoAvailable(!v.q.h.b(presenter.getPresentationModel().getVideoUrl()));
            }
            AdView contentView = (AdView) presenter.mvpView;
            if (contentView != null) {
                contentView.showContent();
            }
            AdView playerView = (AdView) presenter.mvpView;
            if (playerView != null) {
                playerView.loadVideo(presenter.getPresentationModel().getVideoUrl());
            }
        }
        // Built from the configured media base url with the media id appended, so base "m/" and id
        // "42" give "m/42". videoDetailDto is dereferenced here, so this step needs a non-null
        // argument.
        String url = presenter.configProvider.getMediaBaseUrl() + videoDetailDto.getMedia_id();
        UseCaseFactory factory = presenter.useCaseFactory;
        if (url == null) {
            v.m.b.g.a("url");
            throw null;
        }
        t.c.p urlSingle = (t.c.p) new FetchJwPlayerVideoUrlUseCase(factory.rxTransformerProvider, factory.storiesEntityGateway, url).provide();
        urlSingle.a(new FunctionConsumer(new FetchUrlSuccessHandler(presenter)), new FunctionConsumer(new FetchUrlFailureHandler(presenter)));
    }

    /**
     * Both arguments are required, and a null one ends in throw null. The base attach runs first
     * so that fetchContent sees the model and the view.
     */
    @Override
    public void attach(AdView adView, VideoItem videoItem) {
        if (adView == null) {
            v.m.b.g.a("mvpView");
            throw null;
        } else if (videoItem != null) {
            super.attach(adView, videoItem);
            fetchContent();
        } else {
            v.m.b.g.a("presentationModel");
            throw null;
        }
    }

    /**
     * Disposes each subscription that was started. Fields that were never set stay null and are
     * skipped.
     */
    @Override
    public void onDetach() {
        t.c.v.b detail = this.detailSubscription;
        if (detail != null) {
            detail.b();
        }
        t.c.v.b related = this.relatedSubscription;
        if (related != null) {
            related.b();
        }
        t.c.v.b content = this.contentSubscription;
        if (content != null) {
            content.b();
        }
    }
}
