/*
 * RxJava Consumer that receives the updated Poll after a vote. It replaces the poll at pollIndex
 * in the presenter's model and asks the view to redraw it. It then records a timestamp through
 * SetUserTimestampUseCase and finally shows the text of the chosen option. position and pollIndex
 * go to the view, pollId goes to the use case, and optionPosition selects the option.
 */
package app.polls;

import app.model.paging.PagedPollState;
import app.usecase.user.SetUserTimestampUseCase;
import app.usecases.UseCaseFactory;
import app.view.polls.FeedbackView;
import com.jalralio.domain.entities.Poll;
import com.jalralio.domain.entities.PollOptions;
import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import org.jetbrains.annotations.Nullable;

public final class PollVoteUpdater<T> implements Consumer<Poll> {
    public final int pollIndex;
    public final int pollId;
    public final int optionPosition;
    public final int position;
    public final PollsPresenter presenter;

    @Override
    public void accept(@Nullable Poll t) {
        // A null Poll throws IllegalArgumentException with message "poll" before anything changes.
        if(t == null) throw new IllegalArgumentException("poll");
        else {
            PagedPollState state = PollsPresenter.getPresentationModel(this.presenter);
            int index = this.pollIndex;
            // set is skipped on an empty list; on a non-empty one, a pollIndex past the end still
            // throws IndexOutOfBoundsException.
            if(!state.polls.isEmpty()) {
                state.polls.set(index, t);
            }

            FeedbackView view = (FeedbackView)this.presenter.mvpView;
            if(view != null) {
                view.updatePollAt(this.position, this.pollIndex);
            }

            UseCaseFactory factory = this.presenter.useCaseFactory;
            // The session timestamp, turned into text, is passed as the use case's user id
            // together with pollId as a long.
            String userId = String.valueOf(this.presenter.userInfoProvider.getTimestamp());
            // The completion and error go to EmptyAction and IgnoreErrorConsumer, and the returned
            // Disposable is not stored, so onDetach does not cancel this write.
            if(userId == null) throw new IllegalArgumentException("userId");
            ((Completable)new SetUserTimestampUseCase(factory.rxTransformerProvider, factory.databaseEntityGateway, userId, (long)this.pollId).provide()).subscribe(EmptyAction.INSTANCE, IgnoreErrorConsumer.INSTANCE);

            view = (FeedbackView)this.presenter.mvpView;
            if(view != null) {
                // The option is read from the model after the set above, so when the list was
                // non-empty the text comes from the new poll t.
                view.updateOptionText(this.pollIndex, ((PollOptions)this.presenter.getModel().polls.get(this.pollIndex).getPollOptions().get(this.optionPosition)).getPollOption());
            }

        }
    }

    public PollVoteUpdater(PollsPresenter presenter, int pollIndex, int position, int pollId, int optionPosition) {
        this.presenter = presenter;
        this.pollIndex = pollIndex;
        this.position = position;
        this.pollId = pollId;
        this.optionPosition = optionPosition;
    }
}
