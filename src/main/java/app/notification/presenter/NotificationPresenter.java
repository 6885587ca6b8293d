/*
 * Loads notifications into the list held by NotificationState and moves the view through the
 * loading outcomes. attach stores the view and state through the base class and starts a fetch
 * only when the list is empty. fetchNotifications disposes any earlier subscription, builds a
 * FetchNotificationsUseCase from the factory's transformer provider and notification gateway, and
 * subscribes with two function references, each wrapped in a Function1Consumer. The success path
 * replaces the list and tells the view to refresh, hide loading and show content; the failure path
 * hides loading and shows the empty state only when the list is still empty. onDetach disposes the
 * latest subscription.
 */
package app.notification.presenter;

import app.usecases.UseCaseFactory;
import app.home.presenter.Function1Consumer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import app.usecase.notifications.FetchNotificationsUseCase;
import app.mvp.base.MvpPresenter;
import app.state.notifications.NotificationState;
import app.news.ui.view.notification.MvpView;
import com.jalralio.domain.entities.NotificationWrapper;

public final class NotificationPresenter extends MvpPresenter {
    /**
     * Subscription of the most recent fetch: it is disposed before a new fetch replaces it and
     * again on detach, and it is not set back to null afterwards.
     */
    public Disposable disposable;
    public final UseCaseFactory useCaseFactory;

    public NotificationPresenter(UseCaseFactory useCaseFactory) {
        if (useCaseFactory == null) {
            // checkNotNullParameter throws when the value is null, so the throw null below it is
            // never reached; the same pattern guards every parameter in this file.
            Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        }
        this.useCaseFactory = useCaseFactory;
    }

    @Override
    public void attach(Object view, Object model) {
        MvpView mvpView = (MvpView) view;
        NotificationState notificationState = (NotificationState) model;
        if (mvpView == null) {
            Intrinsics.checkNotNullParameter(mvpView, "mvpView");
            throw null;
        }
        if (notificationState == null) {
            Intrinsics.checkNotNullParameter(notificationState, "presentationModel");
            throw null;
        }
        // The base class must hold the view and state first, because both fetch callbacks read
        // them back through mvpView and getPresentationModel.
        super.attach(mvpView, notificationState);
        // Reattaching with a state that already holds, for example, three notifications starts no
        // request and leaves those items in place.
        if (notificationState.notifications.isEmpty()) {
            this.fetchNotifications();
        }
    }

    /**
     * Cancels any running request and loads the notifications again.
     */
    public final void fetchNotifications() {
        Disposable currentDisposable = this.disposable;
        // Cancelling the earlier request first means only one response at a time can write into
        // the shared list.
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }

        UseCaseFactory factory = this.useCaseFactory;
        // Nothing is requested until the subscribe call at the end of this method.
        Single single = (Single) new FetchNotificationsUseCase(factory.rxTransformerProvider, factory.notificationEntityGateway).provide();
        // Function reference bound to this presenter as its receiver; the name and signature below
        // describe it as onNotificationSuccess for Kotlin reflection.
        final class NotificationSuccessFunction extends FunctionReference implements Function1 {
            @Override
            public Unit invoke(Object o) {
                NotificationWrapper wrapper = (NotificationWrapper) o;
                if (wrapper == null) {
                    Intrinsics.checkNotNullParameter(wrapper, "p1");
                    throw null;
                }
                // The receiver is the presenter given to super(1, presenter). The next two lines
                // replace the list in place: with 5 old items and a wrapper of 2, the list ends
                // with exactly those 2.
                MvpPresenter presenter = (NotificationPresenter) this.receiver;
                ((NotificationState) presenter.getPresentationModel()).notifications.clear();
                ((NotificationState) presenter.getPresentationModel()).notifications.addAll(wrapper.getNotifications());
                // mvpView is read again before each call and checked for null, so a view that is
                // not attached skips the call while the list is still updated.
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
                return Unit.INSTANCE;
            }

            public NotificationSuccessFunction(NotificationPresenter presenter) {
                super(1, presenter);
            }

            @Override
            public final String getName() {
                return "onNotificationSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(NotificationPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "onNotificationSuccess(Lcom/jalralio/domain/entities/NotificationWrapper;)V";
            }
        }

        NotificationSuccessFunction successFunction = new NotificationSuccessFunction(this);
        Function1Consumer successConsumer = new Function1Consumer(successFunction);
        // Function reference for onNotificationFailure, bound to this presenter in the same way as
        // the success function.
        final class NotificationFailureFunction extends FunctionReference implements Function1 {
            @Override
            public Unit invoke(Object o) {
                Throwable throwable = (Throwable) o;
                if (throwable == null) {
                    Intrinsics.checkNotNullParameter(throwable, "p1");
                    throw null;
                }
                MvpPresenter presenter = (NotificationPresenter) this.receiver;
                // Loading is hidden on every failure; a failed refresh after an earlier load of 4
                // items keeps those 4 shown and never reaches the empty state.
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
                return Unit.INSTANCE;
            }

            public NotificationFailureFunction(NotificationPresenter presenter) {
                super(1, presenter);
            }

            @Override
            public final String getName() {
                return "onNotificationFailure";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(NotificationPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "onNotificationFailure(Ljava/lang/Throwable;)V";
            }
        }

        NotificationFailureFunction failureFunction = new NotificationFailureFunction(this);
        // The returned Disposable is stored so the next fetch or onDetach can cancel this request.
        this.disposable = single.subscribe(successConsumer, new Function1Consumer(failureFunction));
    }

    @Override
    public void onDetach() {
        // Disposing stops a pending response from changing the list or calling the view after
        // detach.
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
    }
}
