/*
 * Consumes a String flag for a PollListFragment and picks the action by id. Id 0 sets the list
 * padding. Id 1 resets paging and fetches the user's record again. For a null input, both ids call
 * g.a with the parameter name and then throw. Any other id throws a NullPointerException.
 */
package unnamed;

import app.usecases.UseCaseFactory;
import app.usecase.user.FetchUserIdUseCase;
import app.polls.FetchFailureRetryCallback;
import app.polls.FetchSuccessRetryCallback;
import app.polls.FunctionConsumer;
import app.polls.PollsPresenter;
import app.model.paging.PagedPollState;
import app.news.presentation.view.polls.FeedbackView;
import app.feedback.PollListFragment;

import t.c.p;
import app.util.jvm.g;

public final class BooleanConsumer<T> implements t.c.x.c {
    public final int id;
    public final Object target;

    public BooleanConsumer(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void a(Object obj) {
        if (this.id != 0) {
            if (this.id == 1) {
                // Only "true" or "false" trigger the work. Per the two g.a checks, any other
                // non-null string returns without action.
                String str = (String) obj;
                if (str == null) {
                    g.a("it");
                    throw null;
                } else if (g.a((Object) str, (Object) "true") || g.a((Object) str, (Object) "false")) {
                    PollsPresenter presenter = PollListFragment.getPresenter((PollListFragment) this.target);
                    // A value of "false" gives disabled true, which also clears the list before
                    // the fetch.
                    boolean disabled = !Boolean.parseBoolean(str);
                    ((PagedPollState) presenter.getPresentationModel()).currentPage = 0;
                    ((PagedPollState) presenter.getPresentationModel()).isFinished = true;
                    if (disabled) {
                        FeedbackView feedbackView = (FeedbackView) presenter.mvpView;
                        if (feedbackView != null) {
                            feedbackView.resetList();
                        }
                    }
                    UseCaseFactory useCaseFactory = presenter.useCaseFactory;
                    // String.valueOf always returns a non-null string, so the userId check that
                    // follows passes.
                    String valueOf = String.valueOf(presenter.userInfoProvider.getUserId());
                    if (valueOf != null) {
                        // Builds the fetch from the factory's transformer provider and database
                        // gateway. The success and failure callbacks, each wrapped in a
                        // FunctionConsumer, are then passed to single.a.
                        p single = (p) new FetchUserIdUseCase(useCaseFactory.rxTransformerProvider, useCaseFactory.databaseEntityGateway, valueOf).build();
                        FetchSuccessRetryCallback successCallback = new FetchSuccessRetryCallback(presenter);
                        FunctionConsumer successConsumer = new FunctionConsumer(successCallback);
                        FetchFailureRetryCallback failureCallback = new FetchFailureRetryCallback(presenter);
                        FunctionConsumer failureConsumer = new FunctionConsumer(failureCallback);
                        single.a(successConsumer, failureConsumer);
                        return;
                    }
                    g.a("userId");
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            String str2 = (String) obj;
            if (str2 != null) {
                ((PollListFragment) this.target).setListPadding(Boolean.parseBoolean(str2));
            } else {
                g.a("it");
                throw null;
            }
        }
    }
}
