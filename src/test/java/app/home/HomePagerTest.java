/*
 * Robolectric tests for the home screen's pager. Each test launches the home activity through
 * TestHost.launchHome and waits for the pager and its adapter. One test checks which fragment type
 * and arguments each page gets. The other checks that turning to a page selects its tab, enlarges
 * that tab's label and records a screen-view hit on the app's tracker.
 */
package app.home;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.channel.MustWatchFragment;
import app.channel.ShowsFragment;
import app.feed.adapter.TabPagerAdapter;
import app.res.ViewIds;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.tabs.TabLayout;
import com.jalralio.RepublicApplication;
import com.jalralio.ui.home.HomeActivity;

import com.jalralio.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePagerTest {

    /**
     * The wait has two steps: first until the view lookup returns the pager, then until an adapter
     * is attached. Returning after the first step alone could hand callers a pager whose
     * getAdapter is still null.
     */
    private static ViewPager homePager(HomeActivity home) {
        ViewPager pager = waitFor(() -> (ViewPager) home.findViewById(ViewIds.homePager));
        waitFor(() -> pager.getAdapter() != null);
        return pager;
    }

    @Test
    public void eachHomeMenuItemGetsThePageOfItsMapperType() {
        HomeActivity home = TestHost.launchHome(null);
        TabPagerAdapter pages = (TabPagerAdapter) homePager(home).getAdapter();
        // Ten menu items are expected, and pages 0 to 4 and 6 are each checked by position, so any
        // reordering of the menu fails here.
        assertEquals(10, pages.getCount());
        assertTrue(pages.getItem(0) instanceof NewsFragment);
        assertEquals("trending", pages.getItem(0).getArguments().getString("slug"));
        assertTrue(pages.getItem(1) instanceof StoriesFragment);
        // The stories page is read under the key "id" and the must-watch page under "ID". Bundle
        // keys are case-sensitive, so each key must match exactly as written.
        assertEquals(11L, pages.getItem(1).getArguments().getLong("id"));
        assertTrue(pages.getItem(2) instanceof DebateFragment);
        assertTrue(pages.getItem(3) instanceof ShowsFragment);
        assertEquals("shows", pages.getItem(3).getArguments().getString("slug"));
        assertTrue(pages.getItem(4) instanceof MustWatchFragment);
        assertEquals(10L, pages.getItem(4).getArguments().getLong("ID"));
        assertEquals("politics", pages.getItem(6).getArguments().getString("slug"));
    }

    @Test
    public void turningToAPageSelectsItsTabAndReportsTheScreen() {
        HomeActivity home = TestHost.launchHome(null);
        ViewPager pager = homePager(home);
        TabLayout tabs = home.findViewById(ViewIds.tabLayout);
        // Waiting for all ten tabs makes sure getTabAt(2) and getTabAt(0) below return tabs rather
        // than null.
        waitFor(() -> tabs.getTabCount() == 10);

        pager.setCurrentItem(2);
        waitFor(() -> tabs.getSelectedTabPosition() == 2);
        TextView debate = (TextView) tabs.getTabAt(2).getCustomView();
        TextView trending = (TextView) tabs.getTabAt(0).getCustomView();
        // The selected tab's custom label is drawn at a larger text size than an unselected one,
        // so comparing sizes shows which tab is selected.
        assertTrue(debate.getTextSize() > trending.getTextSize());
        // Hits are maps keyed by Measurement Protocol parameter names: "&cd" is the screen name
        // and "&t" the hit type. The wait below polls until a screenview hit naming Debate has
        // been recorded.
        Tracker tracker = RepublicApplication.from(home).appDependencies.tracker;
        // the host reports the chosen tab as the screen the user is on
        waitFor(() -> tracker.sentHits.stream().anyMatch(hit -> "Debate".equals(hit.get("&cd")) && "screenview".equals(hit.get("&t"))));
    }
}
