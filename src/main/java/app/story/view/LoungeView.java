package app.story.view;

import com.jalralio.domain.entities.ImageStory;

import java.util.List;

/**
 * A lounge picture story page (LoungeGalleryFragment), filled by StoryPresenter.
 */
public interface LoungeView {

    void setTitle(String title);

    /** One progress bar per image. */
    void createProgressBars(int count);

    void showImages(List<ImageStory> images);

    void loadAd(String adUnitId);
}
