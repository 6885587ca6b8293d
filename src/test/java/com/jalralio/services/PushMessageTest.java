/*
 * Feeds data messages straight into RepublicFirebaseMessagingService.onMessageReceived and reads
 * what it posts to the notification manager. A message's "id" becomes the notification id, and its
 * "mapper_type" picks the channel and the target. A story goes to channel "2" and opens
 * HomeActivity with the story's fields, and a poll goes to channel "3". A message in another
 * language posts nothing, "CLR" removes the earlier notification, and breaking news is not posted
 * while a screen is resumed. An image link gives a big-picture notification, or big text when the
 * download fails.
 */
package com.jalralio.services;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import app.di.AppComponent;
import app.ui.base.PresenterActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.jalralio.RepublicApplication;
import com.jalralio.domain.entities.NotificationDTO;
import com.jalralio.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessageTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own service.
     */
    private final RepublicFirebaseMessagingService service =
        Robolectric.buildService(RepublicFirebaseMessagingService.class).create().get();
    private final NotificationManager manager = service.getSystemService(NotificationManager.class);

    @After
    public void notResumed() {
        // PresenterActivity.resumed is static, so resetting it keeps one test's resumed flag from
        // leaking into the next.
        PresenterActivity.resumed = false;
    }

    private void receive(String... pairs) {
        Bundle bundle = new Bundle();
        // Arguments alternate key and value; an odd count would read past the end of the array and
        // throw.
        for (int i = 0; i < pairs.length; i += 2) bundle.putString(pairs[i], pairs[i + 1]);
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    private Notification posted(int id) {
        return shadowOf(manager).getNotification(id);
    }

    @Test
    public void storyMessageBecomesANotificationThatOpensHome() {
        // The story field holds JSON whose story_id and section_type end up on the NotificationDTO
        // that a tap opens.
        receive("lang", "en", "id", "7", "mapper_type", "S", "title", "Budget", "body", "Passed today",
            "story", "{\"story_id\":\"12\",\"section_type\":\"G\"}");
        Notification notification = posted(7);
        assertEquals("Budget", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("2", notification.getChannelId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        NotificationDTO dto = Parcels.unwrap(open.getParcelableExtra("notification"));
        assertEquals("12", dto.getId1());
        assertEquals("G", dto.getSectionType());
        AppComponent graph = RepublicApplication.from(service).appComponent;
        // The story push also raises the shared unread counter, here from 0 to 1.
        assertEquals(1, graph.cacheProviderRef.get().getPosition());
    }

    @Test
    public void otherLanguageClearAndBreakingNewsInFrontAreNotShown() {
        receive("lang", "hi", "id", "8", "mapper_type", "P", "title", "Poll");
        // A message for "hi" posts nothing, because the app runs in English in these tests.
        assertNull(posted(8));
        receive("lang", "en", "id", "8", "mapper_type", "P", "title", "Poll");
        assertEquals("3", posted(8).getChannelId());
        // "CLR" with the same id 8 removes the poll notification posted just before.
        receive("lang", "en", "id", "8", "mapper_type", "CLR");
        assertNull(posted(8));
        PresenterActivity.resumed = true;
        // While a screen is resumed, breaking news is not posted as a notification.
        receive("lang", "en", "id", "9", "mapper_type", "BR", "title", "Breaking", "url", "");
        assertNull(posted(9));
    }

    @Test
    public void imageMessageShowsThePictureOrFallsBackToPlainText() {
        // The image download needs the local backend on 8089, the port the image link uses.
        BackendServer.start(8089);
        receive("lang", "en", "id", "10", "mapper_type", "SH", "title", "Show", "show", "{\"show_id\":\"3\"}",
            "image", "http://127.0.0.1:8089/storage/shows/asha-rao.jpg");
        // The image is fetched off the main thread, so the test waits for the notification to
        // appear.
        Notification picture = waitFor(() -> posted(10));
        assertEquals(Notification.BigPictureStyle.class.getName(), picture.extras.getString("android.template"));
        // The link to port 9 is expected to fail, so this notification falls back to big text and
        // keeps its title.
        receive("lang", "en", "id", "11", "mapper_type", "C", "title", "Channel", "channel", "{\"channel_id\":\"4\"}",
            "image", "http://127.0.0.1:9/none.png");
        Notification plain = waitFor(() -> posted(11));
        assertEquals(Notification.BigTextStyle.class.getName(), plain.extras.getString("android.template"));
        assertEquals("Channel", plain.extras.getString(Notification.EXTRA_TITLE));
    }
}
