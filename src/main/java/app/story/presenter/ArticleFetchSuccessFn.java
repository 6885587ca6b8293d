/*
 * Success callback for the article story fetch. It stores the fetched Stories in the presenter's
 * LoungeStoriesState, may start an ad request keyed by the story's slug, and then fills the
 * attached ArticleView from the stored story. After the first assignment, every read goes through
 * the presentation model instead of the argument. The ad subscription's Disposable is kept in
 * adDisposable so that ArticlePresenter.onDetach can cancel it together with the story request.
 */
package app.story.presenter;

import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import app.state.lounge.LoungeStoriesState;
import app.story.view.ArticleView;
import app.usecases.UseCaseFactory;
import com.jalralio.domain.entities.Stories;

public final class ArticleFetchSuccessFn extends FunctionReference implements Function1 {
    @Override // v.m.a.l
    public Object invoke(Object value) {
        Stories stories = (Stories) value;
        if (stories != null) {
            ArticlePresenter articlePresenter = (ArticlePresenter) this.receiver;
            // The story is stored first, because the slug, the ad request and every view setter
            // below read it back from the model. Also, ArticlePresenter.attach skips the fetch
            // once stories is non-null.
            articlePresenter.getPresentationModel().stories = stories;
            Stories current = articlePresenter.getPresentationModel().stories;
            // Default author text. It stays empty when neither a personality nor an author is
            // available.
            String str = "";
            String slug;
            // A missing story or a null slug both become the empty string, so one comparison below
            // covers both cases.
            if (current == null || (slug = current.getSlug()) == null) {
                slug = "";
            }
            // The ad request runs only when the slug is non-empty and the config enables ads. For
            // example, a null slug becomes an empty string, so no ad request is made even with ads
            // enabled.
            if (!kotlin.jvm.internal.Intrinsics.areEqual((Object) slug, (Object) "") && articlePresenter.configProvider.isAdEnabled()) {
                // On success the String goes to ArticleAdSuccessFn, and an error goes to
                // ArticleAdFailureFn. The Disposable is stored so that onDetach can dispose it.
                articlePresenter.adDisposable = ((io.reactivex.Single) UseCaseFactory.storyTypeUseCase$default(articlePresenter.useCaseFactory, slug, true, false, 4).provide()).subscribe(new ArticleConsumer(new ArticleAdSuccessFn(articlePresenter)), new ArticleConsumer(new ArticleAdFailureFn(articlePresenter)));
            }
            Stories loaded = articlePresenter.getPresentationModel().stories;
            if (loaded != null) {
                ArticleView articleView = (ArticleView) articlePresenter.mvpView;
                if (articleView != null) {
                    // The article body is handed to the view as a URL to load, not as text.
                    articleView.loadStoryUrl(loaded.getStoryTextUrl());
                }
                ArticleView titleView = (ArticleView) articlePresenter.mvpView;
                if (titleView != null) {
                    // The title falls back to the headline only when the title is null. An empty
                    // title is passed on as it is.
                    String title = loaded.getTitle();
                    if (title == null) {
                        title = loaded.getHeadline();
                    }
                    titleView.setTitle(title);
                }
                ArticleView headerView = (ArticleView) articlePresenter.mvpView;
                if (headerView != null) {
                    // The same title-or-headline value set just above is also used as the
                    // headline, so both show the same text.
                    String title = loaded.getTitle();
                    if (title == null) {
                        title = loaded.getHeadline();
                    }
                    headerView.setHeadline(title);
                }
                ArticleView tagView = (ArticleView) articlePresenter.mvpView;
                if (tagView != null) {
                    tagView.setTag(loaded.getPrimaryTag());
                }
                ArticleView authorView = (ArticleView) articlePresenter.mvpView;
                if (authorView != null) {
                    LoungeStoriesState presentationModel = articlePresenter.getPresentationModel();
                    Stories latest = presentationModel.stories;
                    String personality;
                    // The author text takes the first non-empty source: personality, then author,
                    // otherwise the empty string. For example, an empty personality with the
                    // author "X" gives "X", and both null gives an empty string.
                    if (latest != null && (personality = latest.getPersonality()) != null && personality.length() > 0) {
                        Stories withPersonality = presentationModel.stories;
                        if (withPersonality != null && (personality = withPersonality.getPersonality()) != null) {
                            str = personality;
                        }
                    } else {
                        Stories withAuthor = presentationModel.stories;
                        if (withAuthor != null) {
                            String author = withAuthor.getAuthor();
                            if (author != null && author.length() > 0) {
                                Stories again = presentationModel.stories;
                                if (again != null && (author = again.getAuthor()) != null) {
                                    str = author;
                                }
                            }
                        }
                    }
                    authorView.setAuthorName(str);
                }
                ArticleView dateView = (ArticleView) articlePresenter.mvpView;
                if (dateView != null) {
                    // The publication timestamp is passed exactly as the entity returns it, with
                    // no formatting here.
                    dateView.setCreatedOn(loaded.getPubDatetime());
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        // Only a null argument gets here, and checkNotNullParameter throws a NullPointerException
        // naming p1.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "p1");
        throw null;
    }

    public ArticleFetchSuccessFn(ArticlePresenter articlePresenter) {
        super(1, articlePresenter);
    }

    @Override
    public final String getName() {
        return "onFetchStorySuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ArticlePresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStorySuccess(Lcom/jalralio/domain/entities/Stories;)V";
    }
}
