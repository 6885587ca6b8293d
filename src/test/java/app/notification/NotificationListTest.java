/*
 * Tests of the notification list, opened from the home header against the stub backend. Setup
 * launches home through TestHost, taps the notification button and waits until the list is visible
 * and holds at least one item. row scrolls to a position and waits for that row to be laid out,
 * and the tests tap rows to check what each kind opens. A story opens PictureDetailFragment in the
 * main content, breaking news opens a WebViewFragment found by its tag, and live TV opens a
 * VideoDetailFragment in the bottom sheet, while a poll opens neither of the first two.
 */
package app.notification;

import static com.jalralio.TestHost.launchHome;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.PictureDetailFragment;
import app.gallery.VideoDetailFragment;
import app.news.ui.WebViewFragment;
import app.res.ViewIds;
import app.state.notifications.NotificationState;

import com.jalralio.domain.entities.NotificationItem;
import com.jalralio.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification list, opened with the home header's notification button, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {
    private HomeActivity home;
    private RecyclerView list;

    @Before
    public void openTheList() {
        home = launchHome(null);
        waitFor(() -> home.<View>findViewById(ViewIds.flNotification)).performClick();
        // The lambda returns null until the list is visible and filled, which keeps waitFor
        // polling.
        list = waitFor(() -> {
            RecyclerView rv = home.findViewById(ViewIds.rvNotifications);
            return rv != null && rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() > 0 ? rv : null;
        });
    }

    private View row(int position) {
        // Rows off screen have no view, so the list scrolls first and then waits for layout to
        // bind the row.
        list.scrollToPosition(position);
        return waitFor(() -> list.getLayoutManager().findViewByPosition(position));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theHeaderButtonListsTheNotificationsNewestFirst() {
        // The backend's notification feed is expected to yield seven items, with breaking news at
        // position 0.
        assertEquals(7, list.getAdapter().getItemCount());
        View first = row(0);
        assertEquals("Breaking: Parliament passes the new data protection bill", text(first, ViewIds.tvTitle));
        assertEquals("The bill was passed by a voice vote after a four-hour debate.", text(first, ViewIds.tvBody));
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.ivArrow).getVisibility());
        assertEquals(View.GONE, home.findViewById(ViewIds.progressBar).getVisibility());
    }

    @Test
    public void aStoryNotificationOpensTheStory() {
        View story = row(4);
        assertEquals("India clinch the series with a four-wicket win", text(story, ViewIds.tvTitle));
        story.performClick();
        Fragment opened = waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.main_content) instanceof PictureDetailFragment
            ? home.getSupportFragmentManager().findFragmentById(ViewIds.main_content) : null);
        // The story notification in row 4 must pass story id 17 to the detail screen.
        assertEquals(17L, opened.requireArguments().getLong("story_id"));
    }

    @Test
    public void aBreakingNewsNotificationOpensItsLink() {
        row(0).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName()));
    }

    @Test
    public void aLiveTvNotificationWithinItsHourOpensLiveTv() {
        NotificationFragment screen = (NotificationFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.main_content);
        ((NotificationState) screen.getPresenter().getPresentationModel()).notifications.add(0,
            new NotificationItem("We are live", "", "L", "", "0", "", "", "", "2024-05-10 10:00:00", "", "", true));
        screen.refreshList();
        row(0).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.bottom_sheet) instanceof VideoDetailFragment);
    }

    @Test
    public void aPollNotificationHasNoArrowAndATapOpensNothing() {
        View poll = row(1);
        assertEquals(View.GONE, poll.findViewById(ViewIds.ivArrow).getVisibility());
        poll.performClick();
        // A tap on the poll row must open neither a story detail nor a web page.
        assertFalse(home.getSupportFragmentManager().findFragmentById(ViewIds.main_content) instanceof PictureDetailFragment);
        assertNull(home.getSupportFragmentManager().findFragmentByTag(WebViewFragment.class.getSimpleName()));
    }
}
