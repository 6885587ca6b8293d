package app.view;

import io.reactivex.Observable;

public interface StoryDetailView {

    void showProgress();

    void hideProgress();

    void showStory();

    void showRetry();

    /**
     * @return the text to be shared
     */
    Observable<String> getShareText();
}
