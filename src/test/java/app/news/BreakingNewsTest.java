/*
 * Tests of the breaking-news ticker, run on Robolectric against a stub backend on port 8089. Setup
 * runs the splash screen until it starts the home activity, builds HomeActivity from that intent
 * and puts a BreakingNewsFragment in its main content. Tests change the ticker's input by
 * overwriting one database node with write, then poll the ticker's bar visibility, its text views
 * and its presenter's state until they follow the change. Teardown writes back the default story,
 * whose window runs to 2099, so the next test starts with the bar visible.
 */
package app.news;

import static com.jalralio.TestHost.database;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.model.news.BreakingNewsState;
import app.news.ui.BreakingNewsFragment;
import app.res.ViewIds;

import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class BreakingNewsTest {
    /**
     * Database path that write overwrites as a whole; each test's waits depend on the ticker
     * following this node.
     */
    private static final String NODE = "notifiers/breaking_news";
    /**
     * Points at the stub backend on port 8089, the same port that setup starts; the click test
     * expects exactly this string to be shared.
     */
    private static final String URL = "http://127.0.0.1:8089/india-news/politics/parliament-passes-data-protection-bill.html";
    private HomeActivity home;
    private BreakingNewsFragment ticker;

    @Before
    public void openHome() {
        BackendServer.start(8089);
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // waitFor polls until the splash activity has started something, and that intent then
        // builds the home activity.
        Intent start = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
        ticker = new BreakingNewsFragment();
        // commitNow attaches the fragment at once, so requireView in the helpers and tests has a
        // view to search.
        home.getSupportFragmentManager().beginTransaction().replace(ViewIds.main_content, ticker).commitNow();
    }

    @After
    public void restore() {
        // Restores the default title with a window from 2024 to 2099, which the first test expects
        // to be showing when it starts.
        write("Parliament passes the new data protection bill", "2024-01-01 00:00:00", "2099-12-31 23:59:59");
    }

    /** Writes the node as the newsroom does; times are India time. */
    private static void write(String title, String start, String end) {
        // The node carries every field at once, so setValue replaces earlier values rather than
        // merging with them.
        Map<String, Object> news = new HashMap<>();
        news.put("title", title);
        news.put("body", "");
        news.put("start_datetime", start);
        news.put("end_datetime", end);
        news.put("type", "story");
        news.put("tag", "BREAKING");
        news.put("url", URL);
        database().getReference(NODE).setValue(news);
    }

    /**
     * Shifts the current Asia/Kolkata time by the given seconds; for example, indiaTime(-60) is
     * one minute ago and indiaTime(3600) is one hour ahead.
     */
    private static String indiaTime(long secondsFromNow) {
        return LocalDateTime.now(ZoneId.of("Asia/Kolkata")).plusSeconds(secondsFromNow).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private View bar() {
        return ticker.requireView().findViewById(ViewIds.llParentBreakingNews);
    }

    private String text(int id) {
        return ((TextView) ticker.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void theDatabaseNewsRunsInTheTickerAndATapSharesIt() {
        waitFor(() -> bar().getVisibility() == View.VISIBLE);
        assertEquals("Parliament passes the new data protection bill", text(ViewIds.tvBody));
        assertEquals("BREAKING", text(ViewIds.tvTag));

        bar().performClick();
        // The click starts a chooser, and the send intent it wraps under EXTRA_INTENT carries the
        // story URL as its text.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(URL, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void newsShowsOnlyInsideItsWindowAndGoesAtItsEnd() throws Exception {
        waitFor(() -> bar().getVisibility() == View.VISIBLE);
        // The state object is read once, and its breakingNews field is polled as the node changes
        // below.
        BreakingNewsState state = (BreakingNewsState) ticker.getPresenter().getPresentationModel();

        // The window opens an hour from now, so the ticker must drop its news to null and hide the
        // bar.
        write("Not yet", indiaTime(3600), indiaTime(7200));
        waitFor(() -> state.breakingNews == null && bar().getVisibility() == View.GONE);

        // The window began a minute ago and ends two seconds from now; sleeping 3.5 s passes the
        // end, so the bar must hide without another write.
        write("Polls close", indiaTime(-60), indiaTime(2));
        waitFor(() -> bar().getVisibility() == View.VISIBLE);
        assertEquals("Polls close", text(ViewIds.tvBody));
        Thread.sleep(3500);
        waitFor(() -> bar().getVisibility() == View.GONE);
        assertNull(state.breakingNews);
    }
}
