/*
 * Robolectric tests for story listing tabs against the stub backend, with a tall screen qualifier
 * so that many rows lay out at once. Each test rebuilds the app through splash() and home().
 * openTab moves through the pager's pages in order until one's "slug" argument matches, while
 * listing() puts a StoriesFragment straight into main_content. Tests read the presenter's
 * StoryListState and compare it with the RecyclerView's adapter and views, covering paging,
 * refresh, a sub-category and the error path.
 */
package app.home;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.res.ViewIds;
import app.state.channel.StoryListState;

import com.jalralio.R;
import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class StoryTabTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class; JUnit requires a @BeforeClass method to be static.
        BackendServer.start(8089);
    }

    /** The app started as the user starts it: the splash saves the config, then asks for home. */
    static Intent splash() {
        // Set before the splash is built, so its setup sees the generic fingerprint.
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records the intent the splash starts; home() builds HomeActivity from it.
        return waitFor(() -> shadowOf(splash).getNextStartedActivity());
    }

    static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, splash()).setup().get();
    }

    /** Picks the home tab with this slug, as the user swipes to it, and returns its page. */
    static Fragment openTab(String slug) {
        HomeActivity home = home();
        ViewPager pager = waitFor(() -> home.<ViewPager>findViewById(R.id.homePager));
        // waitFor is given the adapter itself, so it returns once the adapter is no longer null.
        waitFor(() -> pager.getAdapter());
        for (int tab = 0; ; tab++) {
            pager.setCurrentItem(tab);
            // instantiateItem hands back the fragment the adapter holds for that position, so its
            // arguments can be read right after setCurrentItem.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
            if (slug.equals(page.requireArguments().getString("slug"))) return page;
        }
    }

    /** A listing shown on its own, as a tab of the given listing type (1 category, 2 sub-category) would show it. */
    static StoriesFragment listing(long id, int type, String slug) {
        StoriesFragment tab = StoriesFragment.Companion.newInstance(id, type, 0, slug);
        // commitNow runs the transaction at once, so the fragment's view exists when listing
        // returns.
        home().getSupportFragmentManager().beginTransaction().replace(ViewIds.main_content, tab).commitNow();
        return tab;
    }

    @Test
    public void theIndiaTabListsItsStoriesTenAtATimeAndRefreshes() {
        StoriesFragment tab = (StoriesFragment) openTab("india");
        StoryListState state = tab.getPresenter().getPresentationModel();
        RecyclerView list = tab.requireView().findViewById(R.id.rvStories);
        waitFor(() -> state.items.size() == 10);
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.loader).getVisibility());
        // The adapter shows 12 rows for 10 stories. Position 1 holds the first story, so the first
        // row is not a story card.
        assertEquals(12, list.getAdapter().getItemCount());
        TextView first = waitFor(() -> list.findViewHolderForAdapterPosition(1)).itemView.findViewById(R.id.tvHeadline);
        assertEquals(state.items.get(0).getHeadline(), first.getText().toString());
        // Each card shows the date the listing's mapper formatted.
        TextView date = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTimeElapsed);
        // The card's date text equals the model's pubDatetime, so the formatting is done before
        // the value reaches the model.
        assertEquals(state.items.get(0).getPubDatetime(), date.getText().toString());
        assertFalse(date.getText().toString().isEmpty());

        // Scrolling to the last row asks for the next page.
        list.scrollToPosition(11);
        waitFor(() -> state.items.size() == 13);
        assertTrue(state.hasError);
        // With the stub data, the second page adds three stories for 13 in all, every id distinct,
        // and sets hasError.
        assertEquals(13, state.items.stream().map(item -> item.getId()).distinct().count());

        // A refresh goes back to the first page: ten stories and no error.
        new StoryRefreshListener(tab).onRefresh();
        waitFor(() -> state.items.size() == 10);
        assertFalse(state.hasError);
    }

    @Test
    public void aSubCategoryTabListsItsOwnStories() {
        StoriesFragment tab = (StoriesFragment) openTab("politics");
        StoryListState state = tab.getPresenter().getPresentationModel();
        waitFor(() -> state.items.size() == 4);
        // The sub-category's stories keep the order the backend sends, ids 1 to 4.
        assertEquals(java.util.List.of(1L, 2L, 3L, 4L), state.items.stream().map(item -> item.getId()).collect(java.util.stream.Collectors.toList()));
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.errorLayout).getVisibility());
    }

    @Test
    public void listingType2ListsTheSubCategorysStories() {
        StoriesFragment tab = listing(101, 2, "politics");
        StoryListState state = tab.getPresenter().getPresentationModel();
        // Waiting for hasError waits until the load has finished. Then 4 stories show in 5 adapter
        // rows, one row beyond the stories.
        waitFor(() -> state.hasError);
        assertEquals(4, state.items.size());
        assertEquals(5, ((RecyclerView) tab.requireView().findViewById(R.id.rvStories)).getAdapter().getItemCount());
    }

    @Test
    public void aListingThatCannotLoadShowsTheErrorAndAsksForTheSamePageAgain() {
        // Id 999 with an empty slug gets no listing from the stub backend.
        StoriesFragment tab = listing(999, 1, "");
        View error = tab.requireView().findViewById(R.id.errorLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tab.requireView().findViewById(R.id.loader).getVisibility());
        // position stays 0, so a retry requests the same first page again.
        assertEquals(0, tab.getPresenter().getPresentationModel().position);
    }
}
