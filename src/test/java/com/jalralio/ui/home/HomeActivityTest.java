package com.jalralio.ui.home;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.home.NetworkStatusCallback;
import app.res.ViewIds;

import com.jalralio.R;
import com.jalralio.base.LockableBottomSheetBehavior;
import com.jalralio.domain.entities.NotificationDTO;

import com.jalralio.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void loadsTheMenusFromTheDatabase() {
        HomeActivity home = TestHost.launchHome(null);
        assertTrue(waitFor(() -> home.getPresenter().getPresentationModel().getMenuList()).getHome().getItems().size() > 1);
    }

    @Test
    public void aBreakingNewsNotificationWithoutLinkShowsItsTitleOnce() {
        NotificationDTO notification = new NotificationDTO();
        notification.setMapperType("BR");
        notification.setTitle("Budget passed");
        Intent intent = new Intent().putExtra("notification", Parcels.wrap(notification));
        HomeActivity home = TestHost.launchHome(intent);
        waitFor(() -> ShadowToast.getTextOfLatestToast());
        assertEquals("Budget passed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, home.getPresenter().getPresentationModel().getNotification());
    }

    @Test
    public void offlineBannerLocksTheSheetUntilBackOnline() {
        HomeActivity home = TestHost.launchHome(null);
        TextView status = home.findViewById(ViewIds.tv_network_status);
        NetworkStatusCallback callback = new NetworkStatusCallback(home);
        callback.onLost(ShadowNetwork.newInstance(1));
        waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.you_are_currently_offline), status.getText().toString());
        assertTrue(((LockableBottomSheetBehavior<View>) home.bottomSheetBehavior).getLocked());
        int offlinePeek = home.getPeekHeight();

        callback.onAvailable(ShadowNetwork.newInstance(1));
        waitFor(() -> status.getVisibility() == View.GONE);
        assertFalse(((LockableBottomSheetBehavior<View>) home.bottomSheetBehavior).getLocked());
        assertEquals(offlinePeek - (int) home.getResources().getDimension(R.dimen.video_peek_height_on_offline), home.getPeekHeight());
    }

    @Test
    public void backAsksBeforeLeaving() {
        HomeActivity home = TestHost.launchHome(null);
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_app_message),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(home.isFinishing());
    }
}
