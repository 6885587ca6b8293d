/*
 * View contract for sign-up, covering loading display, success, a FacebookSignUpRequest handoff,
 * terms clicks and back navigation.
 */
package app.ui.signup;

import com.jalralio.domain.entities.FacebookSignUpRequest;

public interface SignUpView {

    void showLoading();
    void hideLoading();
    void onSignUpSuccess();
    void onFacebookSignUp(FacebookSignUpRequest data);
    void onTermsClicked();
    void onNavigateBack();
}
