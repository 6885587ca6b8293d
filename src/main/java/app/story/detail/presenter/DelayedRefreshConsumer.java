/*
 * RxJava Consumer that asks the presenter's view to refreshView for each item;
 * FetchStorySuccessRef subscribes it to a two-second timer.
 */
package app.story.detail.presenter;

import app.view.detail.GalleryDetailView;

public final class DelayedRefreshConsumer<T> implements io.reactivex.functions.Consumer<Object> {
    /**
     * Held so the current mvpView is read at tick time, not at subscription time.
     */
    public final StoryDetailPresenter presenter;

    public DelayedRefreshConsumer(StoryDetailPresenter storyDetailPresenter) {
        this.presenter = storyDetailPresenter;
    }

    @Override
    public void accept(Object o) {
        // The Long tick is only null-checked; its value is never read.
        if ((Long) o == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "it");
            throw null;
        }
        GalleryDetailView galleryDetailView = (GalleryDetailView) this.presenter.mvpView;
        // Nothing happens when no view is attached when the tick arrives.
        if (galleryDetailView != null) {
            galleryDetailView.refreshView();
        }
    }
}
