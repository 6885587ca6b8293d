/*
 * These Robolectric tests run on a 360 by 800 dp screen. Each one starts the local backend,
 * launches the app from SplashActivity and then swaps a fragment into HomeActivity's main content.
 * The first test checks that the shows list leads to a channel page with its episodes. The second
 * checks the must-watch list, its share button and its refresh. Loading is asynchronous, so the
 * helpers poll with waitFor instead of reading views right away.
 */
package app.channel;

import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.state.channel.RecoListState;

import com.jalralio.ui.SplashActivity;
import com.jalralio.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import stub.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShowsTest {
    private HomeActivity home;

    @Before
    public void openHome() {
        // The server is started before any activity is built, so the requests the app makes at
        // launch find something listening.
        BackendServer.start(8089);
        ShadowBuild.setFingerprint("generic/sdk_gphone/generic");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // waitFor polls until the splash has started its next activity, and that intent, extras
        // included, is then used to build HomeActivity the way a real launch would.
        Intent start = waitFor(() -> shadowOf(splash).getNextStartedActivity());
        home = Robolectric.buildActivity(HomeActivity.class, start).setup().get();
    }

    private <F extends Fragment> F show(F fragment) {
        // commitNow runs the transaction synchronously, so the fragment's view exists as soon as
        // show returns and callers can use requireView at once.
        home.getSupportFragmentManager().beginTransaction().replace(ViewIds.main_content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so waitFor
        // keeps polling until the row is bound.
        return waitFor(() -> list.findViewHolderForAdapterPosition(position));
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsListsTheChannelsAndAChannelOpensItsPage() {
        ShowsFragment shows = show(ShowsFragment.newInstance("shows"));
        RecyclerView list = shows.requireView().findViewById(ViewIds.rvShows);
        // ad, hero shows, channel 1, ad, channels 2 and 3
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // By the row order noted above, position 2 is the first channel, after the ad and the hero
        // row.
        RecyclerView.ViewHolder channel = row(list, 2);
        assertEquals("Nation at Nine", text(channel, ViewIds.tvHeadline));

        channel.itemView.performClick();
        // The click commits its fragment transaction on the main looper, so the looper is idled
        // before the container is queried.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment opened = home.getSupportFragmentManager().findFragmentById(ViewIds.main_content);
        assertTrue("the host opens the channel's page", opened instanceof ChannelDetailsFragment);
        ChannelDetailsFragment page = (ChannelDetailsFragment) opened;
        TextView header = page.requireView().findViewById(ViewIds.tvHeader);
        waitFor(() -> header.getText().length() > 0);
        assertEquals("Nation at Nine", header.getText().toString());
        RecyclerView episodes = page.requireView().findViewById(ViewIds.rvChannel);
        // the newest episode on top, the two others in the row below it
        assertEquals("Nation at Nine", text(row(episodes, 0), ViewIds.tvMainShowHeadline));
        // The second row of the page holds its own nested RecyclerView for the older episodes.
        RecyclerView others = row(episodes, 1).itemView.findViewById(ViewIds.rvEpisodes);
        assertEquals(2, others.getAdapter().getItemCount());
    }

    @Test
    public void mustWatchListsTheTrendingVideosSharesOneAndRefreshes() {
        MustWatchFragment videos = new MustWatchFragment();
        videos.setArguments(new Bundle());
        show(videos);
        RecyclerView list = videos.requireView().findViewById(ViewIds.rvVideos);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        RecyclerView.ViewHolder first = row(list, 0);
        // The expected values come from the presenter's own model, so the assertions do not depend
        // on what the fixture data contains.
        RecoListState state = (RecoListState) MustWatchFragment.presenterOf(videos).getPresentationModel();
        assertEquals(state.recos.get(0).getTitle(), text(first, ViewIds.tvHeadline));

        first.itemView.findViewById(ViewIds.ivShare).performClick();
        // The share button starts a chooser, and the send intent inside it, under EXTRA_INTENT, is
        // what carries the text.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(state.recos.get(0).getCompleteSlug(), send.getStringExtra(Intent.EXTRA_TEXT));

        // This records the list size before the refresh so the size afterwards can be compared
        // with it.
        int firstPage = state.recos.size();
        new RefreshListener2(videos).onRefresh();
        // hasMore turning false marks the end of the reload started by onRefresh.
        waitFor(() -> !state.hasMore);
        assertEquals(1, state.position);
        // Position 1 and an unchanged size mean the refresh loaded the first page again instead of
        // adding a page. For example, 10 items before the refresh stay 10 after it, not 20.
        assertEquals(firstPage, state.recos.size());
    }
}
