/*
 * Checks the stories use cases end to end against the stub backend's fixed data: category and
 * subcategory lists, search, redirect resolution, top stories, latest sections and the corona
 * widget.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.stories.*;
import app.usecase.corona.FetchCoronaWidgetUseCase;

import com.jalralio.domain.entities.*;

import org.junit.Test;

public class StoriesTest extends DataLayer {

    @Test
    public void categorySubCategorySearchAndRedirect() {
        StoryListWrapper india = get(f.storyListUseCase(11, 10, 1, 0).provide());
        assertEquals("Coronavirus live updates: cases, recoveries and advisories", india.stories.get(0).getHeadline());
        // Subcategory 131 goes through the refresh variant of the list use case.
        StoryListWrapper cricket = get(f.storyListRefreshUseCase(131, 2, 1, 0).provide());
        assertEquals(17, cricket.stories.get(0).getId());
        StoryCardWrapper found = get(new SearchStoriesSingle(rx, f.storiesEntityGateway, "monsoon", 10, 1, 0).provide());
        assertEquals(4, found.getStories().size());
        // The redirect is looked up by the found story's URL with the stub's base prefix removed,
        // and must lead back to the same story id.
        StoryRedirect to = get(new StoryRedirectSingle(rx, f.storiesEntityGateway, found.getStories().get(0).getUrl().replace("http://127.0.0.1:8089/", "")).provide());
        assertEquals(found.getStories().get(0).getStoryId(), to.getStoryId());
    }

    @Test
    public void feedsTopStoriesLatestSectionsAndCorona() {
        TopStoryListWrapper top = get(new TopStoriesSingle(rx, f.storiesEntityGateway).provide());
        assertEquals(1, top.heroes.get(0).getId());
        assertEquals("Central bank holds rates steady as inflation eases", top.top_stories.get(2).getHeadline());
        NewsListWrapper latest = get(new LatestStoriesSingle(rx, f.storiesEntityGateway, 3).provide());
        assertEquals("Business", latest.sections.get(0).getTitle());
        // Latest stories for this request fit on one page.
        assertTrue(latest.lastPage);
        // The widget URL is read from the app component's cache reference, filled before the test
        // runs.
        CoronaWidget corona = get(new FetchCoronaWidgetUseCase(rx, f.storiesEntityGateway,
                app.appComponent.cacheRef.get().getCoronaApiUrl()).provide());
        assertEquals(218410, corona.total_cases_india);
        assertEquals(4, corona.total_active_states);
    }
}
