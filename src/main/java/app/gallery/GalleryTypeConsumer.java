package app.gallery;

import app.model.stories.PollState;
import app.news.presentation.presenters.gallery.FetchStoryErrorHandler;
import app.news.presentation.presenters.gallery.FetchStorySuccessHandler;
import app.story.detail.presenter.FunctionConsumer;
import app.news.presentation.presenters.gallery.GalleryDetailPresenter;

/* Fetches the story when the emitted type is "Gallery". */
public final class GalleryTypeConsumer<T> implements t.c.x.c {
    public final GalleryDetailFragment gallery;

    public GalleryTypeConsumer(GalleryDetailFragment galleryDetailFragment) {
        this.gallery = galleryDetailFragment;
    }

    @Override
    public void a(Object obj) {
        String str = (String) obj;
        if (str == null) {
            v.m.b.g.a("it");
            throw null;
        } else if (v.m.b.g.a((Object) str, (Object) "Gallery")) {
            GalleryDetailPresenter presenter = GalleryDetailFragment.getPresenter(this.gallery);
            // The story id is read from the presentation model when the value arrives. The new
            // disposable overwrites storyFetchDisposable.
            presenter.storyFetchDisposable = ((t.c.p) presenter.useCaseFactory.getStory(((PollState) presenter.getPresentationModel()).storyId).execute()).a(new FunctionConsumer(new FetchStorySuccessHandler(presenter)), new FunctionConsumer(new FetchStoryErrorHandler(presenter)));
        }
    }
}
