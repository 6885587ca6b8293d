/*
 * Robolectric tests for the lounge viewer that home opens with showLounges. Three lounges, a
 * picture gallery, an article and a video, are paged in a ViewPager inside LoungeFragment. Setup
 * starts the stub backend, pauses the Choreographer so that frame-driven progress bars advance
 * only when tests idle the main looper, builds home from the splash's intent and finds the pager.
 * Tests tap the left or right edge through tap(), move time with idle(), and read fragments
 * through find(), which takes a child fragment only when its user-visible hint is set, so it
 * returns the lounge on screen.
 */
package app.lounge;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.res.ViewIds;
import app.state.lounge.LoungeVideoState;

import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalralio.domain.entities.Lounge;
import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.junit.Before;
import com.taboola.android.TaboolaWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stub.backend.BackendServer;

/** The lounges (web stories) as the home screen opens them: a picture story, an article and a video, paged. */
@RunWith(RobolectricTestRunner.class)
public class LoungeTest {
    /**
     * Set in setup: the activity and the pager of lounges that each test moves through.
     */
    private HomeActivity home;
    private ViewPager lounges;

    @Before
    public void openTheLounges() {
        BackendServer.start(8089);
        // Frames (and so the progress bars) run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Set before the splash is built, so its setup sees the generic fingerprint.
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // In this order the three lounges become pages 0, 1 and 2, which the tests reach as
        // gallery, article and video.
        home.showLounges(new ArrayList<>(Arrays.asList(
            new Lounge(28, "getaways.jpg", "G", "Five monsoon getaways near the city", ""),
            new Lounge(1, "parliament-bill.jpg", "P", "Parliament passes the new data protection bill", ""),
            new Lounge(4, "border-plan.jpg", "V", "Home minister explains the new border security plan", ""))), 0);
        LoungeFragment lounge = waitFor(() -> (LoungeFragment) find(LoungeFragment.class));
        // Captured once in setup; later tests read getCurrentItem from it to see which lounge is
        // showing.
        lounges = lounge.requireView().findViewById(ViewIds.vpLounge);
    }

