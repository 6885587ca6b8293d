/*
 * These tests open the debate tab through StoryTabTest.openTab. The first one checks the layout:
 * the first two debates appear as cards at positions 1 and 2, the three earlier ones share a
 * nested row at position 4, and a tapped card opens in the video sheet loaded as a debate. The
 * second test points the API URL in the database at a port with no server and checks that the
 * error layout appears while the page number stays at zero. After each test, the URL is set back
 * to the local backend.
 */
package app.home;

import static com.jalralio.TestHost.database;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gallery.VideoDetailFragment;
import app.model.news.VideoItem;
import app.news.ui.VideoDetailInfoFragment;
import app.state.channel.DebateState;

import com.jalralio.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DebateTabTest {
    private static final String API_URL = "configurations/android/system/_api_url";

    @BeforeClass
    public static void backend() {
        // The backend is started once for the whole class rather than before each test.
        BackendServer.start(8089);
    }

    @After
    public void restoreConfig() {
        // The URL is reset after every test, so the broken URL from the failure test does not
        // reach later tests.
        database().getReference(API_URL).setValue("http://127.0.0.1:8089/api/");
    }

    private static String text(RecyclerView list, int position, int id) {
        // The helper waits for the row to be bound and then reads the text of the view with the
        // given id.
        return waitFor(() -> list.findViewHolderForAdapterPosition(position)).itemView.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void theDebateTabShowsTheLatestTwoAsCardsTheEarlierOnesInARowAndOpensATappedOneInTheVideoSheet() {
        DebateFragment tab = (DebateFragment) StoryTabTest.openTab("debate");
        DebateState state = tab.getPresenter().getPresentationModel();
        // The five loaded debates also give five adapter rows.
        waitFor(() -> state.items.size() == 5);
        RecyclerView list = tab.requireView().findViewById(R.id.rvDebates);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(state.items.get(0).getQuestion(), text(list, 1, R.id.tvTitle));
        assertEquals(state.items.get(1).getQuestion(), text(list, 2, R.id.tvTitle));
        assertEquals("#" + state.items.get(0).getHashTag(), text(list, 1, R.id.tvTag));
        // The row at position 4 contains a nested list with the same id, rvDebates, holding the
        // three debates after the first two.
        RecyclerView earlier = waitFor(() -> list.findViewHolderForAdapterPosition(4)).itemView.findViewById(R.id.rvDebates);
        assertEquals(3, earlier.getAdapter().getItemCount());
        assertFalse(text(earlier, 0, R.id.tvDate).isEmpty());

        // A tapped debate opens in the video sheet, which loads it as a debate.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The sheet is hosted in the activity's bottom_sheet container, not in the tab's own
        // fragment manager.
        VideoDetailFragment opened = waitFor(() -> (VideoDetailFragment) tab.requireActivity().getSupportFragmentManager().findFragmentById(R.id.bottom_sheet));
        VideoDetailInfoFragment info = waitFor(() -> (VideoDetailInfoFragment) opened.getChildFragmentManager().findFragmentById(R.id.bottomContainer));
        VideoItem debate = info.getPresenter().getPresentationModel();
        // videoDetail turns true once the item's details have loaded.
        waitFor(() -> debate.videoDetail);
        // The card tapped at position 2 shows item 1, so the sheet must load that item's debate
        // id.
        assertEquals(state.items.get(1).getDebateId(), debate.videoId);
        assertEquals("DEBATE", debate.type);
        waitFor(() -> !((TextView) info.requireView().findViewById(R.id.tvTitle)).getText().toString().isEmpty());
    }

    @Test
    public void whenTheDebatesCannotLoadTheTabSaysSoAndAsksForTheSamePageAgain() {
        // The URL points at a local port where no server listens, so the request fails.
        database().getReference(API_URL).setValue("http://127.0.0.1:9/api/");
        DebateFragment tab = (DebateFragment) StoryTabTest.openTab("debate");
        View error = tab.requireView().findViewById(R.id.errorLayout);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The page number stays at 0 after the failure, so a retry asks for the same page again.
        assertEquals(0, tab.getPresenter().getPresentationModel().page);
    }
}
