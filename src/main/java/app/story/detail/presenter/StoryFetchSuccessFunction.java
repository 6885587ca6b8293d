/*
 * Wraps the presenter's onFetchStorySuccess, which StoryPresenter.attach subscribes as the success
 * handler of the story request. invoke stores the fetched Stories in the StoryHolder and starts
 * the two ad requests when allowed. It then fills the attached view in a fixed order: promo or
 * personality header, URL, text, title, tag, author and date. Finally it hides the loading state
 * and shows the content. The ad subscriptions go into ad1Disposable and ad2Disposable so that
 * onDetach can dispose them along with the story request.
 */
package app.story.detail.presenter;

import kotlin.Unit;
import app.usecases.UseCaseFactory;
import app.model.stories.StoryHolder;
import app.core.ui.view.detail.StoryView;

import com.jalralio.domain.entities.Stories;

import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

public final class StoryFetchSuccessFunction extends FunctionReference implements Function1 {
    public StoryFetchSuccessFunction(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String getName() {
        return "onFetchStorySuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStorySuccess(Lcom/jalralio/domain/entities/Stories;)V";
    }

    @Override
    public Object invoke(Object o) {
        Stories stories = (Stories) o;
        String slug;
        StoryView x;
        if (stories != null) {
            StoryPresenter storyPresenter = (StoryPresenter) this.receiver;
            ((StoryHolder) storyPresenter.getPresentationModel()).stories = stories;
            // Every later step reads the story back from the holder, the same place
            // showRelatedContent and getSubCategorySlug use.
            Stories stories2 = ((StoryHolder) storyPresenter.getPresentationModel()).stories;
            // A missing story or slug becomes the empty string, which the ad check below treats as
            // having no slug.
            if (stories2 == null || (slug = stories2.getSlug()) == null) {
                slug = "";
            }
            String str = slug;
            // Both ad slots are only requested for stories with a slug while ads are enabled
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) "") && storyPresenter.configProvider.isAdEnabled()) {
                // The two ad requests differ only in the second argument, true here and false for
                // the second slot. Each result is a string sent to the view on success or to a
                // failure handler that ignores it.
                Single<String> single = (Single<String>) UseCaseFactory.storyTypeUseCase$default(storyPresenter.useCaseFactory, str, true, false, 4).provide();
                Ad1FetchSuccessViewRef ad1FetchSuccessViewRef = new Ad1FetchSuccessViewRef(storyPresenter);
                ConsumerAdapter adapter = new ConsumerAdapter(ad1FetchSuccessViewRef);
                AdFetchFailureFunction adFetchFailureFunction = new AdFetchFailureFunction(storyPresenter);
                // Keeping the disposable lets onDetach cancel this request.
                storyPresenter.ad1Disposable = single.subscribe(adapter, new ConsumerAdapter(adFetchFailureFunction));
                Single<String> single2 = (Single<String>) UseCaseFactory.storyTypeUseCase$default(storyPresenter.useCaseFactory, str, false, false, 4).provide();
                Ad2FetchSuccessFunction ad2FetchSuccessFunction = new Ad2FetchSuccessFunction(storyPresenter);
                ConsumerAdapter adapter2 = new ConsumerAdapter(ad2FetchSuccessFunction);
                AdFetchFailureAltFunction adFetchFailureAltFunction = new AdFetchFailureAltFunction(storyPresenter);
                storyPresenter.ad2Disposable = single2.subscribe(adapter2, new ConsumerAdapter(adFetchFailureAltFunction));
            }
            Stories stories3 = ((StoryHolder) storyPresenter.getPresentationModel()).stories;
            if (stories3 != null) {
                Stories stories4 = stories3;
                boolean z;
                // getPromoLarge must be non-null, since length() is called on it. A non-empty
                // promo wins over the personality picture, so at most one of showPromo and
                // showPersonality runs.
                if (stories4.getPromoLarge().length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    StoryView x2 = (StoryView) storyPresenter.mvpView;
                    if (x2 != null) {
                        // The promo URL is the configured base followed by the file name; for
                        // example, base "p/" and "a.png" give "p/a.png". stringPlus only
                        // concatenates, so the base must end with any separator it needs.
                        x2.showPromo(kotlin.jvm.internal.Intrinsics.stringPlus(storyPresenter.configProvider.getStoriesPromoLargeUrl(), (Object) stories4.getPromoLarge()), stories4.getThumb(), stories4.getColorCode());
                    }
                } else {
                    boolean z2;
                    if (stories4.getPersonalityPicture().length() > 0) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    // The personality header needs a non-empty picture name and an attached view.
                    // Its caption falls back from title to headline when the title is null.
                    if (z2 && (x = (StoryView) storyPresenter.mvpView) != null) {
                        String personality = stories4.getPersonality();
                        String imageUrl = kotlin.jvm.internal.Intrinsics.stringPlus(storyPresenter.configProvider.getPersonalitiesDirUrl(), (Object) stories4.getPersonalityPicture());
                        String title = stories4.getTitle();
                        if (title == null) {
                            title = stories4.getHeadline();
                        }
                        x.showPersonality(personality, imageUrl, title);
                    }
                }
                // showUrl runs only for stories that have a title, so a story with only a headline
                // gets no URL.
                if (stories4.getTitle() != null) {
                    StoryView x3 = (StoryView) storyPresenter.mvpView;
                    if (x3 != null) {
                        x3.showUrl(stories4.getUrl());
                    }
                }
                StoryView x4 = (StoryView) storyPresenter.mvpView;
                if (x4 != null) {
                    x4.showStoryText(stories4.getStoryTextUrl(), stories4.getType());
                }
                StoryView x5 = (StoryView) storyPresenter.mvpView;
                if (x5 != null) {
                    StoryHolder storyHolder = (StoryHolder) storyPresenter.getPresentationModel();
                    // The title falls back to the headline and then to the empty string, so
                    // showTitle never gets null. For example, a null title with headline "Budget"
                    // gives "Budget".
                    String title2 = storyHolder.stories != null ? storyHolder.stories.getTitle() : null;
                    if (title2 == null) {
                        title2 = storyHolder.stories != null ? storyHolder.stories.getHeadline() : null;
                    }
                    if (title2 == null) {
                        title2 = "";
                    }
                    x5.showTitle(title2);
                }
                StoryView x6 = (StoryView) storyPresenter.mvpView;
                if (x6 != null) {
                    x6.showTag(stories4.getPrimaryTag());
                }
                StoryView x7 = (StoryView) storyPresenter.mvpView;
                if (x7 != null) {
                    Stories current = ((StoryHolder) storyPresenter.getPresentationModel()).stories;
                    // The personality is preferred over the author; an empty one counts as missing
                    String author = "";
                    // For example, personality "" with author "Desk" gives "Desk", and both
                    // missing gives the empty string.
                    if (current != null && current.getPersonality() != null && current.getPersonality().length() > 0) {
                        author = current.getPersonality();
                    } else if (current != null && current.getAuthor() != null && current.getAuthor().length() > 0) {
                        author = current.getAuthor();
                    }
                    x7.showAuthor(author);
                }
                StoryView x8 = (StoryView) storyPresenter.mvpView;
                if (x8 != null) {
                    x8.showDate(stories4.getPubDatetime());
                }
            }
            // Loading is hidden and content shown after all the fields above are set, and this
            // also runs when the holder has no story.
            StoryView x9 = (StoryView) storyPresenter.mvpView;
            if (x9 != null) {
                x9.hideLoading();
            }
            StoryView x10 = (StoryView) storyPresenter.mvpView;
            if (x10 != null) {
                x10.showContent();
            }
            return Unit.INSTANCE;
        }
        // A null Stories argument is rejected by checkNotNullParameter under the name p1.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stories, "p1");
        throw null;
    }
}
