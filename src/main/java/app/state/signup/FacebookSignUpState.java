/*
 * Holds a sign-up request, which Lombok's constructor requires to be non-null, and a submitting
 * flag that starts false.
 */
package app.state.signup;

import com.jalralio.domain.entities.FacebookSignUpRequest;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class FacebookSignUpState {

	@NonNull
	public FacebookSignUpRequest facebookSignUpRequest;

	public boolean submitting;
}
