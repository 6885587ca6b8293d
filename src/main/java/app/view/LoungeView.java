package app.view;

import com.jalralio.domain.entities.Lounge;
import com.jalralio.domain.entities.StoryRedirect;

import java.util.List;

public interface LoungeView {

    /**
     * @param title title text
     */
    void showTitle(String title);

    void refresh();

    /**
     * @param loungeList all currently loaded lounges
     * @param changedPos changed position in list
     */
    void showLounges(List<Lounge> loungeList, int changedPos);

    /**
     * @param title  title of the dialog
     * @param action description
     */
    void showDialog(String title, String action);

    void showEmpty();

    /**
     * @param message message text
     */
    void showMessage(String message);

    /**
     * openUrl and shareUrl both take the URL before the title.
     */
    void openUrl(String urlStr, String title);

    void shareUrl(String urlStr, String title);

    /**
     * openStory and shareStory take the same values in the same order: lounge id, image URL, path,
     * then lounge title.
     */
    void openStory(long loungeId, String imageUrl, String path, String loungeTitle);

    void shareStory(long loungeId, String imageUrl, String uriPath, String loungeTitle);

    void redirectToStory(StoryRedirect storyRedirection);

    /**
     * The reader must sign in first: opens sign-up for the screen named by type ("Gallery"), which
     * hears the same type back once the reader is signed in.
     */
    void openType(String type);

    /**
     * The reader signed out on the profile screen, which has already cleared the stores.
     */
    void logout();

}
