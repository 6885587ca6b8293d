/*
 * A pager adapter with exactly two pages: a poll list first and a feedback page second. The page
 * count is fixed, but reading it requires the presenter's presentation model to be present.
 */
package app.poll.adapter;

import app.model.paging.PagingState;
import app.polls.PollBinder;
import app.feedback.FeedbackFragment;
import app.feedback.PollListFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StoryPagerAdapter extends FragmentPagerAdapter {
    public final int startPage;
    public final PollBinder presenter;
    public Context context;

    @Override
    public int getCount() {
        PollBinder pollBinder = presenter;
        // The model is cast to PagingState, so a model of another type makes this throw.
        PagingState model = (PagingState) pollBinder.getPresentationModel();

        // the model has to be present even though the page count is fixed
        if (model == null)
            throw null;
        return 2;
    }

    public StoryPagerAdapter(final Context context, PollBinder presenter, FragmentManager fragmentManager, int startPage) {
        super(fragmentManager);
        // presenter and fragmentManager are required. context may be null and is stored as given.
        if (presenter == null) {
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            throw null;
        }
        if (fragmentManager == null) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            throw null;
        }

        this.context = context;
        this.presenter = presenter;
        this.startPage = startPage;
    }

    @Override
    public Fragment getItem(int index) {
        // Any index other than 0 gets a feedback fragment. Each call builds a new instance; the
        // base adapter decides when getItem is called.
        if (index == 0)
            return new PollListFragment();
        return new FeedbackFragment();
    }
}
