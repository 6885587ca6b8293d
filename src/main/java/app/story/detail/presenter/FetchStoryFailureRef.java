/*
 * Turns any non-null Throwable into a showError call on the presenter's view, the same steps that
 * FetchStoryErrorRef takes.
 */
package app.story.detail.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.view.detail.GalleryDetailView;

public final class FetchStoryFailureRef extends FunctionReference implements Function1 {
    public FetchStoryFailureRef(StoryDetailPresenter storyDetailPresenter) {
        // Arity 1, with the presenter as the receiver whose mvpView invoke reads.
        super(1, storyDetailPresenter);
    }

    /**
     * Reflection metadata only; nothing in invoke depends on these strings.
     */
    @Override
    public final String getName() {
        return "onFetchStoryFailure";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }

    @Override
    public Object invoke(Object o) {
        // The error is only null-checked; a null one throws a NullPointerException naming p1.
        if ((Throwable) o == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "p1");
            throw null;
        }
        GalleryDetailView galleryDetailView = (GalleryDetailView) ((StoryDetailPresenter) this.receiver).mvpView;
        // Without a view the failure is not reported anywhere.
        if (galleryDetailView != null) {
            galleryDetailView.showError();
        }
        return Unit.INSTANCE;
    }
}
