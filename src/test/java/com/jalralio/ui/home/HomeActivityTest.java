/*
 * Exercises HomeActivity after a full launch through the splash screen. It covers menus loaded
 * from the database, notification intents that lead to a story page or the polls tab, the unread
 * badge fed by pushes, the timed interstitial ad, the offline banner and back handling. A
 * notification reaches the screen either as the launch intent's "notification" extra or through
 * onNewIntent. The content on show is read from the fragment under base_container in the child
 * manager of the main_content fragment. Timed behaviour is driven by idling the main looper for
 * HomeActivity.INTERSTITIAL_DELAY, and waitFor polls until asynchronous loads have landed.
 */
package com.jalralio.ui.home;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.feedback.InteractPagerFragment;
import app.feedback.PollListFragment;
import app.home.HomePagerFragment;
import app.home.NetworkStatusCallback;
import app.res.ViewIds;
import app.story.StoryFragment;

import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.firebase.messaging.RemoteMessage;

import com.jalralio.R;
import com.jalralio.base.LockableBottomSheetBehavior;
import com.jalralio.domain.entities.NotificationDTO;
import com.jalralio.services.RepublicFirebaseMessagingService;

import com.jalralio.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void loadsTheMenusFromTheDatabase() {
        HomeActivity home = TestHost.launchHome(null);
        // waitFor returns the menu list once it is non-null; more than one home item shows the
        // database menus arrived.
        assertTrue(waitFor(() -> home.getPresenter().getPresentationModel().getMenuList()).getHome().getItems().size() > 1);
    }

    @Test
    public void aBreakingNewsNotificationWithoutLinkOpensItsTitlePageOnce() {
        NotificationDTO notification = new NotificationDTO();
        // A breaking-news notification with only a title and no link opens a story page showing
        // that title.
        notification.setMapperType("BR");
        notification.setTitle("Budget passed");
        Intent intent = new Intent().putExtra("notification", Parcels.wrap(notification));
        HomeActivity home = TestHost.launchHome(intent);
        // Only a StoryFragment whose view exists counts, so the wait ends once its layout can be
        // read.
        StoryFragment page = waitFor(() -> (StoryFragment) home.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof StoryFragment && f.getView() != null).findFirst().orElse(null));
        assertEquals("Budget passed", ((TextView) page.requireView().findViewById(ViewIds.tvTitle)).getText().toString());
        // Once handled, the notification is gone from the presentation model, which keeps the page
        // from opening a second time.
        assertEquals(null, home.getPresenter().getPresentationModel().getNotification());
        // "View more stories" goes back to the home screen.
        page.requireView().findViewById(ViewIds.cvViewMoreStories).performClick();
        waitFor(() -> !page.isAdded());
    }

    @Test
    public void aPollNotificationWhileTheAppRunsOpensThePollsAndTheNextNotificationGoesHome() {
        HomeActivity home = TestHost.launchHome(null);
        // Waits for the home pager first, so the switch below starts from the home tab.
        waitFor(() -> baseContent(home) instanceof HomePagerFragment);
        home.onNewIntent(notificationIntent("P"));
        // The cast happens only after the instanceof check; returning null keeps waitFor polling.
        InteractPagerFragment polls = waitFor(() -> baseContent(home) instanceof InteractPagerFragment ? (InteractPagerFragment) baseContent(home) : null);
        // The pager can be found only after the polls fragment has created its view.
        ViewPager pager = waitFor(() -> polls.getView() == null ? null : (ViewPager) polls.requireView().findViewById(ViewIds.interactPager));
        assertEquals(0, pager.getCurrentItem());
        // instantiateItem returns the page at index 0, which must be the poll list.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof PollListFragment);
        // Any later notification resets the menu to the home tab.
        home.onNewIntent(notificationIntent("L"));
        waitFor(() -> baseContent(home) instanceof HomePagerFragment);
    }

    @Test
    public void theBadgeCountsPushesUntilTheNotificationListIsOpened() {
        HomeActivity home = TestHost.launchHome(null);
        TextView badge = waitFor(() -> home.findViewById(ViewIds.tvUnreadCount));
        // A separate service instance posts two poll pushes, ids 31 and 32, and each raises the
        // shared counter that the badge shows.
        RepublicFirebaseMessagingService service = Robolectric.buildService(RepublicFirebaseMessagingService.class).create().get();
        for (String id : new String[]{"31", "32"}) {
            Bundle push = new Bundle();
            for (String[] pair : new String[][]{{"lang", "en"}, {"id", id}, {"mapper_type", "P"}, {"title", "Poll"}}) push.putString(pair[0], pair[1]);
            service.onMessageReceived(new RemoteMessage(push));
        }
        // Both the text "2" and the visibility are awaited, because the badge updates
        // asynchronously.
        waitFor(() -> "2".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        // Opening the notification list hides the badge and sets the shared counter back to 0.
        home.findViewById(ViewIds.flNotification).performClick();
        waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals(0, home.getPresenter().appInfoProvider.getPosition());
    }

    @Test
    public void theConfiguredInterstitialShowsAfterTheHomeTimer() {
        HomeActivity home = TestHost.launchHome(null);
        // No interstitial exists before the delay has passed.
        assertNull(home.getInterstitialAd());
        // Advances the main looper's clock by the home timer so the scheduled ad load starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HomeActivity.INTERSTITIAL_DELAY));
        PublisherInterstitialAd ad = waitFor(home::getInterstitialAd);
        // The ad unit must be the interstitial id from the config provider.
        assertEquals(home.getPresenter().configProvider.getInterstitialAds(), ad.getAdUnitId());
        waitFor(ad::isShowing);
    }

    @Test
    public void noInterstitialShowsWhileTheHomeScreenIsStopped() {
        // pause() and stop() leave the home screen stopped before the timer fires.
        HomeActivity home = TestHost.launch(null).pause().stop().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HomeActivity.INTERSTITIAL_DELAY));
        PublisherInterstitialAd ad = waitFor(home::getInterstitialAd);
        // Runs any remaining posted work, so a pending show would already have happened before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
    }

    private static Intent notificationIntent(String mapperType) {
        // Builds a notification extra that carries only a mapper type, wrapped with Parceler in
        // the form HomeActivity reads.
        NotificationDTO notification = new NotificationDTO();
        notification.setMapperType(mapperType);
        return new Intent().putExtra("notification", Parcels.wrap(notification));
    }

    private static Fragment baseContent(HomeActivity home) {
        // Home content sits two levels deep: the main_content fragment holds base_container in its
        // child manager, and a missing outer fragment makes this call throw.
        return home.getSupportFragmentManager().findFragmentById(ViewIds.main_content).getChildFragmentManager().findFragmentById(ViewIds.base_container);
    }

    @Test
    public void offlineBannerLocksTheSheetUntilBackOnline() {
        HomeActivity home = TestHost.launchHome(null);
        TextView status = home.findViewById(ViewIds.tv_network_status);
        // The callback is made directly on the activity, so network loss and return can be fired
        // by hand with shadow Network objects.
        NetworkStatusCallback callback = new NetworkStatusCallback(home);
        callback.onLost(ShadowNetwork.newInstance(1));
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.you_are_currently_offline), status.getText().toString());
        // While offline, the bottom sheet is locked.
        assertTrue(((LockableBottomSheetBehavior<View>) home.bottomSheetBehavior).getLocked());
        // Keeps the offline peek height for comparison once the network is back.
        int offlinePeek = home.getPeekHeight();

        callback.onAvailable(ShadowNetwork.newInstance(1));
        waitFor(() -> status.getVisibility() == View.GONE);
        assertFalse(((LockableBottomSheetBehavior<View>) home.bottomSheetBehavior).getLocked());
        // Going back online lowers the peek height by exactly the offline extra; for example, a
        // 200 px offline peek with a 40 px extra must become 160 px.
        assertEquals(offlinePeek - (int) home.getResources().getDimension(R.dimen.video_peek_height_on_offline), home.getPeekHeight());
    }

    @Test
    public void backAsksBeforeLeaving() {
        HomeActivity home = TestHost.launchHome(null);
        // Back on the home screen shows the exit confirmation and leaves the activity open until
        // it is answered.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_app_message),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backFromAnOpenedPageReturnsHomeWithoutTheExitDialog() {
        HomeActivity home = TestHost.launchHome(null);
        // showTitle opens a story page for the given title, the same page a breaking-news
        // notification without a link opens.
        home.showTitle("Budget passed");
        StoryFragment page = waitFor(() -> (StoryFragment) home.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof StoryFragment && f.getView() != null).findFirst().orElse(null));
        // Back on an opened page closes the page and shows no exit dialog.
        home.onBackPressed();
        waitFor(() -> !page.isAdded());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
