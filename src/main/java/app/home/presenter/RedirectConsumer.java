/*
 * Writes each StoryRedirect it receives into the presenter's HomeState, replacing the previous
 * one; a value of any other type makes the cast throw ClassCastException.
 */
package app.home.presenter;

import app.model.menu.HomeState;
import com.jalralio.domain.entities.StoryRedirect;
import io.reactivex.functions.Consumer;

public final class RedirectConsumer<T> implements Consumer {
    public final HomeFeedPresenter presenter;

    public RedirectConsumer(HomeFeedPresenter homeFeedPresenter) {
        this.presenter = homeFeedPresenter;
    }

    @Override
    public void accept(Object o) {
        StoryRedirect storyRedirect = (StoryRedirect) o;
        ((HomeState) this.presenter.getPresentationModel()).storyRedirect = storyRedirect;
    }
}
