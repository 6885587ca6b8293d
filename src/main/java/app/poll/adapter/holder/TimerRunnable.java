/*
 * Schedules removal of a poll after a delay. When run, it reads the owning holder's presenter and
 * poll index. If the presenter's model has loaded a page, it starts a main-thread timer that runs
 * a remove action for that index.
 */
package app.poll.adapter.holder;

import app.model.paging.PagedPollState;
import app.polls.PollRemoveAction;
import app.polls.PollsPresenter;
import app.polls.StackTraceLogger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public final class TimerRunnable implements Runnable {

    public TimerRunnable(PollViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PollsPresenter pp = owner.presenter;
        // The index is read when the runnable runs, not when it is created.
        int index = owner.getPollIndex();
        PagedPollState model = (PagedPollState) pp.getPresentationModel();
        // A lastLoadedPage of -1 means no page has loaded yet, and then nothing is scheduled.
        if (model.lastLoadedPage != -1) {
            PagedPollState model1 = (PagedPollState) pp.getPresentationModel();
            long delayMillis = model1.refreshDelayMillis;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // The delay comes from the model in milliseconds, and errors go to the stack trace
            // logger. The subscription is stored in ad2Disposable, replacing whatever reference
            // was held there.
            pp.ad2Disposable = Completable.timer(delayMillis, unit, AndroidSchedulers.mainThread()).subscribe(new PollRemoveAction(pp, index), StackTraceLogger.INSTANCE);
        }
    }

    public final PollViewHolder owner;
}
