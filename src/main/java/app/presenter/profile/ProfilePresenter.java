/*
 * Drives a sign-up screen that registers the user with a Facebook sign-up request kept in
 * FacebookSignUpState. attach shows the signing-up state once per presentation state. signUp sends
 * the stored request through FacebookSignUpUseCase, a Single whose success and failure reach two
 * local function-reference classes wrapped in ConsumerAdapter. Both handlers report to the
 * attached SignUpView when one exists.
 */
package app.presenter.profile;

import app.state.signup.FacebookSignUpState;
import app.mvp.base.MvpPresenter;
import app.usecases.FacebookSignUpUseCase;
import app.usecases.UseCaseFactory;
import app.view.profile.SignUpView;

import com.jalralio.domain.entities.FacebookSignUpRequest;
import com.jalralio.domain.entities.PreferencesAndUserData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import io.reactivex.Single;

public final class ProfilePresenter extends MvpPresenter<SignUpView, FacebookSignUpState> {
    public final UseCaseFactory useCaseFactory;

    /**
     * useCaseFactory must be non-null, or checkNotNullParameter throws a NullPointerException
     * naming it.
     */
    public ProfilePresenter(UseCaseFactory useCaseFactory) {
        if (useCaseFactory != null) {
            this.useCaseFactory = useCaseFactory;
        } else {
            Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        }
    }

    @Override // app.mvp.base.MvpPresenter
    public void attach(SignUpView signUpView, FacebookSignUpState facebookSignUpState) {
        if (signUpView == null) {
            Intrinsics.checkNotNullParameter(signUpView, "mvpView");
            throw null;
        } else if (facebookSignUpState != null) {
            super.attach(signUpView, facebookSignUpState);
            // submitting is set after showSigningUp, so attaching again with the same state does
            // not show the signing-up view a second time.
            if (!facebookSignUpState.submitting) {
                signUpView.showSigningUp();
                facebookSignUpState.submitting = true;
            }
        } else {
            Intrinsics.checkNotNullParameter(facebookSignUpState, "presentationModel");
            throw null;
        }
    }

    /**
     * Reads the request from the current presentation model. A null request throws a
     * NullPointerException naming userProfileInfo before any use case is built.
     */
    public final void signUp() {
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        FacebookSignUpRequest facebookSignUpRequest = ((FacebookSignUpState) getPresentationModel()).facebookSignUpRequest;
        if (facebookSignUpRequest == null) {
            Intrinsics.checkNotNullParameter(facebookSignUpRequest, "userProfileInfo");
            throw null;
        }
        // Builds the sign-up Single from the factory's rx transformer provider, its auth gateway
        // and the stored request.
        Single signUpSource = new FacebookSignUpUseCase(useCaseFactory.rxTransformerProvider, useCaseFactory.authEntityGateway, facebookSignUpRequest).provide();
        // Function reference to this presenter's onSignUpSuccess. getName, getOwner and
        // getSignature describe that target for Kotlin reflection, and invoke2 does the handling.
        final class SignUpSuccessHandler extends FunctionReference implements Function1 {
            public SignUpSuccessHandler(ProfilePresenter profilePresenter) {
                super(1, profilePresenter);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object o) { return invoke((PreferencesAndUserData) o); }

            public Unit invoke(PreferencesAndUserData data) {
                invoke2(data);
                return Unit.INSTANCE;
            }

            @Override // kotlin.jvm.internal.CallableReference
            public final String getName() {
                return "onSignUpSuccess";
            }

            @Override // kotlin.jvm.internal.CallableReference
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ProfilePresenter.class);
            }

            @Override // kotlin.jvm.internal.CallableReference
            public final String getSignature() {
                return "onSignUpSuccess(Lcom/jalralio/domain/entities/PreferencesAndUserData;)V";
            }

            /**
             * The response data is not read: a non-null result only triggers showSignUpSuccess,
             * and a null one throws a NullPointerException naming p1.
             */
            public final void invoke2(PreferencesAndUserData preferencesAndUserData) {
                if (preferencesAndUserData != null) {
                    SignUpView signUpView = (SignUpView) ((ProfilePresenter) this.receiver).mvpView;
                    if (signUpView != null) {
                        signUpView.showSignUpSuccess();
                    }
                } else {
                    Intrinsics.checkNotNullParameter(preferencesAndUserData, "p1");
                    throw null;
                }
            }
        }
        SignUpSuccessHandler signUpSuccessHandler = new SignUpSuccessHandler(this);
        // Error counterpart of the success handler, referring to onSignUpFailed and receiving the
        // Throwable.
        final class SignUpFailureHandler extends FunctionReference implements Function1 {
            public SignUpFailureHandler(ProfilePresenter profilePresenter) {
                super(1, profilePresenter);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object o) { return invoke((Throwable) o); }

            public Unit invoke(Throwable th) {
                invoke2(th);
                return Unit.INSTANCE;
            }

            @Override // kotlin.jvm.internal.CallableReference
            public final String getName() {
                return "onSignUpFailed";
            }

            @Override // kotlin.jvm.internal.CallableReference
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ProfilePresenter.class);
            }

            @Override // kotlin.jvm.internal.CallableReference
            public final String getSignature() {
                return "onSignUpFailed(Ljava/lang/Throwable;)V";
            }

            /**
             * The throwable's localized message may be null, and it is passed to the view as is.
             */
            public final void invoke2(Throwable th) {
                if (th != null) {
                    SignUpView signUpView = (SignUpView) ((ProfilePresenter) this.receiver).mvpView;
                    if (signUpView != null) {
                        signUpView.showSignUpError(th.getLocalizedMessage());
                    }
                } else {
                    Intrinsics.checkNotNullParameter(th, "p1");
                    throw null;
                }
            }
        }
        // ConsumerAdapter requires each handler to return non-null, which holds because both
        // return Unit.INSTANCE.
        signUpSource.subscribe(new ConsumerAdapter(signUpSuccessHandler), new ConsumerAdapter(new SignUpFailureHandler(this)));
    }
}
