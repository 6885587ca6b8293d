/*
 * Story-fetch success callback: it stores the fetched Stories in the presenter's PollState, then
 * fills the GalleryDetailView one field at a time and schedules a refresh two seconds later. Every
 * view call re-reads presenter.mvpView and is skipped when it is null, while the model is written
 * regardless. Text fields that are missing are sent as "" rather than null. Most later steps read
 * the story back from the model, so they depend on the assignment made first.
 */
package app.story.detail.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.model.stories.PollState;
import app.view.detail.GalleryDetailView;

import com.jalralio.domain.entities.RecommendedStory;
import com.jalralio.domain.entities.Stories;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class FetchStorySuccessRef extends FunctionReference implements Function1 {
    public FetchStorySuccessRef(StoryDetailPresenter storyDetailPresenter) {
        super(1, storyDetailPresenter);
    }

    @Override
    public final String getName() {
        return "onFetchStorySuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStorySuccess(Lcom/jalralio/domain/entities/Stories;)V";
    }

    @Override
    public Object invoke(Object o) {
        Stories stories = (Stories) o;
        String title = null;
        // A null argument throws a NullPointerException naming p1 before the model is touched.
        if (stories == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stories, "p1");
            throw null;
        }
        // The model is written before any view call; the steps below read the story back from it.
        StoryDetailPresenter presenter = (StoryDetailPresenter) this.receiver;
        ((PollState) presenter.getPresentationModel()).stories = stories;
        Stories current = ((PollState) presenter.getPresentationModel()).stories;
        if (current != null) {
            GalleryDetailView headerView = (GalleryDetailView) presenter.mvpView;
            if (headerView != null) {
                // The header URL is the config prefix followed by promoLarge, joined by
                // Intrinsics.stringPlus; for example a prefix "P/" and promoLarge "a.jpg" give
                // "P/a.jpg".
                headerView.showHeaderImage(kotlin.jvm.internal.Intrinsics.stringPlus(presenter.configProvider.getStoriesPromoLargeUrl(), (Object) current.getPromoLarge()), current.getThumb(), current.getColorCode());
            }
        }
        GalleryDetailView titleView = (GalleryDetailView) presenter.mvpView;
        // Default for the author line, kept when neither personality nor author is non-empty.
        String author = "";
        if (titleView != null) {
            PollState model = (PollState) presenter.getPresentationModel();
            Stories titleStory = model.stories;
            String storyTitle;
            // Only a null title falls back to the headline, so an empty title "" is shown as is;
            // title null with headline "H" shows "H", and both null show "".
            if (titleStory != null && (storyTitle = titleStory.getTitle()) != null) {
                title = storyTitle;
            } else {
                Stories headlineStory = model.stories;
                if (headlineStory != null) {
                    title = headlineStory.getHeadline();
                }
            }
            titleView.showTitle(title == null ? "" : title);
        }
        GalleryDetailView tagView = (GalleryDetailView) presenter.mvpView;
        if (tagView != null) {
            Stories tagStory = ((PollState) presenter.getPresentationModel()).stories;
            String primaryTag;
            // A missing story or tag becomes "", so showPrimaryTag never gets null; the date and
            // description below follow the same rule.
            if (tagStory == null || (primaryTag = tagStory.getPrimaryTag()) == null) {
                primaryTag = "";
            }
            tagView.showPrimaryTag(primaryTag);
        }
        GalleryDetailView dateView = (GalleryDetailView) presenter.mvpView;
        if (dateView != null) {
            Stories dateStory = ((PollState) presenter.getPresentationModel()).stories;
            String pubDatetime;
            if (dateStory == null || (pubDatetime = dateStory.getPubDatetime()) == null) {
                pubDatetime = "";
            }
            dateView.showPublishDate(pubDatetime);
        }
        GalleryDetailView descriptionView = (GalleryDetailView) presenter.mvpView;
        if (descriptionView != null) {
            Stories descriptionStory = ((PollState) presenter.getPresentationModel()).stories;
            String shortDescription;
            if (descriptionStory == null || (shortDescription = descriptionStory.getShortDescription()) == null) {
                shortDescription = "";
            }
            descriptionView.showShortDescription(shortDescription);
        }
        GalleryDetailView authorView = (GalleryDetailView) presenter.mvpView;
        if (authorView != null) {
            // For example personality "" with author "X" shows "X", personality "P" shows "P"
            // whatever the author, and both empty or null leave "".
            PollState model = (PollState) presenter.getPresentationModel();
            Stories personalityStory = model.stories;
            String personality;
            // A non-empty personality wins over the author
            if (personalityStory != null && (personality = personalityStory.getPersonality()) != null && personality.length() > 0) {
                Stories story = model.stories;
                if (story != null && (personality = story.getPersonality()) != null) {
                    author = personality;
                }
            } else {
                Stories story = model.stories;
                if (story != null) {
                    String storyAuthor = story.getAuthor();
                    // The author is used only when it is non-empty.
                    if (storyAuthor != null && storyAuthor.length() > 0) {
                        Stories authorStory = model.stories;
                        if (authorStory != null) {
                            String name = authorStory.getAuthor();
                            if (name != null) {
                                author = name;
                            }
                        }
                    }
                }
            }
            authorView.showAuthor(author);
        }
        GalleryDetailView galleryView = (GalleryDetailView) presenter.mvpView;
        if (galleryView != null) {
            galleryView.showGallery();
        }
        GalleryDetailView pollView = (GalleryDetailView) presenter.mvpView;
        if (pollView != null) {
            pollView.showPoll();
        }
        // onContentShown comes after the gallery and poll calls, once all text fields have been
        // sent.
        GalleryDetailView contentView = (GalleryDetailView) presenter.mvpView;
        if (contentView != null) {
            contentView.onContentShown();
        }
        Stories urlStory = ((PollState) presenter.getPresentationModel()).stories;
        // The share URL is set only when the model holds a story; a null URL from getUrl is passed
        // on unchanged.
        if (urlStory != null) {
            GalleryDetailView urlView = (GalleryDetailView) presenter.mvpView;
            if (urlView != null) {
                urlView.setShareUrl(urlStory.getUrl());
            }
        }
        Stories recommendedStory = ((PollState) presenter.getPresentationModel()).stories;
        List recommendedStories;
        // A missing story or list counts as empty, and then showRecommendedStories is not called
        // at all.
        if (recommendedStory == null || (recommendedStories = recommendedStory.getRecommendedStories()) == null) {
            recommendedStories = java.util.Collections.emptyList();
        }
        if (!recommendedStories.isEmpty()) {
            ArrayList<Long> storyIds = new ArrayList<>();
            // collectionSizeOrDefault gives the list's size as capacity for a Collection and 10
            // otherwise.
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recommendedStories, 10));
            Iterator iterator = recommendedStories.iterator();
            while (iterator.hasNext()) {
                ids.add(Long.valueOf(((RecommendedStory) iterator.next()).getStoryId()));
            }
            // Copies the ids into storyIds in the same order, so recommended ids 5 and 9 become
            // [5, 9].
            for (Number number : (ArrayList<Number>) ids) {
                storyIds.add(Long.valueOf(number.longValue()));
            }
            GalleryDetailView recommendedView = (GalleryDetailView) presenter.mvpView;
            if (recommendedView != null) {
                recommendedView.showRecommendedStories(storyIds);
            }
        }
        GalleryDetailView categoryView = (GalleryDetailView) presenter.mvpView;
        if (categoryView != null) {
            // Category and sub-category slug come from the argument, the same object stored in the
            // model above.
            categoryView.showCategory(stories.getCategory(), stories.getSubCategorySlug());
        }
        // Refresh the view two seconds after the story was shown
        // (on the main thread, which owns the views)
        io.reactivex.Observable.timer(2L, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new DelayedRefreshConsumer(presenter), ErrorLogConsumer.INSTANCE);
        // The timer's Disposable above is not kept in any presenter field, so onDetach does not
        // dispose it; the null check on mvpView in DelayedRefreshConsumer covers a missing view,
        // and errors go to ErrorLogConsumer.
        return Unit.INSTANCE;
    }
}
