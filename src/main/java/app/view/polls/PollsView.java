package app.view.polls;

/** The interact pager as its presenter (PollBinder) sees it. */
public interface PollsView {
    /** Sets up the pages (polls, feedback) once. */
    void showPolls();
}
