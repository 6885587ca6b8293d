/*
 * The setup builds a NotificationDTO for gallery 3 and passes it to HomeActivity as a Parcelable
 * extra. It then waits for the GalleryDetailFragment and for all five rows to be bound. The tests
 * check the image counters and captions, the three ad units, the share intent, and a poll vote.
 * That vote is made while signed out and is sent once StorySuccessRef receives the story again.
 * Every field set in the setup is read by the tests through the gallery and rows fields.
 */
package app.gallery;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent;
import app.res.ViewIds;
import app.story.detail.presenter.StoryDetailPresenter;
import app.story.detail.presenter.StorySuccessRef;

import com.google.android.gms.ads.BaseAdView;
import com.jalralio.RepublicApplication;
import com.jalralio.domain.entities.NotificationDTO;
import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import stub.backend.BackendServer;

/** A gallery story opened from a push notification, as HomeActivity routes it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryStoryTest {
    private HomeActivity home;
    private GalleryDetailFragment gallery;
    private RecyclerView rows;

    @Before
    public void openGalleryThreeFromANotification() {
        BackendServer.start(8089);
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        NotificationDTO notification = new NotificationDTO();
        notification.setMapperType("S");
        notification.setSectionType("G");
        notification.setId1("3");
        notification.setTitle("In pictures");
        // The notification is added to the splash's own intent, so HomeActivity receives what the
        // splash passed on as well as the notification, wrapped by Parceler because extras must be
        // Parcelable.
        home = Robolectric.buildActivity(HomeActivity.class, intent.putExtra("notification", Parcels.wrap(notification))).setup().get();
        gallery = waitFor(() -> find(home.getSupportFragmentManager()));
        rows = gallery.requireView().findViewById(ViewIds.rvGallery);
        // The test waits for row 4 to be bound as well as for the count, because the adapter can
        // report five items before the last row is laid out.
        waitFor(() -> rows.getAdapter().getItemCount() == 5 && row(4) != null);
    }

    /** The reader leaves the story: its view goes, and with it the subscription to the process-wide RxBus, which
     *  would otherwise answer the "Gallery" that a later test's sign-up posts. */
    @After
    public void leaveTheStory() {
        // commitNow finishes the removal before the test ends, so the subscription is gone before
        // the next test starts.
        home.getSupportFragmentManager().beginTransaction().remove(gallery).commitNow();
    }

    private static GalleryDetailFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments())
            if (fragment instanceof GalleryDetailFragment && fragment.getView() != null) return (GalleryDetailFragment) fragment;
        return null;
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // A row that is not bound gives null instead of throwing, so callers can poll it with
        // waitFor.
        return holder == null ? null : holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String adUnit(View parent, int containerId) {
        return ((BaseAdView) ((ViewGroup) parent.findViewById(containerId)).getChildAt(1)).getAdUnitId();
    }

    @Test
    public void showsTheImagesWithCountersAndTheAdsTheDatabaseNames() {
        assertEquals("In pictures: the first day of the monsoon session", text(gallery.requireView(), ViewIds.tvTitle));
        // The counters number only the image rows. Row 0 shows 1/3 and row 4 shows 3/3, so row 1
        // is 2/3.
        assertEquals("1/3", text(row(0), ViewIds.tvCount));
        assertEquals("3/3", text(row(4), ViewIds.tvCount)); // rows 2 and 3 are the ad and the poll
        // The caption is loaded into the row's WebView as data with a base URL, so the shadow's
        // last loaded data is compared with the text.
        assertEquals("Members arrive for the opening day",
            shadowOf((android.webkit.WebView) row(0).findViewById(ViewIds.web_view_gallery)).getLastLoadDataWithBaseURL().data);
        // The three ad slots ask for three different units. Two live in the fragment's own
        // containers and the third sits in row 2.
        assertEquals("/6499/example/banner/gallery_1", waitFor(() -> adUnit(gallery.requireView(), ViewIds.llParentAd)));
        assertEquals("/6499/example/banner/gallery_2", waitFor(() -> adUnit(gallery.requireView(), ViewIds.llParentAd2)));
        // The test waits until row 2's container has its second child before adapter code reads
        // child 1.
        waitFor(() -> ((ViewGroup) row(2).findViewById(ViewIds.llParentAd)).getChildCount() == 2);
        assertEquals("/6499/example/banner/gallery_3", adUnit(row(2), ViewIds.llParentAd));
    }

    @Test
    public void shareOffersTheGallerysTitleAndLink() {
        gallery.requireView().findViewById(ViewIds.ivShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(gallery.getPresenter().getPresentationModel().stories.getUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("In pictures: the first day of the monsoon session", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** The story's own poll (four options) fills the card below the ad. */
    private void pollOnTheCard() {
        // The fourth option becoming visible means the whole poll has been filled into row 3.
        waitFor(() -> row(3).findViewById(ViewIds.tvPollOption4).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSignedOutVoteOpensSignUpAndIsSentOnceSignedIn() {
        StoryDetailPresenter presenter = gallery.getPresenter();
        pollOnTheCard();
        assertEquals("What should the monsoon session take up first?", text(row(3), ViewIds.tvPoll));
        assertEquals("Flood relief", text(row(3), ViewIds.tvPollOption4));

        // The fourth option is clicked while signed out, which starts sign-up and leaves the
        // choice pending as index 3, so the options are counted from zero.
        row(3).findViewById(ViewIds.tvPollOption4).performClick();
        Intent signUp = shadowOf(home).getNextStartedActivity();
        assertEquals("com.jalralio.ui.login.SignUpActivity", signUp.getComponent().getClassName());
        assertEquals("Gallery", signUp.getStringExtra("isWriteToEditor"));
        assertEquals(3, presenter.pendingPollOption);

        // Signed in, the sign-up screen posts "Gallery" and the reloaded story reaches StorySuccessRef,
        // which sends the vote that waited.
        ((AppComponent) RepublicApplication.from(home).appComponent).sharedPrefsRef.get().refresh();
        // Calling StorySuccessRef with the story that is already loaded takes the place of the
        // reload. It sends the waiting vote and sets pendingPollOption back to -1, which means no
        // vote is waiting.
        new StorySuccessRef(presenter).invoke(presenter.getPresentationModel().stories);
        assertEquals(-1, presenter.pendingPollOption);
        waitFor(() -> ((LinearLayout) row(3).findViewById(ViewIds.llPollResult)).getChildCount() == 4);
        LinearLayout bars = row(3).findViewById(ViewIds.llPollResult);
        // Once the result bars are shown, the option buttons are hidden.
        assertEquals(View.GONE, row(3).findViewById(ViewIds.tvPollOption4).getVisibility());
        // The fourth bar follows the same width rule as the other three.
        float share = presenter.getVotePercentage(3);
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The expected width is the screen width in pixels times the share divided by 100, minus
        // 90 when the share is above 50 and minus 30 otherwise, truncated to an int. For example,
        // a 480-pixel screen with a 25 percent share gives 120 minus 30, which is 90, and a 60
        // percent share gives 288 minus 90, which is 198.
        assertEquals((int) (width * share / 100 - (share > 50 ? 90 : 30)), ((TextView) bars.getChildAt(3)).getMinWidth());
    }
}
