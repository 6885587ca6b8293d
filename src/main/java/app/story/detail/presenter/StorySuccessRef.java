/*
 * Bound function reference that takes a fetched Stories, copies only its poll into the story the
 * model already holds, and then either shows the poll or submits the vote stored by
 * requestAuthentication.
 */
package app.story.detail.presenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.model.stories.PollState;
import app.view.detail.GalleryDetailView;

import com.jalralio.domain.entities.Stories;

public final class StorySuccessRef extends FunctionReference implements Function1 {
    public StorySuccessRef(StoryDetailPresenter storyDetailPresenter) {
        // Arity 1, with the presenter as the receiver whose model and pending fields invoke uses.
        super(1, storyDetailPresenter);
    }

    @Override
    public final String getName() {
        return "onStorySuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(StoryDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onStorySuccess(Lcom/jalralio/domain/entities/Stories;)V";
    }

    @Override
    public Object invoke(Object o) {
        Stories stories = (Stories) o;
        // A null argument throws a NullPointerException naming p1.
        if (stories == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stories, "p1");
            throw null;
        }
        StoryDetailPresenter presenter = (StoryDetailPresenter) this.receiver;
        // With no story in the model the new poll is dropped, but the branch below still runs.
        Stories current = ((PollState) presenter.getPresentationModel()).stories;
        if (current != null) {
            current.setPoll(stories.getPoll());
        }
        // When an option is already selected the poll is shown again and the pending pair is left
        // as it is.
        if (((PollState) presenter.getPresentationModel()).hasSelectedOption()) {
            GalleryDetailView galleryDetailView = (GalleryDetailView) presenter.mvpView;
            if (galleryDetailView != null) {
                galleryDetailView.showPoll();
            }
        } else {
            // Submit the vote that was waiting for the login
            presenter.submitPollVote(presenter.pendingPollOption, presenter.pendingPollPosition);
            // Both values go back to -1 after submitting, so one stored pair is sent once.
            presenter.pendingPollOption = -1;
            presenter.pendingPollPosition = -1;
        }
        return Unit.INSTANCE;
    }
}
