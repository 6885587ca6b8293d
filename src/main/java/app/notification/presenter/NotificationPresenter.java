package app.notification.presenter;

import app.usecases.UseCaseFactory;
import app.usecase.notifications.FetchNotificationsUseCase;
import app.mvp.base.MvpPresenter;
import app.state.notifications.NotificationState;
import app.news.ui.view.notification.MvpView;
import com.jalralio.domain.entities.NotificationWrapper;

/**
 * Keeps the notification list in the state and refreshes the view when a fetch completes.
 */
public final class NotificationPresenter extends MvpPresenter {
    public t.c.v.b disposable;
    public final UseCaseFactory useCaseFactory;

    public NotificationPresenter(UseCaseFactory useCaseFactory) {
        if (useCaseFactory == null) {
            v.m.b.g.a("useCaseFactory");
            throw null;
        }
        this.useCaseFactory = useCaseFactory;
    }

    @Override
    public void attach(Object view, Object model) {
        MvpView mvpView = (MvpView) view;
        NotificationState notificationState = (NotificationState) model;
        if (mvpView == null) {
            v.m.b.g.a("mvpView");
            throw null;
        }
        if (notificationState == null) {
            v.m.b.g.a("presentationModel");
            throw null;
        }
        super.attach(mvpView, notificationState);
        // Re-attaching with notifications already in the state reuses them and makes no request.
        if (notificationState.notifications.isEmpty()) {
            this.fetchNotifications();
        }
    }

    /**
     * Cancels any running request and loads the notifications again.
     */
    public final void fetchNotifications() {
        // The previous request is cancelled first, so an older response cannot overwrite the list
        // after a newer fetch.
        t.c.v.b currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.b();
        }

        UseCaseFactory factory = this.useCaseFactory;
        t.c.p single = (t.c.p) new FetchNotificationsUseCase(factory.schedulers, factory.notificationRepository).provide();
        final class NotificationSuccessFunction extends v.m.b.f implements v.m.a.l<NotificationWrapper, v.k> {
            @Override
            public v.k a(NotificationWrapper wrapper) {
                if (wrapper == null) {
                    v.m.b.g.a("p1");
                    throw null;
                }
                // The list is cleared and refilled, so the response replaces earlier entries
                // instead of adding to them.
                MvpPresenter presenter = (NotificationPresenter) this.b_3;
                ((NotificationState) presenter.getPresentationModel()).notifications.clear();
                ((NotificationState) presenter.getPresentationModel()).notifications.addAll(wrapper.getNotifications());
                // The view is read again before each call and skipped when detached. The state is
                // updated either way.
                MvpView notificationView = (MvpView) presenter.mvpView;
                if (notificationView != null) {
                    notificationView.refreshList();
                }

                notificationView = (MvpView) presenter.mvpView;
                if (notificationView != null) {
                    notificationView.hideLoading();
                }

                notificationView = (MvpView) presenter.mvpView;
                if (notificationView != null) {
                    notificationView.showContent();
                }
                return v.k.a;
            }

            public NotificationSuccessFunction(NotificationPresenter presenter) {
                super(1, presenter);
            }

            @Override
            public final String c() {
                return "onNotificationSuccess";
            }

            @Override
            public final v.o.c d() {
                return v.m.b.j.a(NotificationPresenter.class);
            }

            @Override
            public final String e() {
                return "onNotificationSuccess(Lcom/jalralio/domain/entities/NotificationWrapper;)V";
            }
        }

        NotificationSuccessFunction successFunction = new NotificationSuccessFunction(this);
        NotificationFunctionConsumer successConsumer = new NotificationFunctionConsumer(successFunction);
        final class NotificationFailureFunction extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
            @Override
            public v.k a(Throwable throwable) {
                // The error's contents are not inspected. Notifications that are already loaded
                // stay in the state.
                if (throwable == null) {
                    v.m.b.g.a("p1");
                    throw null;
                }
                MvpPresenter presenter = (NotificationPresenter) this.b_3;
                MvpView notificationView = (MvpView) presenter.mvpView;
                if (notificationView != null) {
                    notificationView.hideLoading();
                }

                // Only show the empty state when there is nothing left to display.
                if (((NotificationState) presenter.getPresentationModel()).notifications.isEmpty()) {
                    notificationView = (MvpView) presenter.mvpView;
                    if (notificationView != null) {
                        notificationView.showEmptyState();
                    }
                }
                return v.k.a;
            }

            public NotificationFailureFunction(NotificationPresenter presenter) {
                super(1, presenter);
            }

            @Override
            public final String c() {
                return "onNotificationFailure";
            }

            @Override
            public final v.o.c d() {
                return v.m.b.j.a(NotificationPresenter.class);
            }

            @Override
            public final String e() {
                return "onNotificationFailure(Ljava/lang/Throwable;)V";
            }
        }

        NotificationFailureFunction failureFunction = new NotificationFailureFunction(this);
        // The handle is stored so the next fetch or onDetach can cancel this request.
        this.disposable = single.a(successConsumer, new NotificationFunctionConsumer(failureFunction));
    }

    @Override
    public void onDetach() {
        // Cancels any pending fetch. It is null if no fetch has run.
        t.c.v.b currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.b();
        }
    }
}
