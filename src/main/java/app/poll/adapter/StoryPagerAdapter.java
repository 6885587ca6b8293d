package app.poll.adapter;

import app.model.paging.PagingState;
import app.polls.PollBinder;
import app.feedback.FeedbackFragment;
import app.feedback.PollListFragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import r.l.a.j;
import r.l.a.s_2;

import app.util.jvm.g;

/**
 * Pager with two pages whose count depends on the presenter's model; startPage and context are
 * only stored here.
 */
public final class StoryPagerAdapter extends s_2 {
    public final int startPage;
    public final PollBinder presenter;
    public Context context;

    /**
     * Reports two pages, but only while the presenter holds a presentation model; with no model it
     * throws instead of returning a count.
     */
    @Override
    public int a() {
        PollBinder pollBinder = presenter;
        PagingState model = (PagingState) pollBinder.getPresentationModel();

        // the model has to be present even though the page count is fixed
        if (model == null)
            throw null;
        return 2;
    }

    public StoryPagerAdapter(final Context context, PollBinder presenter, j fragmentManager, int startPage) {
        super(fragmentManager);
        if (presenter == null) {
            g.a("presenter");
            throw null;
        }
        if (fragmentManager == null) {
            g.a("fragmentManager");
            throw null;
        }

        this.context = context;
        this.presenter = presenter;
        this.startPage = startPage;
    }

    /**
     * Index 0 gives the poll list; every other index gives a feedback fragment. Each call creates
     * a new instance.
     */
    @Override
    public Fragment a(int index) {
        if (index == 0)
            return new PollListFragment();
        return new FeedbackFragment();
    }
}
