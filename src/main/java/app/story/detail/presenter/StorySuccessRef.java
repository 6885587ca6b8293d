package app.story.detail.presenter;

import app.model.stories.PollState;
import app.view.detail.GalleryDetailView;

import com.jalralio.domain.entities.Stories;

/**
 * Runs on a reloaded story. Only its poll is copied into the current story, and the other fields
 * keep their earlier values.
 */
public final class StorySuccessRef extends v.m.b.f implements v.m.a.l<Stories, v.k> {
    public StorySuccessRef(StoryDetailPresenter storyDetailPresenter) {
        super(1, storyDetailPresenter);
    }

    @Override
    public final String c() {
        return "onStorySuccess";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(StoryDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onStorySuccess(Lcom/jalralio/domain/entities/Stories;)V";
    }

    @Override
    public Object a(Object o) {
        Stories stories = (Stories) o;
        if (stories == null) {
            v.m.b.g.a("p1");
            throw null;
        }
        StoryDetailPresenter presenter = (StoryDetailPresenter) this.b_3;
        Stories current = ((PollState) presenter.getPresentationModel()).stories;
        if (current != null) {
            current.setPoll(stories.getPoll());
        }
        // When the user has already voted, nothing is submitted and the pending option and
        // position keep their values.
        if (((PollState) presenter.getPresentationModel()).hasVoted()) {
            GalleryDetailView galleryDetailView = (GalleryDetailView) presenter.mvpView;
            if (galleryDetailView != null) {
                galleryDetailView.showAlreadyVoted();
            }
        } else {
            // Submit the vote that was waiting for the login
            presenter.submitPollVote(presenter.pendingPollOption, presenter.pendingPollPosition);
            // Resetting after the submit keeps a later reload from sending the same vote again.
            presenter.pendingPollOption = -1;
            presenter.pendingPollPosition = -1;
        }
        return v.k.a;
    }
}
