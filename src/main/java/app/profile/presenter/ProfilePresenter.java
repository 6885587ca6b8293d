package app.profile.presenter;

import app.support.ConfigProvider;
import app.support.KeyValueStore;
import app.support.SessionStore;
import app.support.UserSessionStore;
import app.usecases.UseCaseFactory;
import app.mvp.base.MvpPresenter;
import app.model.NewsConstants;
import app.news.ui.view.profile.ProfileView;

/**
 * Fills the profile view from the session stores on attach.
 */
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
            v.m.b.g.a("mvpView");
            throw null;
        }
        if (presentationModel == null) {
            v.m.b.g.a("presentationModel");
            throw null;
        }
        super.attach(mvpView, presentationModel);
        // Loading is shown and hidden within the same call, so it only covers the two session
        // reads.
        mvpView.showLoading();
        mvpView.setName(this.userInfoProvider.getName());
        mvpView.setToken(this.userInfoProvider.getToken());
        mvpView.hideLoading();
        // The label depends only on isReady(): true shows the Hindi label, false shows "English".
        // It is set after loading is hidden.
        mvpView.setLanguage(this.appInfoProvider.isReady() ? "हिन्दी" : "English");
    }

    public final boolean isLoggedIn() {
        return this.userInfoProvider.isLoggedIn();
    }

    /**
     * All five dependencies must be non-null, or construction throws. Three of them are only
     * stored here.
     */
    public ProfilePresenter(UserSessionStore userInfoProvider, SessionStore appInfoProvider, KeyValueStore recoInfoProvider, ConfigProvider configProvider, UseCaseFactory useCaseFactory) {
        if (userInfoProvider == null) {
            v.m.b.g.a("userInfoProvider");
            throw null;
        }
        if (appInfoProvider == null) {
            v.m.b.g.a("appInfoProvider");
            throw null;
        }
        if (recoInfoProvider == null) {
            v.m.b.g.a("recoInfoProvider");
            throw null;
        }
        if (configProvider == null) {
            v.m.b.g.a("configProvider");
            throw null;
        }
        if (useCaseFactory == null) {
            v.m.b.g.a("useCaseFactory");
            throw null;
        }
        this.userInfoProvider = userInfoProvider;
        this.appInfoProvider = appInfoProvider;
        this.recoInfoProvider = recoInfoProvider;
        this.configProvider = configProvider;
        this.useCaseFactory = useCaseFactory;
    }
}
