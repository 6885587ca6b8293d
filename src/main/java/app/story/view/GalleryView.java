package app.story.view;

import com.jalralio.domain.entities.Lounge;

import java.util.List;

/**
 * The lounge pager (LoungeFragment): shows the lounges as pages, starting at the given position.
 */
public interface GalleryView {

    void showLounges(List<Lounge> loungeList, int position);
}
