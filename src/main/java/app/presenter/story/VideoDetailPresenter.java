/*
 * Presents the detail page of a video, show or debate. Attach calls fetchContent, which shows the
 * loader and picks a detail request by the model's type. The static onDetailLoaded stores a loaded
 * detail, starts two slug-based requests once per model when ads are enabled, fills the view and
 * then requests the player URL. Each view call first checks that a view is attached, and the three
 * kept subscriptions are disposed on detach.
 */
package app.presenter.story;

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

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VideoDetailPresenter extends MvpPresenter<AdView, VideoItem> {
    /**
     * Handle of the type-specific detail request that fetchContent starts; each call that starts a
     * request replaces it.
     */
    public Disposable contentSubscription;
    /**
     * This field and relatedSubscription hold the two slug-based requests that onDetailLoaded
     * starts once per model.
     */
    public Disposable detailSubscription;
    public Disposable relatedSubscription;
    public final ConfigProvider configProvider;
    public final UseCaseFactory useCaseFactory;

    public VideoDetailPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        } else if (configProvider != null) {
            this.useCaseFactory = useCaseFactory;
            this.configProvider = configProvider;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        }
    }

    /**
     * Shows the error's localized message on an attached view; that message can be null for errors
     * built without one.
     */
    public static final void onDetailFailure(VideoDetailPresenter presenter, Throwable throwable) {
        AdView adView = (AdView) presenter.mvpView;
        if (adView != null) {
            adView.showError(throwable.getLocalizedMessage());
        }
    }

    /**
     * Falls back to "" when no detail is loaded or when its category is null.
     */
    public final String getCurrentCategory() {
        String category;
        VideoDetailDto videoDetailDto = getPresentationModel().videoDetail;
        return (videoDetailDto == null || (category = videoDetailDto.getCategory()) == null) ? "" : category;
    }

    /**
     * Picks the language from the view: "English" when it has app info, "Hindi" when it does not,
     * and "" when no view is attached.
     */
    public final String getCurrentLanguage() {
        AdView adView = (AdView) this.mvpView;
        if (adView != null) {
            return adView.hasAppInfo() ? "English" : "Hindi";
        }
        return "";
    }

    /**
     * Uses the same fallback rule as getCurrentCategory, applied to the sub-category slug.
     */
    public final String getCurrentSubCategory() {
        String subCategorySlug;
        VideoDetailDto videoDetailDto = getPresentationModel().videoDetail;
        return (videoDetailDto == null || (subCategorySlug = videoDetailDto.getSubCategorySlug()) == null) ? "" : subCategorySlug;
    }

    public final void fetchContent() {
        // Runs only while no detail is stored, so calling it after a successful load does nothing.
        if (getPresentationModel().videoDetail == null) {
            AdView adView = (AdView) this.mvpView;
            if (adView != null) {
                adView.showLoader();
            }
            String str = getPresentationModel().type;
            // Dispatch on the content type: "V", "SHOWS" or "DEBATE"
            int hashCode = str.hashCode();
            // Each hash match is confirmed with equals, so a string whose hash collides starts no
            // request. Any other type shows the loader and starts no request.
            if (hashCode != 86) {
                if (hashCode != 78875894) {
                    if (hashCode == 2012536561 && str.equals("DEBATE")) {
                        Single debateSingle = (Single) new FetchDebateDetailUseCase(this.useCaseFactory.rxTransformerProvider, this.useCaseFactory.debateEntityGateway, getPresentationModel().videoId).provide();
                        // Each branch stores its handle in contentSubscription, so detach can
                        // dispose whichever request is running.
                        this.contentSubscription = debateSingle.subscribe(new FunctionConsumer(new FetchStorySuccessFunction(this)), new FunctionConsumer(new FetchStoryFailureFunction(this)));
                    }
                } else if (str.equals("SHOWS")) {
                    Single showSingle = (Single) new ShowDetailSingle(this.useCaseFactory.rxTransformerProvider, this.useCaseFactory.showEntityGateway, getPresentationModel().videoId).provide();
                    this.contentSubscription = showSingle.subscribe(new FunctionConsumer(new StorySuccessFunction(this)), new FunctionConsumer(new StoryFailureFunction2(this)));
                }
            } else if (str.equals("V")) {
                Single videoSingle = (Single) new FetchVideoStoryDetailUseCase(this.useCaseFactory.rxTransformerProvider, this.useCaseFactory.storiesEntityGateway, getPresentationModel().videoId).provide();
                this.contentSubscription = videoSingle.subscribe(new FunctionConsumer(new StoryDetailSuccessFunction(this)), new FunctionConsumer(new StoryFailureFunction(this)));
            }
        }
    }

    /**
     * The error text was tapped: loads again, since a failed load left no detail.
     */
    public final void onRetryClicked() {
        fetchContent();
    }

    /**
     * Shares the title and web address of the loaded video; nothing before it has loaded.
     */
    public final void onShareClicked() {
        VideoDetailDto videoDetailDto = getPresentationModel().videoDetail;
        AdView adView = (AdView) this.mvpView;
        if (videoDetailDto != null && adView != null) {
            adView.share(getPresentationModel().getVideoTitle(), videoDetailDto.getContentWebUrl());
        }
    }

    public final void onPageLoaded() {
        // Only videos of type "V" get recommended and related stories; other types return without
        // touching the view.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) getPresentationModel().type, (Object) "V")) {
            VideoDetailDto videoDetailDto = getPresentationModel().videoDetail;
            if (videoDetailDto != null) {
                List<RecommendedStory> recommendedStories = videoDetailDto.getRecommendedStories();
                // Story ids are copied into a new list in two passes, and the view receives the
                // recommended ids only when there is at least one. For example, stories with ids 7
                // and 12 give [7, 12].
                if (!recommendedStories.isEmpty()) {
                    ArrayList<Long> storyIds = new ArrayList<>();
                    ArrayList idList = new ArrayList<>(recommendedStories.size());
                    Iterator<RecommendedStory> iterator = recommendedStories.iterator();
                    while (iterator.hasNext()) {
                        idList.add(Long.valueOf(iterator.next().getStoryId()));
                    }
                    for (Number number : (ArrayList<Number>) idList) {
                        storyIds.add(Long.valueOf(number.longValue()));
                    }
                    AdView adView = (AdView) this.mvpView;
                    if (adView != null) {
                        adView.showRecommendedStories(storyIds);
                    }
                }
                // Related stories are requested from the view whenever a detail is stored, even
                // when there are no recommended stories.
                AdView adView2 = (AdView) this.mvpView;
                if (adView2 != null) {
                    adView2.showRelatedStories(videoDetailDto.getCategory(), videoDetailDto.getSubCategorySlug());
                }
            }
        }
    }

    /**
     * Storing the detail here also stops fetchContent from issuing further requests for this
     * model.
     */
    public static final void onDetailLoaded(VideoDetailPresenter presenter, VideoDetailDto videoDetailDto) {
        presenter.getPresentationModel().videoDetail = videoDetailDto;
        VideoDetailDto storedDetail = presenter.getPresentationModel().videoDetail;
        String authorName = "";
        String slug;
        if (storedDetail == null || (slug = storedDetail.getSlug()) == null) {
            slug = "";
        }
        boolean slugStoriesRequested = presenter.getPresentationModel().slugStoriesRequested;
        // The slug requests go out at most once per model. They need the flag to be unset, a
        // non-empty slug and ads enabled, and the flag is set only after both subscriptions start.
        if (!slugStoriesRequested && !kotlin.jvm.internal.Intrinsics.areEqual((Object) slug, (Object) "") && presenter.configProvider.isAdEnabled()) {
            // The two requests differ only in the boolean that follows the slug, and each has its
            // own success and failure handlers.
            Single detailSingle = (Single) UseCaseFactory.storyTypeUseCase$default(presenter.useCaseFactory, slug, true, false, 4).provide();
            presenter.detailSubscription = detailSingle.subscribe(new FunctionConsumer(new Ad1FetchSuccessFunction(presenter)), new FunctionConsumer(new Ad1FetchFailureFunction(presenter)));
            Single relatedSingle = (Single) UseCaseFactory.storyTypeUseCase$default(presenter.useCaseFactory, slug, false, false, 4).provide();
            presenter.relatedSubscription = relatedSingle.subscribe(new FunctionConsumer(new Ad2FetchSuccessFunction(presenter)), new FunctionConsumer(new Ad2FetchFailureFunction(presenter)));
            presenter.getPresentationModel().slugStoriesRequested = true;
        }
        VideoDetailDto loadedDetail = presenter.getPresentationModel().videoDetail;
        // The view is filled only when the stored detail is non-null, which here means the
        // argument was non-null.
        if (loadedDetail != null) {
            AdView shareView = (AdView) presenter.mvpView;
            if (shareView != null) {
                shareView.trackScreen(loadedDetail.getContentWebUrl());
            }
            AdView titleView = (AdView) presenter.mvpView;
            if (titleView != null) {
                titleView.showTitle(presenter.getPresentationModel().getVideoTitle());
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
                // The author is shown only when it is non-blank; a null, empty or whitespace-only
                // author shows "". For example, "  " gives "".
                if (!(author == null || kotlin.text.StringsKt.isBlank(author))) {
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
                dateView.showDate(loadedDetail.getPubDatetime());
            }
            AdView availabilityView = (AdView) presenter.mvpView;
            if (availabilityView != null) {
                // Share is visible only when the model's video URL contains non-whitespace text.
                availabilityView.setShareVisible(!kotlin.text.StringsKt.isBlank(presenter.getPresentationModel().getVideoUrl()));
            }
            AdView contentView = (AdView) presenter.mvpView;
            if (contentView != null) {
                // This ends the loader that fetchContent showed.
                contentView.hideLoader();
            }
            AdView playerView = (AdView) presenter.mvpView;
            if (playerView != null) {
                playerView.loadStoryUrl(presenter.getPresentationModel().getVideoUrl());
            }
        }
        // The player URL is the configured media API base with the detail's media id appended.
        // Success goes to UrlSuccessFunction, and failure goes to FetchUrlFailureHandler, which
        // asks the view to retry.
        String url = presenter.configProvider.getJwMediaApiUrl() + videoDetailDto.getMedia_id();
        UseCaseFactory factory = presenter.useCaseFactory;
        if (url == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        Single urlSingle = (Single) new FetchJwPlayerVideoUrlUseCase(factory.rxTransformerProvider, factory.storiesEntityGateway, url).provide();
        urlSingle.subscribe(new FunctionConsumer(new UrlSuccessFunction(presenter)), new FunctionConsumer(new FetchUrlFailureHandler(presenter)));
    }

    @Override
    public void attach(AdView adView, VideoItem videoItem) {
        // Both arguments must be non-null. Attaching then always calls fetchContent, which skips
        // its work when a detail is already stored.
        if (adView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adView, "mvpView");
            throw null;
        } else if (videoItem != null) {
            super.attach(adView, videoItem);
            fetchContent();
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoItem, "presentationModel");
            throw null;
        }
    }

    @Override
    public void onDetach() {
        // Disposing the three kept handles stops their handlers from reaching the presenter after
        // detach.
        Disposable detail = this.detailSubscription;
        if (detail != null) {
            detail.dispose();
        }
        Disposable related = this.relatedSubscription;
        if (related != null) {
            related.dispose();
        }
        Disposable content = this.contentSubscription;
        if (content != null) {
            content.dispose();
        }
    }
}
