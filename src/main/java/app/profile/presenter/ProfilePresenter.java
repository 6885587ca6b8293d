/*
 * Fills a profile view from the session stores when it is attached. attach checks and stores the
 * view and model through the base class, then calls the view's setup, user name, profile image,
 * version and language label in a fixed order. isLoggedIn forwards to the user session store on
 * each call. The config provider, key-value store and use-case factory are checked and kept, but
 * none of the shown methods read them.
 */
package app.profile.presenter;

import app.support.ConfigProvider;
import app.support.KeyValueStore;
import app.support.SessionStore;
import app.support.UserSessionStore;
import app.usecases.UseCaseFactory;
import app.mvp.base.MvpPresenter;
import app.model.NewsConstants;
import app.profile.view.ProfileView;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePresenter extends MvpPresenter {
    public final ConfigProvider configProvider;
    public final KeyValueStore recoInfoProvider;
    public final SessionStore appInfoProvider;
    public final UseCaseFactory useCaseFactory;
    public final UserSessionStore userInfoProvider;

    @Override
    public void attach(Object view, Object model) {
        ProfileView mvpView = (ProfileView) view;
        NewsConstants presentationModel = (NewsConstants) model;
        if (mvpView == null) {
            Intrinsics.checkNotNullParameter(mvpView, "mvpView");
            throw null;
        }
        if (presentationModel == null) {
            Intrinsics.checkNotNullParameter(presentationModel, "presentationModel");
            throw null;
        }
        // The base class receives the view and model before any view method runs.
        super.attach(mvpView, presentationModel);
        // The view sets itself up first, then the two session reads fill it.
        mvpView.onViewCreated();
        mvpView.showUserName(this.userInfoProvider.getName());
        // The profile image is given the value returned by getToken from the user session store.
        mvpView.showProfileImage(this.userInfoProvider.getToken());
        mvpView.showVersion();
        // The label depends only on isReady(): true shows the Hindi label, false shows "English".
        // It is set after the version.
        mvpView.showSelectedLanguage(this.appInfoProvider.isReady() ? "हिन्दी" : "English");
    }

    /**
     * No result is cached, so each call reflects the store's current state.
     */
    public final boolean isLoggedIn() {
        return this.userInfoProvider.isLoggedIn();
    }

    /**
     * Every argument must be non-null; the checks run in parameter order, so the first null
     * argument is the one named in the thrown exception.
     */
    public ProfilePresenter(UserSessionStore userInfoProvider, SessionStore appInfoProvider, KeyValueStore recoInfoProvider, ConfigProvider configProvider, UseCaseFactory useCaseFactory) {
        if (userInfoProvider == null) {
            Intrinsics.checkNotNullParameter(userInfoProvider, "userInfoProvider");
            throw null;
        }
        if (appInfoProvider == null) {
            Intrinsics.checkNotNullParameter(appInfoProvider, "appInfoProvider");
            throw null;
        }
        if (recoInfoProvider == null) {
            Intrinsics.checkNotNullParameter(recoInfoProvider, "recoInfoProvider");
            throw null;
        }
        if (configProvider == null) {
            Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        }
        if (useCaseFactory == null) {
            Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        }
        this.userInfoProvider = userInfoProvider;
        this.appInfoProvider = appInfoProvider;
        this.recoInfoProvider = recoInfoProvider;
        this.configProvider = configProvider;
        this.useCaseFactory = useCaseFactory;
    }
}
