package com.jalralio.mvp.view.interact;

import app.view.polls.PollsView;

/** The interact pager (InteractPagerFragment): its page set-up is what the presenter's showPolls asks for. */
public interface FeedbackContract extends PollsView {
    void onActivityCreated();

    @Override
    default void showPolls() {
        onActivityCreated();
    }
}
