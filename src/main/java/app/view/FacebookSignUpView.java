package app.view;

import com.facebook.FacebookException;
import com.jalralio.domain.entities.FacebookSignUpRequest;

/**
 * showError takes FacebookException, so errors from other sources must be wrapped first.
 */
public interface FacebookSignUpView {

    /**
     * @param request Facebook sign up request details
     */
    void submitSignUp(FacebookSignUpRequest request);

    void showLoading();

    void hideLoading();

    /**
     * @param error error during sign up
     */
    void showError(FacebookException error);

}
