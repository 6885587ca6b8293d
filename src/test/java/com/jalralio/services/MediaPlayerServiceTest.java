/*
 * Drives MediaPlayerService under Robolectric through a full notification cycle. It starts the
 * service on a local playlist file and checks notification 1 on channel "1" with PAUSE and STOP
 * buttons. It then checks that the first button swaps between PAUSE and PLAY on each tap, and that
 * STOP makes the service stop itself. A tap is simulated by taking the saved intent out of a
 * button's pending intent and sending it as a new start command, so the service's own command
 * handling runs.
 */
package com.jalralio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {

    /** Delivers the intent a notification button holds, as the system does on a tap. */
    private static void tap(ServiceController<MediaPlayerService> controller, Notification.Action action) {
        // The intent must target this service; if not, the component check fails before any
        // command is sent.
        Intent intent = shadowOf(action.actionIntent).getSavedIntent();
        assertEquals(MediaPlayerService.class.getName(), intent.getComponent().getClassName());
        // Start id 2 follows the first command's id 1.
        controller.withIntent(intent).startCommand(0, 2);
    }

    @Test
    public void streamPlaysWithAPlayPauseNotificationWhoseButtonsWork() throws Exception {
        File stream = File.createTempFile("stream", ".m3u8");
        // A minimal HLS playlist with one 10-second segment and an end marker, so the stream has a
        // fixed end.
        Files.write(stream.toPath(), "#EXTM3U\n#EXTINF:10.0,\na.ts\n#EXT-X-ENDLIST\n".getBytes());
        Intent start = new Intent().putExtra("stream", stream.toURI().toString());
        ServiceController<MediaPlayerService> controller =
            Robolectric.buildService(MediaPlayerService.class, start).create().startCommand(0, 1);
        NotificationManager manager = controller.get().getSystemService(NotificationManager.class);

        Notification playing = shadowOf(manager).getNotification(1);
        assertEquals("1", playing.getChannelId());
        assertEquals("PAUSE", playing.actions[0].title);
        assertEquals("STOP", playing.actions[1].title);

        tap(controller, playing.actions[0]);
        Notification paused = shadowOf(manager).getNotification(1);
        assertEquals("PLAY", paused.actions[0].title);

        tap(controller, paused.actions[0]);
        assertEquals("PAUSE", shadowOf(manager).getNotification(1).actions[0].title);

        // After STOP the service has called stopSelf; destroying it must then remove notification
        // 1.
        tap(controller, paused.actions[1]);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
        assertNull(shadowOf(manager).getNotification(1));
    }
}
