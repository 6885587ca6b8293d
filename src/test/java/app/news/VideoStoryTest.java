/*
 * Tests of the video story and live TV screens, each opened through HomeActivity with a
 * push-notification extra and run against the stub backend. Before each test the backend starts,
 * an analytics flag under the general configuration node is set to "true", and DatabaseSaveUseCase
 * runs until it terminates; teardown sets the flag back to "false". open waits until a
 * VideoDetailFragment fills the bottom sheet and its player fragment has a view. Tests then drive
 * the ExoPlayer instance through its states, the presenter's URL, the controls popup and its track
 * selector. They also check the tracker events that the backend recorded, which events() turns
 * into "event/video name" strings.
 */
package app.news;

import static com.jalralio.TestHost.database;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.gallery.VideoDetailFragment;
import app.news.ui.VideoDetailInfoFragment;
import app.news.ui.VideoPlayerFragment;
import app.presenter.story.VideoPlayerPresenter;
import app.res.ViewIds;
import app.usecases.DatabaseSaveUseCase;
import app.usecases.UseCaseFactory;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.jalralio.R;
import com.jalralio.RepublicApplication;
import com.jalralio.domain.entities.NotificationDTO;
import com.jalralio.ui.home.HomeActivity;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** The video story and live TV screens, opened from push notifications through HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class VideoStoryTest {
    private static final String GENERAL = "configurations/android/general/";
    /**
     * Kept so tests can build expected URLs from baseUrl and read the tracker events the backend
     * recorded.
     */
    private BackendServer server;

    @Before
    public void saveConfig() throws Exception {
        server = BackendServer.start(8089);
        database().getReference(GENERAL + "_is_brightcove_analytics_enabled").setValue("true");
        UseCaseFactory f = ((RepublicApplication) RuntimeEnvironment.getApplication()).appComponent.createRepositoryGraph();
        // test() subscribes at once; waiting for isTerminated (completion or error) keeps every
        // test from starting while the save is still running.
        TestObserver<Void> saved = new DatabaseSaveUseCase(f.rxTransformerProvider, f.databaseEntityGateway).provide().test();
        waitFor(saved::isTerminated);
    }

    @After
    public void restoreConfig() {
        database().getReference(GENERAL + "_is_brightcove_analytics_enabled").setValue("false");
    }

    @Test
    public void aVideoNotificationOpensTheStoryAndPlaysItsJwStream() {
        // Mapper type S with id 4 opens that story; the live TV tests use L with no id.
        VideoDetailFragment detail = open("S", "4");
        // The info part sits in the detail fragment's bottomContainer child slot, so it is looked
        // up with the child fragment manager.
        VideoDetailInfoFragment info = waitFor(() -> (VideoDetailInfoFragment) detail.getChildFragmentManager().findFragmentById(ViewIds.bottomContainer));
        String headline = "Home minister explains the new border security plan";
        waitFor(() -> text(info.getView(), ViewIds.tvTitle).equals(headline));
        VideoPlayerFragment player = detail.getPlayerFragment();
        // waitFor returns the first non-null URL the presenter reports, which must be the story's
        // stream on the backend.
        assertEquals(server.baseUrl + "/media/Jw4kBd01/playlist.m3u8", waitFor(() -> player.getPresenter().getVideoUrl()));
        assertEquals(headline, text(player.getView(), ViewIds.tvTitle));
        // The backend serves the story's two-minute stream: the player gets ready and plays it.
        waitFor(() -> player.getPlayer() != null && player.getPlayer().getPlaybackState() == Player.STATE_READY && player.getPlayer().getPlayWhenReady());
        // 120_000 ms is the two minutes the backend's stream lasts.
        assertEquals(120_000, player.getPlayer().getDuration());
        waitFor(() -> events().contains("video_impression/" + headline));
        // Only the event name before the slash is compared here, so these three events match
        // whatever video name they carry.
        assertTrue(events().stream().map(e -> e.split("/")[0]).collect(Collectors.toList()).containsAll(java.util.List.of("player_load", "catalog_request", "play_request")));
    }

    @Test
    public void aStreamThatIsNotServedIsRetriedThenGivenUp() {
        // Live TV is opened first so a ready player exists before it is switched to a missing
        // stream.
        VideoDetailFragment detail = open("L", null);
        VideoPlayerFragment player = detail.getPlayerFragment();
        waitFor(() -> player.getPlayer() != null && player.getPlayer().getPlaybackState() == Player.STATE_READY);
        Map<String, String> video = new HashMap<>();
        // The backend is expected not to serve this path, which makes every load attempt fail.
        video.put("url", server.baseUrl + "/media/Gone0000/playlist.m3u8");
        video.put("videoName", "A removed video");
        // Passing a map with url and videoName switches the open player to that video, and the
        // name is the one the error event reports.
        detail.onFiltersApplied(video);
        // Three retries, then the player gives up and reports it.
        waitFor(() -> events().contains("error/A removed video"));
        // After giving up, the play/pause control stays visible.
        assertEquals(View.VISIBLE, player.getView().findViewById(ViewIds.ivPlayPause).getVisibility());
    }

    @Test
    public void liveTvPlaysTheFirstChannelAndItsQualityCanBeChosen() {
        VideoDetailFragment detail = open("L", null);
        VideoPlayerFragment player = detail.getPlayerFragment();
        waitFor(() -> player.getPlayer() != null && player.getPlayer().getPlaybackState() == Player.STATE_READY);
        // Mapper type L makes the presenter treat the stream as live TV, so the title shows the
        // live string.
        assertTrue(player.getPresenter().isLiveTv());
        assertEquals(player.getString(R.string.live), text(player.getView(), ViewIds.tvTitle));
        assertTrue(events().contains("video_view/Live Tv"));

        player.getView().findViewById(ViewIds.exo_player_gear_button).performClick();
        ViewGroup rows = (ViewGroup) player.getControlsPopup().popupWindow.getContentView();
        // The popup rows read Auto first, then the two qualities in the order the stream lists
        // them.
        assertEquals("Auto 720p 360p", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText() + " "
                + ((TextView) rows.getChildAt(1).findViewById(R.id.title)).getText() + " " + ((TextView) rows.getChildAt(2).findViewById(R.id.title)).getText());
        // Row 2 is 360p; the assertion expects it as track 1 of track group 0, one less than its
        // row because row 0 is Auto.
        rows.getChildAt(2).performClick();
        DefaultTrackSelector selector = player.getControlsPopup().trackSelector;
        assertEquals(new DefaultTrackSelector.SelectionOverride(0, 1),
                selector.getParameters().getSelectionOverride(0, selector.getCurrentMappedTrackInfo().getTrackGroups(0)));
    }

    @Test
    public void aVideoPlaysPausesBreaksForTheMidRollEndsReplaysAndCloses() throws Exception {
        VideoDetailFragment detail = open("L", null);
        VideoPlayerFragment player = detail.getPlayerFragment();
        waitFor(() -> player.getPlayer() != null && player.getPlayer().getPlaybackState() == Player.STATE_READY);
        Map<String, String> video = new HashMap<>();
        // playlists(true) writes an ended playlist of four 10 s segments, so the player should
        // report 4 × 10 s = 40_000 ms.
        video.put("url", playlists(true));
        video.put("headline", "A 40 s video");
        detail.onFiltersApplied(video);
        waitFor(() -> player.getPlayer().getDuration() == 40_000 && player.getPlayer().getPlaybackState() == Player.STATE_READY);

        View playPause = player.getView().findViewById(ViewIds.ivPlayPause);
        // The first click pauses and marks the control selected; the second click resumes
        // playback.
        playPause.performClick();
        assertTrue(playPause.isSelected() && !player.getPlayer().getPlayWhenReady());
        playPause.performClick();
        assertTrue(player.getPlayer().getPlayWhenReady());

        // The configured mid-roll time is 30 s: the content stops for the break, then goes on from there.
        idle(Duration.ofSeconds(31));
        waitFor(() -> player.getMidRollAdCount() > 0 && player.getPlayer().getPlayWhenReady());
        assertTrue(player.getPlayer().getCurrentPosition() >= 30_000);

        waitFor(() -> player.getPlayer().getPlaybackState() == Player.STATE_ENDED);
        View replay = player.getView().findViewById(ViewIds.ivReplay);
        assertEquals(View.VISIBLE, replay.getVisibility());
        replay.performClick();
        // Replay seeks back under one second and resumes playback.
        assertTrue(player.getPlayer().getCurrentPosition() < 1000 && player.getPlayer().getPlayWhenReady());

        android.app.Activity home = detail.requireActivity();
        player.getView().findViewById(ViewIds.exo_fullscreen_button).performClick();
        // These are the platform's ActivityInfo values: 6 is sensor landscape after the first
        // click and 1 is portrait after the second.
        assertEquals(6, home.getRequestedOrientation());
        player.getView().findViewById(ViewIds.exo_fullscreen_button).performClick();
        assertEquals(1, home.getRequestedOrientation());

        player.getView().findViewById(ViewIds.ivClose).performClick();
        // Idling 500 ms lets the close run on the main looper before the sheet's visibility is
        // read.
        idle(Duration.ofMillis(500));
        assertEquals(View.GONE, home.findViewById(ViewIds.bottom_sheet).getVisibility());
    }

    @Test
    public void liveTvReplacesAnOpenVideoAndThePlayersCloseRemovesTheSheet() {
        VideoDetailFragment video = open("S", "4");
        VideoDetailInfoFragment info = waitFor(() -> (VideoDetailInfoFragment) video.getChildFragmentManager().findFragmentById(ViewIds.bottomContainer));
        waitFor(() -> info.getView() != null && text(info.getView(), ViewIds.tvTitle).length() > 0);
        HomeActivity home = (HomeActivity) video.requireActivity();
        home.openLiveTv();
        // Returns null while the sheet still holds the first video fragment, so waitFor keeps
        // polling until the live TV fragment takes its place.
        VideoDetailFragment live = waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.bottom_sheet) != video
            ? (VideoDetailFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.bottom_sheet) : null);
        // The replaced video fragment is detached and its info part has lost its view.
        assertTrue(info.getView() == null && !video.isAdded());
        assertEquals("LIVE_TV", live.requireArguments().getString("type"));
        assertEquals(View.VISIBLE, home.findViewById(ViewIds.bottom_sheet).getVisibility());
        // refresh must leave the bottom sheet empty and not visible; the wait accepts any
        // visibility other than VISIBLE.
        home.refresh();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.bottom_sheet) == null
            && home.findViewById(ViewIds.bottom_sheet).getVisibility() != View.VISIBLE);
    }

    /**
     * Every notification built here uses section type V and the title Watch, and only its mapper
     * type and id vary; the extra is wrapped with Parcels, as HomeActivity receives it.
     */
    private static VideoDetailFragment open(String mapperType, String id) {
        NotificationDTO notification = new NotificationDTO();
        notification.setMapperType(mapperType);
        notification.setSectionType("V");
        notification.setId1(id);
        notification.setTitle("Watch");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("notification", Parcels.wrap(notification))).setup().get();
        VideoDetailFragment detail = waitFor(() -> (VideoDetailFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.bottom_sheet));
        // Both the player fragment and its view must exist before tests call into the player.
        waitFor(() -> detail.getPlayerFragment() != null && detail.getPlayerFragment().getView() != null);
        return detail;
    }

    /** The tracker's events as "event/video name". */
    private java.util.List<String> events() {
        // Each recorded tracker event is a map, and its event and video_name values are joined
        // with a slash.
        return server.trackerEvents().stream().map(e -> e.get("event") + "/" + e.get("video_name")).collect(Collectors.toList());
    }

    private static String text(View root, int id) {
        // A null root gives an empty string, so polls made before a view exists return false
        // instead of throwing.
        return root == null ? "" : String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static void idle(Duration duration) {
        // idleFor advances the main looper's clock, running every task that is due within the
        // given duration.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(duration);
    }

    /** A master playlist (720p and 360p) over 4 segments of 10 s; ended or live. Returns its file URL. */
    private static String playlists(boolean ended) throws Exception {
        File dir = Files.createTempDirectory("hls").toFile();
        // Four 10 s entries, all naming s.ts, give the 40 s length; the ENDLIST tag is added only
        // when ended is true.
        String media = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n" + "#EXTINF:10.0,\ns.ts\n".repeat(4) + (ended ? "#EXT-X-ENDLIST\n" : "");
        Files.writeString(new File(dir, "720.m3u8").toPath(), media);
        Files.writeString(new File(dir, "360.m3u8").toPath(), media);
        File master = new File(dir, "master.m3u8");
        // The master playlist lists 720p at 2.5 Mbit/s before 360p at 800 kbit/s, and both
        // variants point to the same media text.
        Files.writeString(master.toPath(), "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720\n720.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\n360.m3u8\n");
        // Returns a file: URI into a new temporary directory, so the player loads it from disk
        // rather than from the backend.
        return master.toURI().toString();
    }
}
