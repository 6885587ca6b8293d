package app.interact;

import static com.jalralio.TestHost.database;
import static com.jalralio.TestHost.launchHome;
import static com.jalralio.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.di.AppComponent;
import app.feedback.FeedbackFragment;
import app.feedback.InteractPagerFragment;
import app.feedback.PollListFragment;
import app.model.paging.PagedPollState;
import app.res.ViewIds;
import app.support.UserSessionStore;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.jalralio.RepublicApplication;
import com.jalralio.domain.entities.NotificationDTO;
import com.jalralio.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The interact pager (polls, feedback), opened as a poll notification opens it, against the backend and database stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class InteractTest {
    /**
     * Set by openInteract; session() reads the app component through it.
     */
    private HomeActivity home;

    private InteractPagerFragment openInteract() {
        // The notification is wrapped with Parceler for the intent extra. Mapper type "P" is what
        // routes home to the interact pager.
        NotificationDTO poll = new NotificationDTO();
        poll.setMapperType("P");
        home = launchHome(new Intent().putExtra("notification", Parcels.wrap(poll)));
        // The nested lookup needs main_content's fragment to host an InteractPagerFragment in its
        // base_container. The ternary yields null until it does, which keeps waitFor polling.
        return waitFor(() -> home.getSupportFragmentManager().findFragmentById(ViewIds.main_content).getChildFragmentManager()
            .findFragmentById(ViewIds.base_container) instanceof InteractPagerFragment
            ? (InteractPagerFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.main_content).getChildFragmentManager()
            .findFragmentById(ViewIds.base_container) : null);
    }

    private UserSessionStore session() {
        // The store comes from the app component's sharedPrefsRef, so the changes made by the
        // tests go to the same instance the screens read.
        return ((AppComponent) RepublicApplication.from(home).appComponent).sharedPrefsRef.get();
    }

    private static PollListFragment polls(InteractPagerFragment pager) {
        // Picks the PollListFragment whose view exists, whose adapter has more than one item and
        // whose RecyclerView has laid out more than one child. That makes row 1 available to
        // findViewByPosition.
        return waitFor(() -> pager.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PollListFragment)
            .map(f -> (PollListFragment) f).filter(f -> f.getView() != null && list(f).getAdapter() != null
                && list(f).getAdapter().getItemCount() > 1 && list(f).getChildCount() > 1).findFirst().orElse(null));
    }

    private static RecyclerView list(PollListFragment f) {
        return f.requireView().findViewById(ViewIds.rvPoll);
    }

    private static String lastPollId(String userId) {
        AtomicReference<Object> value = new AtomicReference<>();
        // Reads users/<id>/last_poll_id once. String.valueOf turns a number or a null value into
        // text, and onCancelled leaves the reference empty, so waitFor keeps polling.
        database().getReference("users/" + userId + "/last_poll_id").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot snapshot) {
                value.set(String.valueOf(snapshot.getValue()));
            }

            @Override public void onCancelled(DatabaseError error) {
            }
        });
        return (String) waitFor(value::get);
    }

    @Test
    public void aPollIsVotedOnWithItsResultBarsThenLeavesTheListAndItsIdIsKept() {
        PollListFragment list = polls(openInteract());
        PagedPollState model = list.getPresenter().getPresentationModel();
        int polls = model.polls.size();
        // The item count is the polls plus one ad row at 0, plus a second ad row at 3 once there
        // are three or more polls. For example, 5 polls give 7 items and 2 polls give 3.
        assertEquals(polls < 3 ? polls + 1 : polls + 2, list(list).getAdapter().getItemCount()); // ad rows at 0 and 3
        // Position 1 is the first poll, since position 0 is an ad row.
        View card = list(list).getLayoutManager().findViewByPosition(1);
        ((RadioButton) ((RadioGroup) card.findViewById(ViewIds.rgOptions)).getChildAt(0)).setChecked(true);
        card.findViewById(ViewIds.tvSubmit).performClick(); // signed out: the sign-up screen opens
        // The first submit happens while signed out, so sign-up is the recorded activity.
        assertEquals("com.jalralio.ui.login.SignUpActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        session().refresh(); // signed in, as sign-up's AuthRepository.saveUserData does
        // The timestamp 77 becomes the user id under which the last voted poll is stored, read
        // back below as users/77.
        session().setTimestamp(77);
        // The id is captured before the second submit, because the voted poll then leaves
        // model.polls.
        int votedPoll = model.polls.get(0).getPollId();
        card.findViewById(ViewIds.tvSubmit).performClick();
        // The result bars show once the card's llParent has children.
        waitFor(() -> ((android.view.ViewGroup) list(list).getLayoutManager().findViewByPosition(1).findViewById(ViewIds.llParent)).getChildCount() > 0);
        assertEquals(String.valueOf(votedPoll), lastPollId("77"));
        // The list shrinks by exactly the one voted poll.
        waitFor(() -> model.polls.size() == polls - 1);
        assertTrue(model.polls.stream().noneMatch(p -> p.getPollId() == votedPoll));
        // The list drops the voted card too: the next poll moves up into its row.
        String next = model.polls.get(0).getPollQuestion();
        waitFor(() -> next.equals(String.valueOf(((android.widget.TextView) list(list).getLayoutManager().findViewByPosition(1)
            .findViewById(ViewIds.tvPollQuestion)).getText())));
    }

    @Test
    public void feedbackIsWrittenWithTheReadersNameAndEmailButEmptyTextIsRefused() throws Exception {
        InteractPagerFragment pager = openInteract();
        // The switch to page 1 of the interact pager, the feedback form, is posted through
        // runOnUiThread.
        home.runOnUiThread(() -> pager.requireView().<ViewPager>findViewById(ViewIds.interactPager).setCurrentItem(1));
        FeedbackFragment form = waitFor(() -> pager.getChildFragmentManager().getFragments().stream()
            .filter(f -> f instanceof FeedbackFragment && f.getView() != null).map(f -> (FeedbackFragment) f).findFirst().orElse(null));
        // Name and e-mail are put into the store before submitting, so the written document
        // carries them.
        session().refresh();
        session().setName("Asha Rao");
        session().setPhone("asha@example.com"); // the store's e-mail slot (email_id)
        form.requireView().findViewById(ViewIds.tv_submit).performClick();
        // Submitting with empty text only shows this toast, and no document is stored.
        assertEquals("Please type your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(documents().isEmpty());

        form.requireView().<EditText>findViewById(ViewIds.et_feedback).setText("More polls on sport, please");
        form.requireView().findViewById(ViewIds.tv_submit).performClick();
        // The success panel shows after the write. The document holds feedback, username and
        // email, with no social_id.
        waitFor(() -> form.requireView().findViewById(ViewIds.ll_feedback_submited).getVisibility() == View.VISIBLE);
        Map<String, Object> doc = documents().values().iterator().next();
        assertEquals("More polls on sport, please", doc.get("feedback"));
        assertEquals("Asha Rao", doc.get("username"));
        assertEquals("asha@example.com", doc.get("email"));
        assertNull(doc.get("social_id"));
    }

    /** The Firestore stand-in's stored documents (it has no read API). */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> documents() throws Exception {
        java.lang.reflect.Field field = FirebaseFirestore.class.getDeclaredField("documents");
        field.setAccessible(true);
        return (Map<String, Map<String, Object>>) field.get(FirebaseFirestore.getInstance());
    }
}
