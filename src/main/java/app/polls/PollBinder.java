/*
 * Presenter for a PollsView over a PagingState. On attach it calls showPolls only while isLoading
 * is false, then sets isLoading to true.
 */
package app.polls;

import app.model.paging.PagingState;
import app.mvp.base.MvpPresenter;
import app.view.polls.PollsView;
import org.jetbrains.annotations.NotNull;

public final class PollBinder extends MvpPresenter<PollsView, PagingState> {
    @Override
    public void attach(@NotNull PollsView view, @NotNull PagingState model) {
        if(view == null) throw new IllegalArgumentException("");
        else if(model == null) throw new IllegalArgumentException("presentationModel");
        super.attach(view, model);
        // For example, a first attach with isLoading false shows polls; a second attach with the
        // same model does nothing more.
        if(!model.isLoading) {
            view.showPolls();
            model.isLoading = true;
        }

    }
}
