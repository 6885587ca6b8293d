/*
 * Robolectric tests for the Trending feed on the home screen, run against a stub backend on port
 * 8089. Setup starts the splash activity, builds HomeActivity from the intent the splash started,
 * finds the NewsFragment that has a view, and waits until its presenter's HomeState holds
 * sections, a corona widget and story cards. Tests read rows through row(), which scrolls the
 * RecyclerView and waits for a bound holder, and compare them with the same HomeState. Several
 * tests change that state directly and call notifyDataSetChanged to drive the adapter into edge
 * layouts.
 */
package app.home;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.menu.HomeState;
import app.news.ui.StoryListingFragment;
import app.news.ui.WebViewFragment;
import app.res.ViewIds;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.jalralio.domain.entities.NewsHeroesItem;
import com.jalralio.domain.entities.NewsSectionItem;
import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    /**
     * Set fresh for each test by openTheNewsTab; every helper below reads through these three
     * fields.
     */
    private HomeActivity home;
    private NewsFragment news;
    private RecyclerView list;

    /** Opens the app from its launcher screen and waits for the first tab (Trending) to show its feed. */
    @Before
    public void openTheNewsTab() {
        BackendServer.start(8089);
        // Set before the splash activity is built, so anything the splash reads from the build
        // fingerprint during setup sees this value.
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric records activities the splash starts instead of starting them, so the
        // recorded intent is used to build home with the same extras.
        Intent intent = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        news = await(() -> find(home.getSupportFragmentManager()));
        list = news.requireView().findViewById(ViewIds.rvStories);
        // The conjunction is re-evaluated on each poll, so setup ends only when all three parts of
        // the first page are present.
        await(() -> !state().sections.isEmpty() && state().coronaWidget != null && !state().storyCards.isEmpty());
    }

    /** Waits longer than waitFor alone, for backend replies on a busy machine. */
    private static <T> T await(Supplier<T> condition) {
        // Retries waitFor up to five times (i from 0 to 4) and rethrows the fifth AssertionError,
        // so the longest wait is five of waitFor's own limits. Any other exception passes straight
        // through.
        for (int i = 0; ; i++) {
            try {
                return waitFor(condition);
            } catch (AssertionError notYet) {
                if (i == 4) throw notYet;
            }
        }
    }

    /**
     * Depth-first search over a fragment manager and then each fragment's child manager. Only a
     * NewsFragment with a created view counts, so an instance whose view is not inflated is passed
     * over. It returns null when nothing matches yet.
     */
    private static NewsFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof NewsFragment && fragment.getView() != null) return (NewsFragment) fragment;
            NewsFragment inner = find(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The presenter's live model is read on each call, so both changes made by a test and pages
     * that arrive later are seen.
     */
    private HomeState state() {
        return news.getPresenter().getPresentationModel();
    }

    /**
     * findViewHolderForAdapterPosition returns null until a layout pass binds that position, which
     * keeps waitFor polling.
     */
    private View row(int position) {
        RecyclerView.ViewHolder holder = waitFor(() -> { // scrolls again if a page arriving meanwhile moved the list
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position);
        });
        return holder.itemView;
    }

    /**
     * The id must name a TextView inside the row. Otherwise the cast or the getText call throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsHeroesLoungeAndCoronaAndSharesAStory() {
        List<Long> heroes = new ArrayList<>();
        for (NewsHeroesItem item : state().heroes) heroes.add(item.getId());
        // These are the nine hero ids the stub backend serves, in the order the model keeps them.
        assertEquals(List.of(1L, 8L, 17L, 5L, 13L, 24L, 21L, 26L, 9L), heroes);
        // Row layout at the top of the feed: 0 is the lounge strip, 1 the corona card, 2 the first
        // hero. The corona count is compared as formatted text.
        assertEquals(View.VISIBLE, row(0).findViewById(ViewIds.llLoungeListingParent).getVisibility());
        assertEquals("218,410", text(row(1), ViewIds.tv_case_count));
        assertEquals(state().heroes.get(0).getHeadline(), text(row(2), ViewIds.tvHeadline));
        row(2).findViewById(ViewIds.ivShare).performClick();
        // Sharing starts a chooser intent that wraps the real send intent under EXTRA_INTENT. That
        // inner intent's EXTRA_TEXT carries the hero's URL.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(state().heroes.get(0).getUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sectionsArePagedInOrderUntilTheLastPage() {
        // The loop runs while hasMore is false and stops once the model sets it to true, which in
        // this data happens after the last page arrives.
        while (!state().hasMore) {
            int loaded = state().sections.size();
            // Going back to row 0 first makes the jump to the last row a real scroll on every
            // pass.
            row(0);
            row(list.getAdapter().getItemCount() - 1);
            // loaded is captured before the scroll, so the wait ends only when the section count
            // has grown past it.
            await(() -> state().sections.size() > loaded);
        }
        List<String> titles = new ArrayList<>();
        for (NewsSectionItem section : state().sections) titles.add(section.getTitle());
        assertEquals(List.of("India", "Politics", "Must Watch", "World", "Cricket", "Entertainment", "Business", "Technology"), titles);
        // Row 3 + 9 + 7 = 19 is the Technology section's header. Headers show the title in upper
        // case.
        assertEquals("TECHNOLOGY", text(row(3 + 9 + 7), ViewIds.header));
    }

    @Test
    public void pullToRefreshStartsAgainFromTheFirstPage() throws Exception {
        // A scroll to the last row loads the second page, bringing the sections from 3 to 6.
        row(list.getAdapter().getItemCount() - 1);
        await(() -> state().sections.size() == 6);
        row(0);
        SwipeRefreshLayout swipe = news.requireView().findViewById(ViewIds.swipeToRefresh);
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read by reflection and its onRefresh is called as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh starts again from the first page: loading has ended, the spinner is off and
        // only the first page's 3 sections are left.
        await(() -> !state().isLoading && !swipe.isRefreshing() && state().sections.size() == 3);
        assertEquals(9, state().heroes.size());
        assertEquals("India", state().sections.get(0).getTitle());
    }

    @Test
    public void aSectionsViewMoreOpensItsListing() {
        // With the nine heroes loaded, this is row 3 + 9 + 1 = 13.
        row(3 + state().heroes.size() + 1).findViewById(ViewIds.tvViewMore).performClick(); // Politics, a sub-category
        Supplier<Fragment> top = () -> home.getSupportFragmentManager().findFragmentById(ViewIds.main_content);
        // The ternary yields null until the fragment in main_content is a StoryListingFragment
        // with a view, which keeps await polling.
        StoryListingFragment listing = (StoryListingFragment) await(() -> top.get() instanceof StoryListingFragment && top.get().getView() != null ? top.get() : null);
        assertEquals("Politics", text(listing.requireView(), ViewIds.tvHeader));
        // The stub backend serves four Politics stories, and the error layout stays hidden once
        // they are listed.
        await(() -> ((RecyclerView) listing.requireView().findViewById(ViewIds.rvStory)).getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, listing.requireView().findViewById(ViewIds.errorLayout).getVisibility());
    }

    @Test
    public void theCoronaCardWithoutARedirectOpensTheLiveBlogPage() {
        state().storyRedirect = null; // the live blog link did not resolve to a story
        // With no redirect, tapping the corona card adds a WebViewFragment under the tag
        // "WebViewFragment". Its "url" argument is the widget's live_blog_complete_slug.
        row(1).performClick();
        WebViewFragment page = await(() -> (WebViewFragment) home.getSupportFragmentManager().findFragmentByTag("WebViewFragment"));
        assertEquals(state().coronaWidget.live_blog_complete_slug, page.requireArguments().getString("url"));
    }

    @Test
    public void withOneHeroTheFirstSectionsComeBeforeTheBannerAndNoneIsSkipped() {
        state().hasMore = true; // no further page arrives while the rows are read
        // Clearing the subList removes every hero after the first from the model's own list, in
        // place.
        state().heroes.subList(1, state().heroes.size()).clear();
        list.getAdapter().notifyDataSetChanged();
        // With one hero, row 2 is that hero, rows 3 and 4 are the India and Politics headers, and
        // Must Watch comes at row 6, so row 5 holds something else.
        assertEquals(state().heroes.get(0).getHeadline(), text(row(2), ViewIds.tvHeadline));
        assertEquals("INDIA", text(row(3), ViewIds.header));
        assertEquals("POLITICS", text(row(4), ViewIds.header));
        assertEquals("MUST WATCH", text(row(6), ViewIds.header));
    }

    @Test
    public void theBlankCardBeforeTheFeedLoadsOpensAndSharesNothing() {
        state().hasMore = true;
        // With both heroes and sections empty, row 2 still binds a blank card.
        state().heroes.clear();
        state().sections.clear();
        list.getAdapter().notifyDataSetChanged();
        row(2).performClick();
        row(2).findViewById(ViewIds.ivShare).performClick();
        // Neither the tap nor the share button started an activity, so no recorded intent is left.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theBannerBetweenTheHeroesShowsTheTabsAdUnit() {
        // Row 5 holds the banner between the heroes.
        View ad = row(5);
        LinearLayout parent = await(() -> {
            LinearLayout holder = ad.findViewById(ViewIds.llParentAd);
            // The holder is ready once it has two children and the row is visible. The
            // AdManagerAdView is child 1.
            return holder.getChildCount() == 2 && ad.getVisibility() == View.VISIBLE ? holder : null;
        });
        assertEquals("/6499/example/banner/trending_2", ((AdManagerAdView) parent.getChildAt(1)).getAdUnitId());
    }

}
