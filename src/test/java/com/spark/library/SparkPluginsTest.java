/*
 * Robolectric tests of the Spark player's plugins, run against local HLS files. The player floats
 * out of a scrolled column and returns, and its position is remembered per URL in shared
 * preferences. A CoordinatorLayout behavior drags it down to a small size. Each test builds views
 * on one plain activity, loads a temp master playlist, and polls until the player reports state 3.
 * The ExoPlayer stub's Player interface defines 3 as ready.
 */
package com.spark.library;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jalralio.R;
import com.spark.player.MediaSource;
import com.spark.player.SparkPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SparkPluginsTest {
    /**
     * A plain activity is used only as context and window host for the hand-built layouts.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A 10-minute 640x360 video: an HLS master playlist and its media playlist. */
    private static String video() throws Exception {
        File dir = Files.createTempDirectory("video").toFile();
        // One 600-second segment gives a 600000 ms duration, the second half of each saved
        // "position|duration" value.
        Files.write(new File(dir, "media.m3u8").toPath(), "#EXTM3U\n#EXTINF:600.0,\na.ts\n#EXT-X-ENDLIST\n".getBytes());
        File master = new File(dir, "master.m3u8");
        // Master playlist with a single 640x360 variant that points to the media playlist beside
        // it.
        Files.write(master.toPath(), "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nmedia.m3u8\n".getBytes());
        return master.toURI().toString();
    }

    /** Scrolls, then tells the window's scroll listeners, as the window does when it draws the scrolled frame. */
    private static void scrollTo(ScrollView scroll, int y) {
        scroll.scrollTo(0, y);
        // Called reflectively because it is not public SDK API and no frame is drawn here to
        // trigger it.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    private SparkPlayer loadedPlayer(String url) {
        SparkPlayer player = new SparkPlayer(activity);
        // The URL is also the key under which the position is saved, as the prefs() checks show.
        player.load(new MediaSource("", url));
        return player;
    }

    @Test
    public void playerFloatsWhenScrolledAwayAndReturnsWhenItsPlaceIsBack() throws Exception {
        ScrollView scroll = new ScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        SparkPlayer player = loadedPlayer(video());
        column.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, 180);
        // A 3000-pixel filler lets the column scroll far past the 180-pixel player.
        column.addView(new View(activity), ViewGroup.LayoutParams.MATCH_PARENT, 3000);
        scroll.addView(column);
        activity.setContentView(scroll);
        player.play();
        waitFor(() -> player.getPlaybackState() == 3);

        // At 1000 px the player's 180-pixel slot is off screen, so it is expected in the floating
        // frame and under 320 px wide.
        scrollTo(scroll, 1000);
        waitFor(() -> ((View) player.getParent()).getId() == R.id.floating_frame);
        waitFor(() -> player.getWidth() < 320);

        // Back at 0 the slot is visible again, and the player must return to index 0 of the
        // column.
        scrollTo(scroll, 0);
        waitFor(() -> player.getParent() == column);
        assertEquals(0, column.indexOfChild(player));
    }

    @Test
    public void positionIsRememberedPerUrlAndRestored() throws Exception {
        String url = video();
        SparkPlayer first = loadedPlayer(url);
        waitFor(() -> first.getPlaybackState() == 3);
        // Seek to 200 of 600 seconds; the saved entry is position then duration, in ms.
        first.seekTo(200_000);
        waitFor(() -> "200000|600000".equals(prefs().getString(url, null)));
        first.release();

        SparkPlayer second = loadedPlayer(url);
        waitFor(() -> second.getPlaybackState() == 3);
        // Idles a further second so pending saves run; the value must still be 200000, so the
        // restored position is not overwritten with 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("200000|600000", prefs().getString(url, null));

        String other = video();
        // A URL with no entry starts at 0 and gets its own entry.
        loadedPlayer(other);
        waitFor(() -> "0|600000".equals(prefs().getString(other, null)));
    }

    @Test
    public void positionWithLessThanOnePercentLeftIsNotRestored() throws Exception {
        String url = video();
        SparkPlayer first = loadedPlayer(url);
        waitFor(() -> first.getPlaybackState() == 3);
        // 598000 leaves 2000 of 600000 ms, about 0.33 percent, under one percent, so the next load
        // saves 0 instead of restoring.
        first.seekTo(598_000);
        waitFor(() -> "598000|600000".equals(prefs().getString(url, null)));
        first.release();

        loadedPlayer(url);
        waitFor(() -> "0|600000".equals(prefs().getString(url, null)));
    }

    private android.content.SharedPreferences prefs() {
        return activity.getSharedPreferences("spark.position_memory", Context.MODE_PRIVATE);
    }

    @Test
    public void behaviorDragsThePlayerToFloatingSizeAndATapBringsItBack() throws Exception {
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        LinearLayout child = new LinearLayout(activity);
        child.setOrientation(LinearLayout.VERTICAL);
        SparkPlayer player = new SparkPlayer(activity);
        View overlay = new View(activity);
        child.addView(player, ViewGroup.LayoutParams.MATCH_PARENT, 180);
        child.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Attached to the LinearLayout holding player and overlay; null fills the AttributeSet of
        // the inflation-style constructor.
        params.setBehavior(new FloatingPlayerBehavior<LinearLayout>(activity, null));
        coordinator.addView(child, params);
        activity.setContentView(coordinator);
        // The behavior reads the video's size when the player is laid out again after its first layout.
        waitFor(() -> player.getWidth() > 0);
        player.load(new MediaSource("", video()));
        // No pending layout means the re-layout that reads the video's size has already run.
        waitFor(() -> player.getPlaybackState() == 3 && !player.isLayoutRequested());
        int fullWidth = player.getWidth();

        long down = SystemClock.uptimeMillis();
        touch(coordinator, down, down, MotionEvent.ACTION_DOWN, 90);
        // Ten moves of 40 px take the finger from y=90 to 490, 400 px down over 100 ms.
        for (int i = 1; i <= 10; i++) touch(coordinator, down, down + i * 10, MotionEvent.ACTION_MOVE, 90 + i * 40);
        touch(coordinator, down, down + 110, MotionEvent.ACTION_UP, 490);
        waitFor(() -> overlay.getAlpha() == 0f);
        // Half the coordinator's shorter side; for example, a 320x480 coordinator gives 160.
        int floatingWidth = Math.min(coordinator.getWidth(), coordinator.getHeight()) / 2;
        waitFor(() -> player.getWidth() == floatingWidth);

        long tap = SystemClock.uptimeMillis();
        // Ten px below the player's top inside the child, 20 px from the right edge, so the tap is
        // expected to land on the shrunk player.
        int y = player.getTop() + child.getTop() + 10, x = coordinator.getWidth() - 20;
        touch(coordinator, tap, tap, MotionEvent.ACTION_DOWN, x, y);
        touch(coordinator, tap, tap + 50, MotionEvent.ACTION_UP, x, y);
        waitFor(() -> player.getWidth() == fullWidth && overlay.getAlpha() == 1f);
    }

    private static void touch(View view, long down, long time, int action, int y) {
        touch(view, down, time, action, 100, y);
    }

    private static void touch(View view, long down, long time, int action, int x, int y) {
        // The trailing 0 is the meta state; events go to the coordinator so its behavior sees
        // them.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
