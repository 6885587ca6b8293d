/*
 * Runs the user-side use cases against the backend that the inherited DataLayer set-up provides.
 * The tests cover listing polls and voting, storing and reading a user's poll value, social
 * sign-up, and the notification list. Each test builds a use case, passes its provided stream to
 * the inherited get or run helper, and checks either the returned entity or what sign-up left in
 * shared preferences and auth storage. The vote test sets user "1002" back to 38 at its end, so
 * the shared backend data is left at that value.
 */
package app.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.PrefsConfigProvider;
import app.usecase.notifications.FetchNotificationsUseCase;
import app.usecase.poll.*;
import app.usecase.user.*;
import app.usecases.*;

import com.jalralio.domain.entities.*;

import org.junit.Test;

public class UserTest extends DataLayer {

    /**
     * Fetches the poll list with the given limit; the other two arguments are the same for every
     * caller.
     */
    private PollListWrapper polls(int limit) {
        return get(new FetchPollListUseCase(rx, f.pollEntityGateway, limit, 1, "0").provide());
    }

    /**
     * Submits optionId as the vote on pollId and returns the poll as the use case sends it back,
     * so callers can read the new counts and the selected flag.
     */
    private Poll vote(int pollId, int optionId) {
        return get(new SubmitPollOptionUseCase(rx, f.pollEntityGateway, pollId, new PollOptionSubmit(optionId)).provide());
    }

    @Test
    public void databaseConfigIsSaved() {
        PrefsConfigProvider config = app.appComponent.cacheRef.get();
        assertEquals("http://127.0.0.1:8089/api/", config.getApiUrl());
        assertEquals("6000000000001", config.getBrightcoveAccountId());
    }

    @Test
    public void pollListVoteAndLastVotedPoll() {
        PollListWrapper page = polls(4);
        assertEquals("Will the climate talks end with a bigger fund?", page.polls.get(0).pollQuestion);
        assertFalse(page.meta.getLastPage());
        // The vote below goes to poll 45, but the count is read from the first listed poll, so
        // this test relies on poll 45 being listed first.
        long before = page.polls.get(0).pollOptions.get(1).voteCount;
        PollOptions no = vote(45, 452).pollOptions.get(1);
        // Option index 1 is option 452, and the returned poll carries its new count: one more than
        // the count read before the vote.
        assertEquals(before + 1, no.voteCount);
        assertTrue(no.selected);
        // Stores 45 for user "1002"; FetchUserIdUseCase then reads it back as the string "45".
        run(new SetUserTimestampUseCase(rx, f.databaseEntityGateway, "1002", 45).provide());
        assertEquals("45", get(new FetchUserIdUseCase(rx, f.databaseEntityGateway, "1002").provide()));
        // Sets the value to 38 afterwards, which leaves the backend's record for this user at that
        // value for other tests.
        run(new SetUserTimestampUseCase(rx, f.databaseEntityGateway, "1002", 38).provide());
    }

    @Test
    public void googleSignUpSavesTheTokenThatLaterCallsCarry() {
        GoogleSignUpRequest request = new GoogleSignUpRequest();
        request.setSocialId("g-110045");
        request.setEmail("priya.sharma@example.com");
        request.setName("Priya Sharma");
        // Sign-up returns user 1001. As the next asserts show, it also writes the user id to the
        // timestamp field and the email to the user-id field of shared preferences.
        assertEquals(1001, get(new GoogleSignUpUseCase(rx, f.authEntityGateway, request).provide()).userInfo.userId);
        assertEquals(1001, app.appComponent.sharedPrefsRef.get().getTimestamp());
        assertEquals("priya.sharma@example.com", app.appComponent.sharedPrefsRef.get().getUserId());
        // Only a non-empty token is required; its value comes from the backend.
        assertFalse(app.appComponent.authStorageRef.get().preferences.getString("apiToken", "").isEmpty());
        // Poll 43 must be the second of two listed polls, with option 432 at index 1, for the
        // check below to find this vote.
        vote(43, 432);
        assertTrue(polls(2).polls.get(1).pollOptions.get(1).selected); // the server knew the voter by the Authorization header
    }

    @Test
    public void facebookSignUpCreatesAndRemembersANewUser() {
        // Built from an access token and a social id; the user the backend returns then has its id
        // stored as the timestamp.
        FacebookSignUpRequest request = new FacebookSignUpRequest("fb-access", "fb-900001");
        request.setName("Anil Kumar");
        request.setEmail("anil.kumar@example.com");
        UserProfileInfo user = get(new FacebookSignUpUseCase(rx, f.authEntityGateway, request).provide()).userInfo;
        assertEquals(user.userId, app.appComponent.sharedPrefsRef.get().getTimestamp());
        assertEquals("Anil Kumar", app.appComponent.sharedPrefsRef.get().getName());
    }

    @Test
    public void notificationsWithTheClickableRule() {
        NotificationWrapper hub = get(new FetchNotificationsUseCase(rx, f.notificationEntityGateway).provide());
        // Seven entries come back: index 0 is a story that can be opened and index 1 is a poll
        // that cannot.
        assertEquals(7, hub.notifications.size());
        assertEquals("Breaking: Parliament passes the new data protection bill", hub.notifications.get(0).title);
        assertTrue(hub.notifications.get(0).clickable);
        assertFalse(hub.notifications.get(1).clickable); // a poll
    }
}
