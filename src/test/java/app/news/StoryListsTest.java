/*
 * Tests of story lists and pages, each opened over a home screen that runs against the stub
 * backend on port 8089. Setup runs the splash screen and keeps the intent it starts; open builds a
 * fresh HomeActivity from that intent, adds the given fragment over android.R.id.content on the
 * back stack and waits for its view. Tests then poll until loading settles and check headers,
 * error and loader visibility, adapter counts and title text. The last test instead puts a
 * notification extra on the kept intent, so HomeActivity opens the web page on its own; it then
 * checks that both the back key and the dialog's back view close that page.
 */
package app.news;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.news.ui.RecommendedStoriesFragment;
import app.news.ui.RelatedStoriesFragment;
import app.news.ui.StoryListingFragment;
import app.news.ui.WebViewFragment;
import app.res.ViewIds;
import app.story.StoryFragment;

import com.jalralio.domain.entities.NotificationDTO;
import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.Arrays;

import stub.backend.BackendServer;

/** The story lists and pages the story screens and the home screen open: listing, recommended, related, title page, web page. */
@RunWith(RobolectricTestRunner.class)
public class StoryListsTest {
    /**
     * Captured once in setup and reused by every open call; one test adds a notification extra to
     * it before building the activity.
     */
    private Intent homeIntent;

    @Before
    public void startTheApp() {
        BackendServer.start(8089);
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        homeIntent = waitFor(() -> shadowOf(splash).getNextStartedActivity());
    }

    /** Adds the fragment over the home screen, as a story screen adds its parts. */
    private <F extends Fragment> F open(F fragment, Bundle args) {
        // With null arguments, any arguments a factory method such as newInstance already set are
        // left in place.
        if (args != null) fragment.setArguments(args);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        // commit runs asynchronously, which is why the next line polls for the view instead of
        // reading it straight away.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
        waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    /**
     * Returns the adapter of the RecyclerView with this id, whose item count the tests poll.
     */
    private static RecyclerView.Adapter<?> list(Fragment f, int id) {
        return ((RecyclerView) f.requireView().findViewById(id)).getAdapter();
    }

    @Test
    public void aCategoryListingLoadsItsFirstPage() {
        Bundle args = new Bundle();
        // Category 11, with the mapper type and title that the header is expected to echo.
        args.putLong("id", 11);
        args.putString("mapper_type", "CATEGORY");
        args.putString("title", "India");
        StoryListingFragment listing = open(new StoryListingFragment(), args);
        // The loader going away marks the end of the first load; the header and error checks only
        // hold after that.
        waitFor(() -> listing.requireView().findViewById(ViewIds.loader).getVisibility() == View.GONE);
        assertEquals("India", ((TextView) listing.requireView().findViewById(ViewIds.tvHeader)).getText().toString());
        assertEquals(View.GONE, listing.requireView().findViewById(ViewIds.errorLayout).getVisibility());
        // The list sits in a scroll view, so its end shows at once and the next page (after the last story) is appended.
        waitFor(() -> list(listing, ViewIds.rvStory).getItemCount() > 10);
    }

    @Test
    public void aListingThatCannotLoadShowsItsError() {
        Bundle args = new Bundle();
        // Id 999 with no mapper type or title; the listing must end on its error layout with the
        // loader hidden.
        args.putLong("id", 999);
        StoryListingFragment listing = open(new StoryListingFragment(), args);
        waitFor(() -> listing.requireView().findViewById(ViewIds.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, listing.requireView().findViewById(ViewIds.loader).getVisibility());
    }

    @Test
    public void recommendedAndRelatedGridsFillFromTheirIdsAndSlugs() {
        // Two story ids are passed, so the grid is expected to hold exactly two items.
        RecommendedStoriesFragment recommended = open(RecommendedStoriesFragment.Companion.newInstance(new ArrayList<>(Arrays.asList(2L, 5L))), null);
        waitFor(() -> list(recommended, ViewIds.rvStories).getItemCount() == 2);
        assertEquals(View.VISIBLE, recommended.requireView().findViewById(ViewIds.tvWeRecommendTitle).getVisibility());

        // Related stories are found by two slugs; the test only checks that at least one arrives.
        RelatedStoriesFragment related = open(RelatedStoriesFragment.newInstance("india", "politics"), null);
        waitFor(() -> list(related, ViewIds.rvStories).getItemCount() > 0);
        assertEquals(View.VISIBLE, related.requireView().findViewById(ViewIds.tvMustRead).getVisibility());
    }

    @Test
    public void theTitlePageShowsItsTitle() {
        Bundle args = new Bundle();
        args.putString("title", "More from India");
        StoryFragment page = open(new StoryFragment(), args);
        // The title is read straight after open, with no further wait, so it must be bound as soon
        // as the view exists.
        assertEquals("More from India", ((TextView) page.findCachedView(ViewIds.tvTitle)).getText().toString());
    }

    @Test
    public void aBreakingNewsLinkOpensTheWebPageAndBackLeavesIt() {
        NotificationDTO notification = new NotificationDTO();
        // Mapper type BR with a URL opens a WebViewFragment tagged with its simple class name,
        // which the next line looks up.
        notification.setMapperType("BR");
        notification.setUrl("http://127.0.0.1:8089/not-a-story");
        homeIntent.putExtra("notification", Parcels.wrap(notification));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        WebViewFragment page = waitFor(() -> (WebViewFragment) home.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName()));
        waitFor(() -> page.getView() != null);
        assertEquals("http://127.0.0.1:8089/not-a-story", ((TextView) page.findViewCached(ViewIds.tvHeader)).getText().toString());
        assertEquals("http://127.0.0.1:8089/not-a-story", shadowOf((android.webkit.WebView) page.findViewCached(ViewIds.webView)).getLastLoadedUrl());

        // The back key goes to the page's own view; idling the main looper lets the resulting
        // removal run before the tag is checked.
        page.requireView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName()));

        // As a dialog (a link inside a lounge story), the back button dismisses it.
        WebViewFragment dialog = WebViewFragment.Companion.newInstance("Terms", "http://127.0.0.1:8089/terms", true, false);
        // The dialog is shown on the same fragment manager, and idling lets it create its view
        // before findViewCached is used.
        dialog.show(home.getSupportFragmentManager(), "dialog");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Terms", ((TextView) dialog.findViewCached(ViewIds.tvHeader)).getText().toString());
        dialog.findViewCached(ViewIds.ivBack).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A null dialog means the back view dismissed it.
        assertNull(dialog.getDialog());
    }
}
