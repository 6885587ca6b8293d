/*
 * These tests open a story through HomeActivity.openStory and then check the PictureDetailFragment
 * that appears. They cover its title, byline, date and web body, the recommended and related lists
 * added once the body has loaded, the ad unit chosen from the story's slug, the share intent, and
 * the error layout for an id the backend does not know. Every test goes through open, which waits
 * until the fragment exists and has a view.
 */
package app.gallery;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.news.ui.RecommendedStoriesFragment;
import app.news.ui.RelatedStoriesFragment;
import app.res.ViewIds;

import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import stub.backend.BackendServer;

/** An article opened from a feed item, as HomeActivity routes it. */
@RunWith(RobolectricTestRunner.class)
public class ArticleStoryTest {
    private HomeActivity home;

    @Before
    public void openTheApp() {
        BackendServer.start(8089);
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private PictureDetailFragment open(long id) {
        // The fragment is looked up by its type rather than by a container id, so the test does
        // not depend on where openStory places it.
        home.openStory(id, "P", "Picture Story-test", "");
        return waitFor(() -> find(home.getSupportFragmentManager()));
    }

    private static PictureDetailFragment find(FragmentManager manager) {
        // Only a fragment whose view has been created counts, and returning null tells waitFor to
        // keep polling.
        for (Fragment fragment : manager.getFragments())
            if (fragment instanceof PictureDetailFragment && fragment.getView() != null) return (PictureDetailFragment) fragment;
        return null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStoryItsBodyAndThenItsRelatedLists() {
        PictureDetailFragment article = open(1);
        View view = article.requireView();
        // The loader being GONE is the test's sign that the story has arrived, because the fields
        // read before that point would still be empty.
        waitFor(() -> view.findViewById(ViewIds.loader).getVisibility() == View.GONE);
        assertEquals("Parliament passes the new data protection bill", text(view, ViewIds.tvTitle));
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.llPostedBy).getVisibility());
        // Only part of the date text is checked, so the test leaves the date's format free.
        assertTrue(text(view, ViewIds.tvDate).contains("2024"));
        WebView body = view.findViewById(ViewIds.webViewStory);
        // Checking only the start of the URL allows further query parameters after the id.
        assertTrue(shadowOf(body).getLastLoadedUrl().startsWith("http://127.0.0.1:8089/text/story?id=1"));

        // Once the body has loaded, the recommended and related lists are added below it.
        shadowOf(body).getWebViewClient().onPageFinished(body, shadowOf(body).getLastLoadedUrl());
        // The body is checked as visible after the finished-page callback, the step that also adds
        // the child lists.
        assertEquals(View.VISIBLE, body.getVisibility());
        // The child fragments are added asynchronously, so the lookup returns null for a while and
        // waitFor keeps polling until it is found.
        RelatedStoriesFragment mustRead = waitFor(() -> (RelatedStoriesFragment) article.getChildFragmentManager().findFragmentById(ViewIds.relatedStoryContainer));
        assertTrue(article.getChildFragmentManager().findFragmentById(ViewIds.recommendedStoryContainer) instanceof RecommendedStoriesFragment);
        // "Must read" lists the stories of the article's category, which the app names by its category name.
        waitFor(() -> mustRead.getView() != null && ((androidx.recyclerview.widget.RecyclerView) mustRead.requireView().findViewById(ViewIds.rvStories)).getAdapter().getItemCount() > 0);
    }

    @Test
    public void theArticleAsksForTheAdUnitOfItsSlug() {
        PictureDetailFragment article = open(1);
        // waitFor returns the loaded story once it is non-null, and its slug is then compared with
        // the expected one.
        assertEquals("parliament", waitFor(() -> article.getPresenter().getPresentationModel().stories).getSlug());
        android.view.ViewGroup ads = article.requireView().findViewById(ViewIds.llParentAd);
        // The container counts as ready once it has a second child, and the ad view is read from
        // index 1.
        waitFor(() -> ads.getChildCount() == 2);
        // The database names no ad unit for "parliament", so its default one is asked for.
        assertEquals("/6499/example/banner", ((com.google.android.gms.ads.BaseAdView) ads.getChildAt(1)).getAdUnitId());
    }

    @Test
    public void shareOffersTheStoryLink() {
        PictureDetailFragment article = open(1);
        // The test waits for the story to load before clicking share, so that a URL exists to be
        // sent.
        waitFor(() -> article.getPresenter().getPresentationModel().stories != null);
        article.requireView().findViewById(ViewIds.ivShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(article.getPresenter().getPresentationModel().stories.getUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anUnknownStoryShowsTheErrorState() {
        // The backend has no story with id 999, so the fragment ends in its error layout and the
        // loader is hidden again.
        View view = open(999).requireView();
        waitFor(() -> view.findViewById(ViewIds.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view.findViewById(ViewIds.loader).getVisibility());
    }
}
