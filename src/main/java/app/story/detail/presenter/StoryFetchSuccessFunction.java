package app.story.detail.presenter;

import app.usecases.UseCaseFactory;
import app.model.stories.StoryHolder;
import app.core.ui.view.detail.StoryView;

import com.jalralio.domain.entities.Stories;

import t.c.p;
import v.k;
import v.m.a.l;
import app.util.jvm.f;
import app.util.jvm.g;
import app.util.jvm.j;
import v.o.c;

public final class StoryFetchSuccessFunction extends f implements l<Stories, k> {
    public StoryFetchSuccessFunction(StoryPresenter storyPresenter) {
        super(1, storyPresenter);
    }

    @Override
    public final String c() {
        return "onFetchStorySuccess";
    }

    @Override
    public final c d() {
        return j.a(StoryPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchStorySuccess(Lcom/jalralio/domain/entities/Stories;)V";
    }

    /**
     * Success callback of the story request. The story is stored in the holder first because every
     * later step reads it back from there. A null story never returns normally.
     */
    @Override
    public k a(Stories stories) {
        String slug;
        StoryView x;
        if (stories != null) {
            StoryPresenter storyPresenter = (StoryPresenter) this.b_3;
            ((StoryHolder) storyPresenter.getModel()).stories = stories;
            Stories stories2 = ((StoryHolder) storyPresenter.getModel()).stories;
            // A story without a slug is treated like an empty slug, which skips both ad requests
            // below.
            if (stories2 == null || (slug = stories2.getSlug()) == null) {
                slug = "";
            }
            String str = slug;
            // Both ad slots are only requested for stories with a slug while ads are enabled
            if (!g.a((Object) str, (Object) "") && storyPresenter.configProvider.isAdsEnabled()) {
                // The disposables are kept on the presenter so onDetach can cancel pending ad
                // requests. Only the boolean argument differs between the first slot (true) and
                // the second (false).
                p single = (p) UseCaseFactory.storyTypeUseCase(storyPresenter.useCaseFactory, str, true, false, 4).build();
                Ad1FetchSuccessViewRef ad1FetchSuccessViewRef = new Ad1FetchSuccessViewRef(storyPresenter);
                ConsumerAdapter adapter = new ConsumerAdapter(ad1FetchSuccessViewRef);
                AdFetchFailureFunction adFetchFailureFunction = new AdFetchFailureFunction(storyPresenter);
                storyPresenter.ad1Disposable = single.a(adapter, new ConsumerAdapter(adFetchFailureFunction));
                p single2 = (p) UseCaseFactory.storyTypeUseCase(storyPresenter.useCaseFactory, str, false, false, 4).build();
                Ad2FetchSuccessFunction ad2FetchSuccessFunction = new Ad2FetchSuccessFunction(storyPresenter);
                ConsumerAdapter adapter2 = new ConsumerAdapter(ad2FetchSuccessFunction);
                AdFetchFailureAltFunction adFetchFailureAltFunction = new AdFetchFailureAltFunction(storyPresenter);
                storyPresenter.ad2Disposable = single2.a(adapter2, new ConsumerAdapter(adFetchFailureAltFunction));
            }
            Stories stories3 = ((StoryHolder) storyPresenter.getModel()).stories;
            if (stories3 != null) {
                Stories stories4 = stories3;
                boolean z;
                // A promo image takes precedence. The personality block is shown only when
                // promoLarge is empty and a personality picture exists.
                if (stories4.getPromoLarge().length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    StoryView x2 = (StoryView) storyPresenter.view;
                    if (x2 != null) {
                        x2.showPromo(g.a(storyPresenter.configProvider.getPromoImageBaseUrl(), (Object) stories4.getPromoLarge()), stories4.getThumb(), stories4.getColorCode());
                    }
                } else {
                    boolean z2;
                    if (stories4.getPersonalityPicture().length() > 0) {
                        z2 = true;
                    } else {
                        z2 = false;
                    }
                    if (z2 && (x = (StoryView) storyPresenter.view) != null) {
                        String personality = stories4.getPersonality();
                        String imageUrl = g.a(storyPresenter.configProvider.getPersonalityImageBaseUrl(), (Object) stories4.getPersonalityPicture());
                        String title = stories4.getTitle();
                        // The personality caption falls back to the headline when the story has no
                        // title.
                        if (title == null) {
                            title = stories4.getHeadline();
                        }
                        x.showPersonality(personality, imageUrl, title);
                    }
                }
                // The URL is shown only for stories that have a title.
                if (stories4.getTitle() != null) {
                    StoryView x3 = (StoryView) storyPresenter.view;
                    if (x3 != null) {
                        x3.showUrl(stories4.getUrl());
                    }
                }
                StoryView x4 = (StoryView) storyPresenter.view;
                if (x4 != null) {
                    x4.showStoryText(stories4.getStoryTextUrl(), stories4.getType());
                }
                StoryView x5 = (StoryView) storyPresenter.view;
                if (x5 != null) {
                    StoryHolder storyHolder = (StoryHolder) storyPresenter.getModel();
                    String title2 = storyHolder.stories != null ? storyHolder.stories.getTitle() : null;
                    // The title falls back to the headline, then to an empty string, so showTitle
                    // never receives null.
                    if (title2 == null) {
                        title2 = storyHolder.stories != null ? storyHolder.stories.getHeadline() : null;
                    }
                    if (title2 == null) {
                        title2 = "";
                    }
                    x5.showTitle(title2);
                }
                StoryView x6 = (StoryView) storyPresenter.view;
                if (x6 != null) {
                    x6.showTag(stories4.getPrimaryTag());
                }
                StoryView x7 = (StoryView) storyPresenter.view;
                if (x7 != null) {
                    Stories current = ((StoryHolder) storyPresenter.getModel()).stories;
                    // The personality is preferred over the author; an empty one counts as missing
                    String author = "";
                    if (current != null && current.getPersonality() != null && current.getPersonality().length() > 0) {
                        author = current.getPersonality();
                    } else if (current != null && current.getAuthor() != null && current.getAuthor().length() > 0) {
                        author = current.getAuthor();
                    }
                    x7.showAuthor(author);
                }
                StoryView x8 = (StoryView) storyPresenter.view;
                if (x8 != null) {
                    x8.showDate(stories4.getPubDatetime());
                }
            }
            // Loading is hidden and content shown even when no story could be read back from the
            // holder.
            StoryView x9 = (StoryView) storyPresenter.view;
            if (x9 != null) {
                x9.hideLoading();
            }
            StoryView x10 = (StoryView) storyPresenter.view;
            if (x10 != null) {
                x10.showContent();
            }
            return k.a;
        }
        g.a("p1");
        throw null;
    }
}
