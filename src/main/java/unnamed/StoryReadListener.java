/*
 * Handles clicks on a LoungeFragment2 by id. Ids 0 and 1 run the same steps. First, if a story
 * with a URL is loaded, they log a tracking event. Then, if a bottom sheet behavior exists, they
 * pass it 3 through c. Id 2 passes the ad container to vl2.b. Any other id throws a
 * NullPointerException.
 */
package unnamed;

import a.f.b.d.h.a.vl2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import app.common.AnalyticsTracker;
import app.state.lounge.LoungeStoriesState;
import app.lounge.LoungeFragment2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jalralio.domain.entities.Stories;

public final class StoryReadListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public StoryReadListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String url;
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                Stories stories = ((LoungeStoriesState) LoungeFragment2.getPresenter((LoungeFragment2) this.target).getPresentationModel()).stories;
                // Tracking needs both a story and a non-null URL. Without them, tracking is
                // skipped, but the bottom sheet step still runs.
                if (!(stories == null || (url = stories.getUrl()) == null)) {
                    AnalyticsTracker analyticsTracker = ((LoungeFragment2) this.target).appTracker;
                    if (analyticsTracker != null) {
                        StringBuilder sb = new StringBuilder();
                        // The event name joins "Lounge-" and the headline; for example, the
                        // headline "Budget" gives "Lounge-Budget".
                        sb.append("Lounge-");
                        Stories stories2 = ((LoungeStoriesState) LoungeFragment2.getPresenter((LoungeFragment2) this.target).getPresentationModel()).stories;
                        sb.append(stories2 != null ? stories2.getHeadline() : null);
                        // Logged with the action "Read Story Click" and the story URL as the third
                        // argument.
                        analyticsTracker.trackEvent(sb.toString(), "Read Story Click", url);
                    }
                }
                // Runs whether or not tracking happened, and only when the fragment holds a
                // behavior.
                BottomSheetBehavior<LinearLayout> bottomSheetBehavior = ((LoungeFragment2) this.target).bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.c(3);
                }
            } else if (i == 2) {
                // The cached lookup can return null, and then the click does nothing.
                ConstraintLayout constraintLayout = (ConstraintLayout) ((LoungeFragment2) this.target)._$_findCachedViewById(ViewIds.clAd);
                if (constraintLayout != null) {
                    vl2.b(constraintLayout);
                }
            } else {
                throw null;
            }
        } else {
            // Same steps as id 1; the URL read here feeds the tracking call below.
            Stories stories3 = ((LoungeStoriesState) LoungeFragment2.getPresenter((LoungeFragment2) this.target).getPresentationModel()).stories;
            if (!(stories3 == null || (url = stories3.getUrl()) == null)) {
                AnalyticsTracker analyticsTracker2 = ((LoungeFragment2) this.target).appTracker;
                if (analyticsTracker2 != null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Lounge-");
                    Stories stories4 = ((LoungeStoriesState) LoungeFragment2.getPresenter((LoungeFragment2) this.target).getPresentationModel()).stories;
                    sb2.append(stories4 != null ? stories4.getHeadline() : null);
                    analyticsTracker2.trackEvent(sb2.toString(), "Read Story Click", url);
                }
            }
            BottomSheetBehavior<LinearLayout> bottomSheetBehavior2 = ((LoungeFragment2) this.target).bottomSheetBehavior;
            if (bottomSheetBehavior2 != null) {
                bottomSheetBehavior2.c(3);
            }
        }
    }
}
