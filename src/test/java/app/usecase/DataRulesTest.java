/*
 * Checks data-layer rules shared across gateways: answers cached while online come back offline,
 * server errors become AppException with the server's message, and paging metadata marks the last
 * page.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import app.errors.AppException;
import app.showcache.*;
import app.usecase.debate.FetchPreviousDebatesUseCase;

import com.jalralio.domain.entities.*;

import org.junit.Test;

import stub.backend.BackendServer;

public class DataRulesTest extends DataLayer {

    @Test
    public void offlineCachedAnswersComeBack() {
        // Online fetches of the hero shows and of channels 1 and 3 fill the cache for the offline
        // part below.
        HeroShowsChannelWrapper online = get(new HeroShowsSingle(rx, f.showEntityGateway).provide());
        get(new ChannelAndShowsSingle(rx, f.showEntityGateway, 1).provide());
        get(new ChannelAndShowsSingle(rx, f.showEntityGateway, 3).provide());
        // Stopping the stub and clearing the active network leaves the app fully offline.
        server.stop();
        try {
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            // Debates were never fetched before, so offline they fail with an IOException.
            assertTrue(error(new FetchPreviousDebatesUseCase(rx, f.debateEntityGateway, 2, 1).provide()) instanceof java.io.IOException);
            // The hero shows come back equal to the online answer.
            assertEquals(online, get(new HeroShowsSingle(rx, f.showEntityGateway).provide()));
            ShowsWrapper nation = get(new ChannelAndShowsSingle(rx, f.showEntityGateway, 1).provide());
            assertEquals("Nation at Nine", nation.getChannel().getName());
        } finally {
            // Restarted even when an assertion fails, so the port serves later tests.
            BackendServer.start(8089);
        }
    }

    @Test
    public void serverErrorBecomesAppExceptionWithItsMessage() {
        // Show id 999 makes the stub answer with an error whose message becomes the exception's
        // message.
        Throwable e = error(new ShowDetailSingle(rx, f.showEntityGateway, 999).provide());
        assertTrue(e instanceof AppException);
        assertEquals("Unknown show id 999", e.getMessage());
    }

    @Test
    public void pagingMetaMarksTheLastPage() {
        StoryListWrapper first = get(f.storyListUseCase(12, 2, 1, 0).provide());
        assertFalse(first.lastPage);
        // The next page is requested with the id of the first page's second story as the last
        // argument.
        StoryListWrapper next = get(f.storyListUseCase(12, 2, 1, first.stories.get(1).getId()).provide());
        assertEquals("Ceasefire talks resume after week-long pause", next.stories.get(0).getHeadline());
        assertTrue(next.lastPage);
        // Page 3 of debates, asked for two at a time, carries lastPage in its meta.
        assertTrue(get(new FetchPreviousDebatesUseCase(rx, f.debateEntityGateway, 2, 3).provide()).getMeta().getLastPage());
    }
}
