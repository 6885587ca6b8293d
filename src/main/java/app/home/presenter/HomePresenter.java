/*
 * Drives the home screen. When the MenuSelectionState model has no menu list, attach loads it and
 * picks the initial tab from a pending notification; attach also schedules a delayed reload.
 * dispatchNotification turns a pending push notification into one navigation action and then
 * clears it, and openUrl sends a link to live TV, a debate, a resolved story or a plain link. View
 * calls outside attach check mvpView for null, so a detached view is skipped. onDetach clears the
 * menu list so the next attach fetches it again.
 */
package app.home.presenter;

import app.support.ConfigProvider;
import app.support.SessionStore;
import app.usecases.UseCaseFactory;
import app.usecase.menu.FetchMenuListUseCase;
import app.stories.StoryRedirectSingle;
import app.mvp.base.MvpPresenter;
import app.model.menu.MenuSelectionState;
import app.core.ui.view.home.HomeView;
import com.jalralio.domain.entities.NotificationDTO;
import com.jalralio.domain.entities.StoryRedirect;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class HomePresenter extends MvpPresenter<HomeView, MenuSelectionState> {
    public final UseCaseFactory useCaseFactory;
    public final SessionStore appInfoProvider;
    public final ConfigProvider configProvider;

    public HomePresenter(
            final UseCaseFactory useCaseFactory,
            final SessionStore appInfoProvider,
            final ConfigProvider configProvider
    ) {
        this.useCaseFactory = useCaseFactory;
        this.appInfoProvider = appInfoProvider;
        this.configProvider = configProvider;
    }

    @Override
    public void attach(final HomeView mvpView, final MenuSelectionState presentationModel) {
        super.attach(mvpView, presentationModel);
        // Only a model without a menu list triggers the fetch and the initial tab choice; a model
        // that already holds the list keeps its tab state.
        if (presentationModel.getMenuList() == null) {
            new FetchMenuListUseCase(useCaseFactory.rxTransformerProvider, useCaseFactory.databaseEntityGateway)
                    .provide()
                    .subscribe(new Function1Consumer(new HomeTabsSuccessHandler(this)), new Function1Consumer(new HomeTabsFailureHandler(this)));

            // A mapper type of "P" starts on tab 0; any other type, a null type or no notification
            // gives -1.
            String mapperType = presentationModel.getNotification() != null ? presentationModel.getNotification().getMapperType() : null;
            switch (mapperType != null ? mapperType : "") {
                case "P":
                    mvpView.setInitialTab(0);
                    break;
                default:
                    mvpView.setInitialTab(-1);
            }
        }
        // Ads are hidden on every attach while the session store reports ready, whatever the menu
        // fetch does.
        if (appInfoProvider.isReady()) {
            mvpView.hideAds();
        }

        // Runs ReloadRunnable once, 500 ms after attaching.
        // It runs on the main thread.
        Completable.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReloadRunnable(HomePresenter.this), ErrorSinkConsumer.INSTANCE);
    }

    @Override
    public void validateArgs(final HomeView mvpView, final MenuSelectionState presentationModel) {
        super.validateArgs(mvpView, presentationModel);
        // Runs after the base validation, so the model receives the stored token each time
        // arguments are validated.
        String token = appInfoProvider.getToken();
        presentationModel.setToken(token);
    }

    public final void dispatchNotification() {
        // Without a view nothing is dispatched, and the notification stays in the model for a
        // later call.
        if (mvpView == null) return;

        NotificationDTO notification = getPresentationModel().getNotification();
        if (notification != null) {
            // These four resets run for every notification, including mapper types with no
            // matching case.
            if (mvpView != null) ((HomeView) mvpView).clearNotification();
            if (mvpView != null) ((HomeView) mvpView).resetMenu();
            if (mvpView != null) ((HomeView) mvpView).hideBadge();
            if (mvpView != null) ((HomeView) mvpView).clearRedirect();
            // The mapper type must be non-null, because switching on a null String throws before
            // the notification is cleared. An unknown type opens nothing but is still cleared
            // below.
            switch (notification.getMapperType()) {
                case "D":
                    if (mvpView != null) ((HomeView) mvpView).hideAds();
                    // Debate ids come from id2, while SH and S use id1. For example, id2 "42" with
                    // title "Vote" opens content 42 as DEBATE with source "Push
                    // Notification-Vote". A non-numeric id throws out of this method and leaves
                    // the notification set.
                    if (mvpView != null)
                        ((HomeView) mvpView).openContent(Long.parseLong(notification.getId2()), "DEBATE", "Push Notification-" + notification.getTitle(), notification.getUrl());

                    break;
                case "P":
                    // Tab index 1 here, while attach starts a "P" notification on tab 0.
                    if (mvpView != null) ((HomeView) mvpView).selectTabIndex(1);
                    break;
                case "L":
                    if (mvpView != null) {
                        ((HomeView) mvpView).hideAds();
                        ((HomeView) mvpView).openLiveTv();
                    }
                    break;
                case "SH":
                    if (mvpView != null) {
                        ((HomeView) mvpView).hideAds();
                        ((HomeView) mvpView).openContent(Long.parseLong(notification.getId1()), "SHOWS", "Push Notification-" + notification.getTitle(), notification.getUrl());
                    }
                    break;
                case "S":
                    // All three section branches make the same call, passing the section type as
                    // the content type; unlike D, L and SH, they do not hide ads.
                    switch (notification.getSectionType()) {
                        case "V":
                            if (mvpView != null)
                                ((HomeView) mvpView).openContent(Long.parseLong(notification.getId1()), notification.getSectionType(), "Push Notification-" + notification.getTitle(), notification.getUrl());

                            break;
                        case "G":
                            if (mvpView != null)
                                ((HomeView) mvpView).openContent(Long.parseLong(notification.getId1()), notification.getSectionType(), "Push Notification-" + notification.getTitle(), notification.getUrl());

                            break;
                        default:
                            if (mvpView != null)
                                ((HomeView) mvpView).openContent(Long.parseLong(notification.getId1()), notification.getSectionType(), "Push Notification-" + notification.getTitle(), notification.getUrl());

                    }
                    break;
                case "BR":
                    String url = getPresentationModel().getNotification() != null ? getPresentationModel().getNotification().getUrl() : "";
                    if (url != null && url.length() > 0) {
                        // The empty title makes openUrl's fallback links use the url as their
                        // title.
                        openUrl(getPresentationModel().getNotification() != null ? getPresentationModel().getNotification().getUrl() : "", "");
                    } else {
                        if (mvpView != null)
                            ((HomeView) mvpView).showTitle(getPresentationModel().getNotification() != null ? ((getPresentationModel().getNotification().getTitle() != null) ? getPresentationModel().getNotification().getTitle() : "") : "");
                    }
                    break;
            }
            // Clearing makes each notification dispatch only once.
            getPresentationModel().setNotification(null);
        }
    }

    /**
     * Returns Unit when the view hid its progress and null when no view is attached; showLoading
     * follows the same contract.
     */
    public final kotlin.Unit hideLoading() {
        if (mvpView != null) {
            mvpView.hideProgress();
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }

    public final kotlin.Unit showLoading() {
        if (mvpView != null) {
            mvpView.showProgress();
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }


    @Override
    public void onDetach() {
        try {
            // Clearing the list makes the next attach fetch the menu again; any exception here is
            // printed and swallowed so detaching continues.
            getPresentationModel().setMenuList(null);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void openUrl(final String url, final String title) {
        // url and title must be non-null, and an empty url does nothing. The contains checks are
        // case-sensitive, so "/LiveTV" falls through to the later branches.
        if (url.length() > 0) {
            try {
                if (StringsKt.contains(url, "/livetv", false)) {
                    if (mvpView != null) {
                        mvpView.hideAds();
                    }

                    if (mvpView != null) {
                        mvpView.openLiveTv();
                    }
                    return;
                }

                if (StringsKt.contains(url, "/the-debate/", false)) {
                    List<String> debateList = StringsKt.split(StringsKt.substringAfter(url, "newsportal.example/the-debate/", url), new String[]{"/"}, false, 0);
                    if (mvpView != null) {
                        mvpView.openContent(Long.parseLong(debateList.get(1)), "DEBATE", "Story Redirection", url);
                    }
                    return;
                }

                // Resolve the story behind the URL; on failure open it as a plain link.
                StoryRedirectSingle storyRedirectSingle = new StoryRedirectSingle(useCaseFactory.rxTransformerProvider, useCaseFactory.storiesEntityGateway, StringsKt.substringAfter(url, "newsportal.example/", url));
                storyRedirectSingle
                        .provide()
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                StoryRedirect it = (StoryRedirect) o;
                                if (mvpView != null) {
                                    mvpView.openContent(it.getStoryId(), it.getType(), "Story Redirection", url);
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object o) {
                                // A non-empty title labels the link; otherwise the url serves as
                                // both title and address, as for every call from
                                // dispatchNotification.
                                if (title.length() > 0) {
                                    if (mvpView != null) {
                                        mvpView.openLink(title, url);
                                    }
                                } else {
                                    if (mvpView != null) {
                                        mvpView.openLink(url, url);
                                    }
                                }
                            }
                        });
            } catch (Exception exception) {
                // Synchronous failures, such as a bad debate id or a missing path segment, fall
                // back to the same link choice as the lookup's error callback.
                if (title.length() > 0) {
                    if (mvpView != null) {
                        mvpView.openLink(title, url);
                    }
                } else {
                    if (mvpView != null) {
                        mvpView.openLink(url, url);
                    }
                }

            }
        }
    }

    public final void setSelectedTab(final MenuSelectionState.MenuTab selectedTab) {
        // This switch compares against the previous selection, so it must run before the model
        // update below. Entering HOME from another tab opens the menu, and leaving HOME for
        // INTERACT or WATCH_NOW closes it. A null tab throws.
        switch (selectedTab) {
            case HOME_TAB:
                if (getPresentationModel().getSelectedTab() != MenuSelectionState.MenuTab.HOME_TAB) {
                    if (mvpView != null) {
                        (mvpView).setMenuOpen(true);
                    }
                }
                break;
            case INTERACT_TAB:
            case WATCH_NOW_TAB:
                if (getPresentationModel().getSelectedTab() == MenuSelectionState.MenuTab.HOME_TAB) {

                    if (this.mvpView != null) {
                        ((HomeView) mvpView).setMenuOpen(false);
                    }
                }
                break;
        }

        // Reselecting the current tab does nothing more. A new tab is stored and its selector is
        // called with -1; for example, HOME to WATCH_NOW closes the menu and then calls
        // selectShowTab(-1).
        if (selectedTab != getPresentationModel().getSelectedTab()) {
            getPresentationModel().setSelectedTab(selectedTab);
            switch (getPresentationModel().getSelectedTab()) {
                case HOME_TAB:
                    if (this.mvpView != null) {
                        ((HomeView) mvpView).selectHomeTab(-1);
                    }
                    break;
                case INTERACT_TAB:
                    if (this.mvpView != null) {
                        ((HomeView) mvpView).selectMenuTab(-1);
                    }
                    break;
                case WATCH_NOW_TAB:
                    if (this.mvpView != null) {
                        ((HomeView) mvpView).selectShowTab(-1);
                    }
                    break;
            }
        }
    }
}
