/*
 * Presents the profile-update screen. attach reapplies the submit enabled state from SignUpState.
 * The static onUpdateSuccess and onUpdateFailed receive the update result through the success and
 * failure function-reference classes that name them. On success, the presenter writes values into
 * the user session, refreshes it, shows the returned user id and confirms the update; on failure,
 * it hides progress and shows an error. Both outcomes log under "Login Page".
 */
package app.presenter.profile;

import app.state.signup.SignUpState;
import app.mvp.base.MvpPresenter;
import app.support.Logger;
import app.support.UserSessionStore;
import app.usecases.UseCaseFactory;
import app.view.profile.ProfileUpdateView;

import com.jalralio.domain.entities.PreferencesAndUserData;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdatePresenter extends MvpPresenter<ProfileUpdateView, SignUpState> {
    public final UseCaseFactory useCaseFactory;
    /**
     * Session store that onUpdateSuccess writes into and then refreshes.
     */
    public final UserSessionStore userInfoProvider;

    public ProfileUpdatePresenter(UseCaseFactory useCaseFactory, UserSessionStore userSessionStore) {
        if (useCaseFactory == null) {
            Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        } else if (userSessionStore != null) {
            this.useCaseFactory = useCaseFactory;
            this.userInfoProvider = userSessionStore;
        } else {
            Intrinsics.checkNotNullParameter(userSessionStore, "userInfoProvider");
            throw null;
        }
    }

    /**
     * Called by ProfileUpdateFailureHandler and ProfileUpdateFailureRelay with their receiver. A
     * null presenter throws a NullPointerException, and the throwable's content is not used.
     */
    public static final void onUpdateFailed(ProfileUpdatePresenter profileUpdatePresenter, Throwable th) {
        if (profileUpdatePresenter == null) {
            throw null;
        }
        Logger.INSTANCE.log("Login Page", "onUpdateFailed");
        // Progress is hidden before the error is shown. Each view call is skipped when no view is
        // attached.
        ProfileUpdateView profileUpdateView = (ProfileUpdateView) profileUpdatePresenter.mvpView;
        if (profileUpdateView != null) {
            profileUpdateView.hideProgress();
        }
        ProfileUpdateView profileUpdateView2 = (ProfileUpdateView) profileUpdatePresenter.mvpView;
        if (profileUpdateView2 != null) {
            profileUpdateView2.showUpdateError();
        }
    }

    /**
     * Called by the success handler and relay, which reject a null result before calling.
     */
    public static final void onUpdateSuccess(ProfileUpdatePresenter profileUpdatePresenter, PreferencesAndUserData preferencesAndUserData) {
        if (profileUpdatePresenter == null) {
            throw null;
        }
        Logger.INSTANCE.log("Login Page", "onUpdateSuccess");
        ProfileUpdateView profileUpdateView = (ProfileUpdateView) profileUpdatePresenter.mvpView;
        if (profileUpdateView != null) {
            profileUpdateView.hideProgress();
        }
        // The session keeps the social id under "social_id" (setAvatar) and the picture under "profile_image"
        // (setEmail); the name came with the response (AuthRepository.saveUserData).
        profileUpdatePresenter.userInfoProvider.setAvatar(((SignUpState) profileUpdatePresenter.getPresentationModel()).text);
        profileUpdatePresenter.userInfoProvider.setEmail(preferencesAndUserData.getUserInfo().getProfileImage());
        // refresh is called only after both setters have stored their values.
        profileUpdatePresenter.userInfoProvider.refresh();
        ProfileUpdateView profileUpdateView2 = (ProfileUpdateView) profileUpdatePresenter.mvpView;
        if (profileUpdateView2 != null) {
            // The user id from the response is shown as text through String.valueOf.
            profileUpdateView2.showUserId(String.valueOf(preferencesAndUserData.getUserInfo().getUserId()));
        }
        ProfileUpdateView profileUpdateView3 = (ProfileUpdateView) profileUpdatePresenter.mvpView;
        if (profileUpdateView3 != null) {
            profileUpdateView3.showProfileUpdated();
        }
    }

    @Override // app.mvp.base.MvpPresenter
    public void attach(ProfileUpdateView profileUpdateView, SignUpState signUpState) {
        if (profileUpdateView == null) {
            Intrinsics.checkNotNullParameter(profileUpdateView, "mvpView");
            throw null;
        } else if (signUpState != null) {
            super.attach(profileUpdateView, signUpState);
            // The enabled flag is reapplied on every attach, so a newly attached view shows the
            // same submit state as the model.
            if (signUpState.enabled) {
                profileUpdateView.enableSubmit();
            } else {
                profileUpdateView.disableSubmit();
            }
        } else {
            Intrinsics.checkNotNullParameter(signUpState, "presentationModel");
            throw null;
        }
    }
}
