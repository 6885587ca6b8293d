/*
 * Checks the video side of the data layer against the local backend. It covers the show home and
 * channel pages, show and debate detail, paged previous debates, the recommendation list with its
 * token renewal, and a video event reaching the tracker endpoint. Each test runs a single or use
 * case through the inherited get or run helper and compares fields of the returned entities with
 * the backend's data.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.os.Build;

import app.common.RecoInfoPrefs;
import app.data.network.DeviceInfoRepository;
import app.reco.RecoListSingle;
import app.showcache.*;
import app.usecase.debate.*;
import app.usecases.SendVideoEventFactory;

import com.jalralio.domain.entities.*;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class VideoTest extends DataLayer {

    @Test
    public void heroShowsChannelAndShowsShowDetail() {
        // One call returns hero shows and channels together; hero 0 must be show 204.
        HeroShowsChannelWrapper home = get(new HeroShowsSingle(rx, f.showEntityGateway).provide());
        assertEquals(204, home.getHero().get(0).getShowId());
        assertEquals("Nation at Nine", home.getChannels().get(0).getName());
        // Channel 2 returns its own channel entity plus its shows; the check reads the show at
        // index 1.
        ShowsWrapper sports = get(new ChannelAndShowsSingle(rx, f.showEntityGateway, 2).provide());
        assertEquals("Sports Tonight", sports.getChannel().getName());
        assertEquals("The new sprint king", sports.getShows().get(1).getHeadline());
        VideoDetailDto show = get(new ShowDetailSingle(rx, f.showEntityGateway, 203).provide());
        assertEquals("Who pays for climate change?", show.getHeadline());
    }

    @Test
    public void debateDetailAndPreviousDebates() {
        VideoDetailDto debate = get(new FetchDebateDetailUseCase(rx, f.debateEntityGateway, 303).provide());
        assertEquals(303, debate.getId());
        assertEquals("Can cities cope with the monsoon?", debate.getHeadline());
        // With arguments 2 and 1 the returned page holds at least two debates and is not the last
        // one.
        DebateMetaWrapper previous = get(new FetchPreviousDebatesUseCase(rx, f.debateEntityGateway, 2, 1).provide());
        assertEquals("DataLawDebate", previous.getTheDebates().get(1).getHashTag());
        assertFalse(previous.getMeta().getLastPage());
    }

    @Test
    public void recoAuthenticatesOpensASessionAndListsPopularVideos() {
        // The first call signs in and opens a session, and these are stored in RecoInfoPrefs as
        // the token and the last key, which must differ.
        List<RecoSingleModel> popular = get(new RecoListSingle(rx, f.recoEntityGateway, 1).provide());
        assertEquals("Highlights: record opening stand in the final Test", popular.get(0).getTitle());
        RecoInfoPrefs prefs = app.appComponent.storyRepoRef.get();
        assertNotEquals(prefs.getToken(), prefs.getLastKey());
        String token = prefs.getToken(), session = prefs.getLastKey();
        prefs.setTimestamp(0); // the token expired: the app signs in again and keeps its session
        // After the renewal the list must equal the first one, so callers never see the sign-in
        // being redone.
        assertEquals(popular, get(new RecoListSingle(rx, f.recoEntityGateway, 1).provide()));
        // A new token with an unchanged session key shows that only the sign-in was repeated.
        assertNotEquals(token, prefs.getToken());
        assertEquals(session, prefs.getLastKey());
    }

    @Test
    public void videoEventReachesTheTracker() {
        // Built from the app graph's config, HTTP provider and Gson, so the event goes through the
        // same network set-up as the app's own calls.
        DeviceInfoRepository repository = new DeviceInfoRepository(app.appComponent.configRef.get(),
                app.appComponent.httpProviderRef.get(), app.appComponent.gsonRef.get());
        String account = app.appComponent.cacheRef.get().getBrightcoveAccountId();
        run(new SendVideoEventFactory(rx, repository).sendVideoEvent("video_view", account, "JwSh0201", "The data bill decoded").provide());
        List<Map<String, String>> events = server.trackerEvents();
        // Only the latest recorded event is checked, because earlier tests may have sent others to
        // the same tracker.
        Map<String, String> hit = events.get(events.size() - 1);
        assertEquals("video_view", hit.get("event"));
        assertEquals("The data bill decoded", hit.get("video_name"));
        // The OS-version field must carry the platform release that Robolectric reports.
        assertEquals(Build.VERSION.RELEASE, hit.get("device_os_version"));
    }
}
