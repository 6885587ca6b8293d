package app.story.livetv.view;

import java.util.Map;

/**
 * The video screen as LiveTvPresenter drives it: live TV or one video's details under the player;
 * VideoDetailFragment implements it.
 */
public interface LiveTvView {
    void handleOrientationChange();

    /** Shows the live-TV channel toggle. */
    void onCreate();

    /** Shows the details of the video. */
    void addVideoFragment();

    void onFiltersApplied(Map<String, String> data);
}
