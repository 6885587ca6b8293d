/*
 * Adapts an RxJava Action so that each run calls dispatchNotification on the HomePresenter given
 * at construction.
 */
package app.home.presenter;

import io.reactivex.functions.Action;

public final class ReloadRunnable implements Action {
    public final HomePresenter presenter;

    public ReloadRunnable(HomePresenter homePresenter) {
        this.presenter = homePresenter;
    }

    @Override
    public final void run() {
        this.presenter.dispatchNotification();
    }
}
