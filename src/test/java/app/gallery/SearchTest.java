/*
 * These tests type into SearchStoriesFragment inside HomeActivity. A two-letter query starts no
 * search, while a three-letter one loads 10 cards, and scrolling to the end adds more until there
 * are 17. The first test also shares the top card, refreshes back to 10 cards and clears the
 * field. The second test checks that a query with no match shows the no-records view and leaves
 * the model empty.
 */
package app.gallery;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.state.channel.StoryCardState;

import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SearchTest {
    private HomeActivity home;
    private SearchStoriesFragment search;

    @Before
    public void openSearch() {
        BackendServer.start(8089);
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent start = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        search = new SearchStoriesFragment();
        home.getSupportFragmentManager().beginTransaction().replace(ViewIds.main_content, search).commitNow();
    }

    private <V extends View> V view(int id) {
        return search.requireView().findViewById(id);
    }

    @Test
    public void aQueryOfThreeLettersSearchesPagesAndSharesAStory() throws Exception {
        RecyclerView list = view(ViewIds.rvStories);
        EditText field = view(ViewIds.etSearch);
        field.setText("th");
        // The test sleeps for a real second and then lets waitFor run once, so a search started on
        // a timer would have had time to fire before the check that follows.
        Thread.sleep(1000);
        waitFor(() -> true);
        // An adapter that is still null shows that no results were ever set for the two-letter
        // query.
        assertNull(list.getAdapter());

        field.setText("the");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Scrolling to the tenth card, the last of the first page, makes the list ask for the next
        // page. Going from 10 to 17 means that page brought 7 cards.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 17);

        StoryCardState state = SearchStoriesFragment.getPresenter(search).getPresentationModel();
        // The list scrolls back to the top so that row 0 is laid out again before its holder is
        // read.
        list.scrollToPosition(0);
        RecyclerView.ViewHolder first = waitFor(() -> list.findViewHolderForAdapterPosition(0));
        assertEquals(state.cards.get(0).getHeadline(), ((TextView) first.itemView.findViewById(ViewIds.tvHeadline)).getText().toString());
        first.itemView.findViewById(ViewIds.ivShare).performClick();
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(state.cards.get(0).getUrl(), send.getStringExtra(Intent.EXTRA_TEXT));

        // The refresh reloads from the first page, so the count falls back to 10 instead of
        // growing.
        new RefreshListener(search).onRefresh();
        waitFor(() -> list.getAdapter().getItemCount() == 10);

        view(ViewIds.ivClear).performClick();
        assertEquals("", field.getText().toString());
        // The clear icon is checked for INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, view(ViewIds.ivClear).getVisibility());
    }

    @Test
    public void aQueryWithNoMatchShowsTheNoRecordsMessage() {
        EditText field = view(ViewIds.etSearch);
        field.setText("zzqx");
        waitFor(() -> view(ViewIds.llNoRecords).getVisibility() == View.VISIBLE);
        assertEquals(0, SearchStoriesFragment.getPresenter(search).getPresentationModel().cards.size());
    }
}
