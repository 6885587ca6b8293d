/*
 * Holds mutable home-screen data for one slug: hero items, sections, story cards, paging counters,
 * a redirect, a widget, titles and a per-position option map. Lists, titles and the map start
 * empty rather than null, so they can be read before loading, while storyRedirect and coronaWidget
 * stay null until assigned.
 */
package app.model.menu;

import com.jalralio.domain.entities.CoronaWidget;
import com.jalralio.domain.entities.NewsHeroesItem;
import com.jalralio.domain.entities.NewsSectionItem;
import com.jalralio.domain.entities.StoryCard;
import com.jalralio.domain.entities.StoryRedirect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HomeState {
    public String slug;
    public List<NewsHeroesItem> heroes;
    public List<NewsSectionItem> sections;
    public List<StoryCard> storyCards;
    public int pageIndex;
    public int totalCount;
    public boolean isLoading;
    public boolean hasMore;
    public StoryRedirect storyRedirect;
    public CoronaWidget coronaWidget;
    public String sectionTitle;
    public String sectionSubtitle;
    /**
     * Keyed by list position, with entries kept in insertion order by the LinkedHashMap.
     */
    public Map<Integer, Integer> selectedOptions;

    public HomeState(String slug) {
        this.slug = slug;
        this.heroes = new ArrayList<>();
        this.sections = new ArrayList<>();
        this.storyCards = new ArrayList<>();
        this.sectionTitle = "";
        this.sectionSubtitle = "";
        this.selectedOptions = new LinkedHashMap<>();
    }

    /**
     * Example: with entry 4 mapped to 1 and one hero loaded, position 4 is selected; with no
     * heroes, or no entry for 4, it is not.
     */
    public final boolean isItemSelected(int position) {
        Integer index = selectedOptions.get(position);
        // Only state 1 with loaded heroes counts as selected; states 2 and 3 do not
        return index != null && index == 1 && !heroes.isEmpty();
    }
}
