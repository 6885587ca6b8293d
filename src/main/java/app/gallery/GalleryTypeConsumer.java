/*
 * Reacts to an emitted type string. Only the exact value "Gallery" starts a story fetch through
 * the presenter; other strings are ignored and null throws. The fetch uses the story id from the
 * presenter's PollState.
 */
package app.gallery;

import app.model.stories.PollState;
import app.story.detail.presenter.FetchStoryFailureRef;
import app.story.detail.presenter.StorySuccessRef;
import app.story.detail.presenter.FunctionConsumer;
import app.story.detail.presenter.StoryDetailPresenter;

/* Fetches the story when the emitted type is "Gallery". */
public final class GalleryTypeConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    public final GalleryDetailFragment gallery;

    public GalleryTypeConsumer(GalleryDetailFragment galleryDetailFragment) {
        this.gallery = galleryDetailFragment;
    }

    @Override
    public void accept(Object obj) {
        String str = (String) obj;
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
            throw null;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) "Gallery")) {
            StoryDetailPresenter presenter = this.gallery.getPresenter();
            // Success and failure go back to the presenter through wrapped references. The
            // resulting Disposable overwrites the presenter's storyFetchDisposable field.
            presenter.storyFetchDisposable = presenter.useCaseFactory.storiesUseCase(((PollState) presenter.getPresentationModel()).storyId).provide().subscribe(new FunctionConsumer(new StorySuccessRef(presenter)), new FunctionConsumer(new FetchStoryFailureRef(presenter)));
        }
    }
}
