package app.story.presenter;

import app.state.lounge.LoungeStoriesState;
import app.story.view.ArticleView;
import app.usecases.UseCaseFactory;
import com.jalralio.domain.entities.Stories;

/**
 * Success callback for the article fetch: stores the stories, may request an ad, then fills the
 * view field by field.
 */
public final class ArticleFetchSuccessFn extends v.m.b.f implements v.m.a.l<Stories, v.k> {
    @Override // v.m.a.l
    public Object a(Object value) {
        Stories stories = (Stories) value;
        if (stories != null) {
            ArticlePresenter articlePresenter = (ArticlePresenter) this.b_3;
            // The stories are stored before anything else because every field below is read back
            // from the presentation model.
            articlePresenter.getPresentationModel().stories = stories;
            Stories current = articlePresenter.getPresentationModel().stories;
            // The author line defaults to this empty string when neither personality nor author
            // has text.
            String str = "";
            String slug;
            // A missing story or slug becomes "", which blocks the ad request.
            if (current == null || (slug = current.getSlug()) == null) {
                slug = "";
            }
            // An ad is requested only for a non-empty slug with ads enabled; each success replaces
            // the adDisposable reference.
            if (!v.m.b.g.a((Object) slug, (Object) "") && articlePresenter.configProvider.isAdEnabled()) {
                articlePresenter.adDisposable = UseCaseFactory.adUseCase$default(articlePresenter.useCaseFactory, slug, true, false, 4).build().a(new ArticleConsumer(new ArticleAdSuccessFn(articlePresenter)), new ArticleConsumer(new ArticleAdFailureFn(articlePresenter)));
            }
            Stories loaded = articlePresenter.getPresentationModel().stories;
            if (loaded != null) {
                ArticleView articleView = (ArticleView) articlePresenter.mvpView;
                if (articleView != null) {
                    articleView.loadStoryText(loaded.getStoryTextUrl());
                }
                ArticleView titleView = (ArticleView) articlePresenter.mvpView;
                if (titleView != null) {
                    String title = loaded.getTitle();
                    // Only a null title falls back to the headline. The same rule is applied again
                    // for the header title below.
                    if (title == null) {
                        title = loaded.getHeadline();
                    }
                    titleView.setTitle(title);
                }
                ArticleView headerView = (ArticleView) articlePresenter.mvpView;
                if (headerView != null) {
                    String title = loaded.getTitle();
                    if (title == null) {
                        title = loaded.getHeadline();
                    }
                    headerView.setHeaderTitle(title);
                }
                ArticleView tagView = (ArticleView) articlePresenter.mvpView;
                if (tagView != null) {
                    tagView.setPrimaryTag(loaded.getPrimaryTag());
                }
                ArticleView authorView = (ArticleView) articlePresenter.mvpView;
                if (authorView != null) {
                    LoungeStoriesState presentationModel = articlePresenter.getPresentationModel();
                    Stories latest = presentationModel.stories;
                    String personality;
                    // Personality wins over author, and only non-empty values count. For example,
                    // personality "" and author "Ann" give "Ann"; both empty give "".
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
                    authorView.setAuthor(str);
                }
                ArticleView dateView = (ArticleView) articlePresenter.mvpView;
                if (dateView != null) {
                    dateView.setPublishDate(loaded.getPubDatetime());
                }
            }
            return v.k.a;
        }
        // A null result is rejected; the throw below raises a NullPointerException.
        v.m.b.g.a("p1");
        throw null;
    }

    public ArticleFetchSuccessFn(ArticlePresenter articlePresenter) {
        super(1, articlePresenter);
    }

    @Override
    public final String c() {
        return "onFetchStorySuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(ArticlePresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchStorySuccess(Lcom/jalralio/domain/entities/Stories;)V";
    }
}
