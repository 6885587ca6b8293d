/*
 * Presenter for a ProfileView with a NewsConstants model. Beyond MvpPresenter, it only validates
 * its constructor arguments.
 */
package app.presenter.profile;

import app.model.NewsConstants;
import app.mvp.base.MvpPresenter;
import app.support.ConfigProvider;
import app.support.UserSessionStore;
import app.usecases.UseCaseFactory;
import app.view.profile.ProfileView;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileLoadPresenter extends MvpPresenter<ProfileView, NewsConstants> {
    /**
     * Each dependency must be non-null, or a NullPointerException naming the parameter is thrown.
     * None of them is kept in a field.
     */
    public ProfileLoadPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider, UserSessionStore userSessionStore) {
        if (useCaseFactory == null) {
            Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        } else if (configProvider == null) {
            Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        } else if (userSessionStore == null) {
            Intrinsics.checkNotNullParameter(userSessionStore, "userInfoProvider");
            throw null;
        }
    }
}