    /**
     * Searches the top-level fragments and one level of their children. A top-level match needs
     * only a view, but a child also needs getUserVisibleHint, so pages the pager keeps off screen
     * are skipped. It returns null when nothing matches yet.
     */
    private Fragment find(Class<?> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f;
            for (Fragment child : f.getChildFragmentManager().getFragments())
                if (type.isInstance(child) && child.getView() != null && child.getUserVisibleHint()) return child;
        }
        return null;
    }

    private static void tap(View view, float x) {
        // Sends a down and an up at the same point, 50 ms apart at y 200. It then idles the main
        // looper so the click handling and any page change finish before the asserts.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 200, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void idle(int seconds) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private float right() {
        // This is 10 pixels inside the right edge of the display, for taps on the right side. A
        // tap at x 10 counts as the left side.
        return home.getResources().getDisplayMetrics().widthPixels - 10;
    }

    @Test
    public void tapsStepThroughThePicturesAndTheLounges() {
        LoungeGalleryFragment gallery = waitFor(() -> (LoungeGalleryFragment) find(LoungeGalleryFragment.class));
        LinearLayout bars = gallery.requireView().findViewById(ViewIds.pbContainer);
        waitFor(() -> bars.getChildCount() == 3);
        assertEquals("Five monsoon getaways near the city", ((TextView) gallery.requireView().findViewById(ViewIds.tvTitle)).getText().toString());
        ViewPager pictures = gallery.requireView().findViewById(ViewIds.vpImages);
        View touch = gallery.requireView().findViewById(ViewIds.flParent);

        // A left tap on the first picture of the first lounge has nowhere earlier to go, so lounge
        // 0 stays.
        tap(touch, 10);
        assertEquals(0, lounges.getCurrentItem());
        // A right tap moves from picture 0 to picture 1 and fills bar 0 to 100.
        tap(touch, right());
        assertEquals(1, pictures.getCurrentItem());
        assertEquals(100, ((ProgressBar) bars.getChildAt(0)).getProgress());
        // Two more right taps go to picture 2 and then past the last picture into lounge 1.
        tap(touch, right());
        tap(touch, right());
        assertEquals(1, lounges.getCurrentItem());

        LoungeFragment2 article = waitFor(() -> (LoungeFragment2) find(LoungeFragment2.class));
        // A left tap on the article goes back to lounge 0.
        tap(article.requireView().findViewById(ViewIds.flParent), 10);
        assertEquals(0, lounges.getCurrentItem());
    }


    @Test
    public void thePicturesLoadFromTheirPaths() {
        LoungeGalleryFragment gallery = waitFor(() -> (LoungeGalleryFragment) find(LoungeGalleryFragment.class));
        LoungeSingleImageFragment first = waitFor(() -> (LoungeSingleImageFragment) gallery.getChildFragmentManager().getFragments().stream()
            .filter(f -> f instanceof LoungeSingleImageFragment && f.getView() != null && ((LoungeSingleImageFragment) f).getPresenter().getPresentationModel().imageIndex == 0)
            .findFirst().orElse(null));
        // The image path joins the stub server's address with the picture's storage path.
        assertEquals("http://127.0.0.1:8089/storage/stories/images/getaway-1.jpg", first.getPresenter().getPresentationModel().imagePath);
        // The loader hides once the picture has loaded.
        waitFor(() -> first.requireView().findViewById(ViewIds.loader).getVisibility() == View.GONE);
    }

    @Test
    public void theArticleFillsItsDetailsAndMovesOnWhenItsBarIsFull() {
        lounges.setCurrentItem(1);
        LoungeFragment2 article = waitFor(() -> (LoungeFragment2) find(LoungeFragment2.class));
        TextView headline = article.requireView().findViewById(ViewIds.tvHeadline);
        waitFor(() -> headline.getText().length() > 0);
        assertEquals("Parliament passes the new data protection bill", headline.getText().toString());
        // The bar's animator exists only once the article's details have loaded, so the sheet is
        // tested after that.
        waitFor(() -> article.progressAnimator != null);

        // The open details sheet holds the bar; closing it lets the bar fill and the next lounge come.
        View readStory = article.requireView().findViewById(ViewIds.tvReadStory);
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(article.requireView().findViewById(ViewIds.llParentStoryDetails));
        readStory.performClick();
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        // Nine seconds pass with the sheet expanded and the lounge stays at 1, because the bar is
        // held.
        idle(9);
        assertEquals(1, lounges.getCurrentItem());
        readStory.performClick();
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // The resumed bar goes on from its next frame: a clock jump before that frame would count as paused time.
        idle(1);
        // After the one-second step that starts the resumed bar, eight more seconds let it fill
        // and move the pager to the video lounge.
        idle(8);
        assertEquals(2, lounges.getCurrentItem());
        VideoLoungeFragment video = waitFor(() -> (VideoLoungeFragment) find(VideoLoungeFragment.class));
        assertEquals("Home minister explains the new border security plan",
            ((TextView) video.requireView().findViewById(ViewIds.tvTitle)).getText().toString());
    }

    @Test
    public void theVideoLoungeLoadsItsStoryAndPlaysItsMedia() {
        lounges.setCurrentItem(2);
        VideoLoungeFragment video = waitFor(() -> (VideoLoungeFragment) find(VideoLoungeFragment.class));
        // The player is ready and set to play once its media has loaded.
        waitFor(() -> video.getPlayer() != null && video.getPlayer().getPlaybackState() == Player.STATE_READY && video.getPlayer().getPlayWhenReady());
        LoungeVideoState state = (LoungeVideoState) video.getPresenter().getPresentationModel();
        // Id 4 is the third lounge passed in setup, and the tag is its stream's playlist path on
        // the stub server.
        assertEquals(4, state.videoDetail.getId());
        assertEquals("http://127.0.0.1:8089/media/Jw4kBd01/playlist.m3u8", state.tag);
        assertTrue(state.playing);
        assertEquals(View.VISIBLE, video.requireView().findViewById(ViewIds.player_view).getVisibility());
        // The story's slug asks for its ad unit, shown below the details.
        waitFor(() -> ((android.view.ViewGroup) video.requireView().findViewById(ViewIds.llParentAd)).getChildCount() == 1);

        // The Taboola widget is set up as on the other lounge pages, for the story's own web page; the date is formatted.
        TaboolaWidget widget = (TaboolaWidget) ((android.view.ViewGroup) video.requireView().findViewById(ViewIds.taboola_scrollview)).getChildAt(0);
        // The ternary returns the loaded URL only once the widget's first child WebView has loaded
        // a URL containing the encoded page_url of the story; otherwise it returns null and
        // waitFor keeps polling.
        String page = waitFor(() -> widget.getChildCount() > 0 && String.valueOf(shadowOf((android.webkit.WebView) widget.getChildAt(0)).getLastLoadedUrl())
            .contains("page_url=" + android.net.Uri.encode(state.videoDetail.getContentWebUrl())) ? shadowOf((android.webkit.WebView) widget.getChildAt(0)).getLastLoadedUrl() : null);
        assertTrue(page, page.contains("publisher=TABOOLA_PUBLISHER_ID&mode=alternating-thumbnails-a"));
        String date = ((TextView) video.requireView().findViewById(ViewIds.tvDate)).getText().toString();
        // The expected date form is two digits, a three-letter month, a comma, a four-digit year,
        // then hh:mm and AM or PM.
        assertTrue(date, date.matches(".*\\d\\d \\w{3}, \\d{4} \\d\\d:\\d\\d [AP]M.*"));

        // Leaving the page holds the video.
        lounges.setCurrentItem(1);
        // Once the pager leaves the video page, playWhenReady is false.
        assertFalse(video.getPlayer().getPlayWhenReady());
    }

    @Test
    public void thePictureStoryShowsItsBannerAndLeavingTheLastLoungeClosesThem() {
        LoungeGalleryFragment gallery = waitFor(() -> (LoungeGalleryFragment) find(LoungeGalleryFragment.class));
        // The adaptive banner container shows first. The top ad view then counts only once it is
        // attached to a parent and visible.
        waitFor(() -> gallery.requireView().findViewById(ViewIds.flAdaptiveBanner).getVisibility() == View.VISIBLE);
        waitFor(() -> gallery.getTopAdView() != null && gallery.getTopAdView().getParent() != null
                && gallery.getTopAdView().getVisibility() == View.VISIBLE);

        lounges.setCurrentItem(2);
        VideoLoungeFragment video = waitFor(() -> (VideoLoungeFragment) find(VideoLoungeFragment.class));
        // The video page has either fetched its content or has a fetch waiting.
        assertTrue(video.getContentFetched() || video.getFetchPending());
        // A right tap on the last lounge has no next lounge. The LoungeFragment is removed, while
        // home stays open.
        tap(video.requireView().findViewById(ViewIds.flParent), right());
        waitFor(() -> find(LoungeFragment.class) == null);
        assertNull(find(LoungeFragment.class));
        assertFalse(home.isFinishing());
    }
}
