package app.state.channel;

import com.jalralio.domain.entities.MetaData;
import com.jalralio.domain.entities.StoryCard;

import java.util.ArrayList;
import java.util.List;

public final class StoryCardState {

    /**
     * Lists and title start empty rather than null; page and previousPage start at 0.
     */
    public List<StoryCard> cards = new ArrayList<>();
    public String title = "";
    public int page;
    public boolean hasNext;
    public boolean isLoading;
    public MetaData metaData;
    public int previousPage;
}
