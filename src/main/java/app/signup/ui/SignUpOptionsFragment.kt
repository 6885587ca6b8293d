/*
 * Offers Facebook and Google sign-in and turns a Facebook login into a sign-up through
 * ProfileUpdatePresenter. onViewCreated clears any stored Facebook session, registers
 * FacebookAuthHelper's callback with a new CallbackManager and wires both buttons;
 * onActivityResult must forward results to that manager. requestFacebookProfile fetches the
 * profile with a Graph me request. submitSignUp either sends a request without an email to the
 * host's form or runs FacebookSignUpUseCase, relaying both outcomes back to the presenter. The
 * Google client is built on first use and released in onDetach.
 */
package app.signup.ui

import com.facebook.AccessToken as a_2
import com.facebook.FacebookException as j
import com.facebook.internal.CallbackManagerImpl as d
import com.facebook.internal.FragmentWrapper as q_2
import com.facebook.login.LoginManager as r_2
import com.facebook.Profile as z_2
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.api.GoogleApiClient as e
import app.util.showMessage
import com.facebook.GraphRequest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.res.ViewIds
import app.ui.base.ResultFragment
import app.view.FacebookSignUpView
import app.callbacks.signup.SignUpListener
import app.common.AnalyticsTracker
import app.common.FacebookAuthHelper
import app.common.FacebookProfileCallback
import app.di.AppComponent
import app.di.ApplicationComponent
import app.usecases.FacebookSignUpUseCase
import app.presenter.profile.ObserverAdapter
import app.presenter.profile.ProfileUpdateFailureRelay
import app.presenter.profile.ProfileUpdatePresenter
import app.presenter.profile.ProfileUpdateSuccessRelay
import app.state.signup.SignUpState
import app.mvp.view.profile.ProfileUpdateView
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.domain.entities.FacebookSignUpRequest

class SignUpOptionsFragment : ResultFragment<SignUpState, ProfileUpdateView, ProfileUpdatePresenter>(), ProfileUpdateView, FacebookSignUpView {

    @JvmField
    var listener: SignUpListener? = null

    private var facebookController: FacebookAuthHelper? = null

    /**
     * Null until startGoogleSignIn first runs; reused after that and signed out and disconnected
     * in onDetach.
     */
    var googleApiClient: e? = null

    /**
     * Holds the application's AnalyticsTracker, assigned in onViewCreated.
     */
    @JvmField var appComponent: AnalyticsTracker? = null

    /**
     * Crash reporter taken from the application in onViewCreated; setUserId does nothing while it
     * is null.
     */
    private var appContainer: com.google.firebase.crashlytics.FirebaseCrashlytics? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Assigned after super.onAttach; the cast throws if the host does not implement
        // SignUpListener.
        listener = context as SignUpListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook login results come here because logIn is given a wrapper of this fragment;
        // nothing happens before onViewCreated creates the helper.
        facebookController?.callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        this.listener = null
        val mGoogleApiClient = googleApiClient
        // Only a connected client is signed out and released; activity!! throws if the fragment
        // has no activity at this point.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected) {
            // Sign out of Google, then release and disconnect the client
            Auth.GoogleSignInApi.signOut(mGoogleApiClient)
            mGoogleApiClient.stopAutoManage(activity!!)
            mGoogleApiClient.disconnect()
        }
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? =
            inflater.inflate(R.layout.fragment_signup_options, group,
                    false)

    /**
     * Only a null arguments bundle falls back to true; a bundle without the key yields false from
     * getBoolean.
     */
    override fun getModel(): SignUpState = SignUpState(arguments?.getBoolean("is_sign_up") ?: true)

    override fun onPresenterReady() {}

    override fun submitSignUp(signUpRequest: FacebookSignUpRequest) {
        // An empty email goes to showSignUpForm, which asks the host to collect the missing
        // details; any other email is submitted straight away.
        if (signUpRequest.email.isEmpty()) {
            (presenter.mvpView as ProfileUpdateView?)?.showSignUpForm(signUpRequest)
        } else {
            val updatePresenter = presenter as ProfileUpdatePresenter
            (updatePresenter.mvpView as ProfileUpdateView?)?.showProfileLoading()
            (updatePresenter.getPresentationModel() as SignUpState).text = signUpRequest.socialId
            val useCase = updatePresenter.useCaseFactory
            // Builds the use case from the presenter's factory parts and subscribes with two
            // relays, so the presenter handles both the success and the failure.
            FacebookSignUpUseCase(useCase.rxTransformerProvider, useCase.authEntityGateway, signUpRequest).provide()
                    .subscribe(ObserverAdapter(ProfileUpdateSuccessRelay(updatePresenter)),
                            ObserverAdapter(ProfileUpdateFailureRelay(updatePresenter)))
        }
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        applicationComponent as AppComponent
        // sharedPrefsRef.get() is read once, at injection time.
        presenter = ProfileUpdatePresenter(applicationComponent.createRepositoryGraph(), applicationComponent.sharedPrefsRef.get())
    }

    override fun showSignUpForm(signUpRequest: FacebookSignUpRequest) {
        this.listener?.onFacebookSignUp(signUpRequest)
    }

    override fun showSignUpPrompt() {
        showMessage(context, getString(R.string.please_sign_up_to_continue))
    }

    /**
     * Any Facebook error, null included, ends in the same sign-up prompt message.
     */
    override fun showError(error: j?) {
        (presenter.mvpView as ProfileUpdateView?)?.showSignUpPrompt()
    }

    override fun showSignUpText() {
        requireView().findViewById<AppCompatTextView>(ViewIds.signUpNewAccountText).text = getString(R.string.sign_up_and_stay_connected)
    }

    override fun showContentNotAvailable() {
        showMessage(context, getString(R.string.content_not_available))
    }

    override fun setUserId(userId: String) {
        val crashlytics = appContainer
        if (crashlytics != null) {
            // Set the user id on the controller's metadata and hand it to the controller's worker
            crashlytics.setUserId(userId)
        }
    }

    override fun showLoginText() {
        requireView().findViewById<AppCompatTextView>(ViewIds.signUpNewAccountText).text = getString(R.string.login_and_stay_connected)
    }

    /**
     * Called as showLoading, it starts the Facebook profile request through the view interface.
     */
    override fun showLoading() {
        (presenter.mvpView as ProfileUpdateView?)?.requestFacebookProfile()
    }

    override fun onFacebookLoginCancelled() {
        (presenter.mvpView as ProfileUpdateView?)?.showSignUpPrompt()
    }

    override fun onNavigateBack() {
        listener?.onNavigateBack()
    }

    override fun requestFacebookProfile() {
        // Returns silently before onViewCreated has created the helper.
        val fbController = facebookController ?: return
        // Requires a current Facebook access token; if getCurrentAccessToken() returns null,
        // reading token throws a NullPointerException.
        val signUpRequest = FacebookSignUpRequest(a_2.getCurrentAccessToken().token, a_2.getCurrentAccessToken().userId)
        val parameters = Bundle()
        // Produces the fields value "id,name,email,gender,picture".
        parameters.putString("fields", String.format("%s,%s,%s,%s,%s",
                "id", "name", "email", "gender", "picture"))
        val request: GraphRequest = GraphRequest.newMeRequest(a_2.getCurrentAccessToken(),
                FacebookProfileCallback(fbController, signUpRequest))
        request.setParameters(parameters)
        // Returns at once; the callback receives the response later.
        request.executeAsync()
    }

    override fun startFacebookLogin() {
        // No login starts before onViewCreated has set up the helper and registered the callback.
        if (facebookController == null) return
        val requestPermissions = listOf("public_profile", "email")
        val loginManager: r_2 = r_2.getInstance()
        val fragmentWrapper = q_2(this)
        // The wrapper makes the login activity report back to this fragment's onActivityResult.
        loginManager.logIn(fragmentWrapper, requestPermissions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<FrameLayout>(ViewIds.emailSignUp).setOnClickListener(GoogleSignUpClickListener(this))
        // Skipped when the fragment has no context.
        context?.apply { setTermsAndConditionText(this, view) }
        val fbController = FacebookAuthHelper(this)
        this.facebookController = fbController
        // Create an instance of CallbackManager to manage the state of our login process
        fbController.callbackManager = d()
        // Clear any previous Facebook session before registering the callback
        val loginManager: r_2 = r_2.getInstance()
        // Clearing the token, the profile and the express-login flag in the SDK's preferences
        // makes each visit start a fresh Facebook login.
        a_2.setCurrentAccessToken(null)
        z_2.setCurrentProfile(null)
        val prefs = requireContext().getSharedPreferences("com.facebook.loginManager", Context.MODE_PRIVATE).edit()
        prefs.putBoolean("express_login_allowed", false)
        prefs.apply()
        // Must follow the callbackManager assignment, since registration passes that manager.
        r_2.getInstance().registerCallback(fbController.callbackManager,
                fbController.callback)
        requireView().findViewById<FrameLayout>(ViewIds.facebookSignIn).setOnClickListener(FacebookSignUpClickListener(this))
        // Both casts throw if the application is not RepublicApplication or the activity is null.
        appComponent = (activity?.application as RepublicApplication).appDependencies
        appContainer = (activity?.application as RepublicApplication).crashReporter
    }

    override fun showProfileLoading() {
        // The host shows its progress dialog under this name (its showLoading opens the privacy page).
        listener?.onSignUpSuccess()
    }

    override fun startGoogleSignIn() {
        // Reuses an existing client. Otherwise it builds options that request the email and an ID
        // token for the web client id, then an auto-managed client bound to the activity, and
        // stores it.
        val mGoogleApiClient = googleApiClient ?: GoogleSignInOptions.DEFAULT_SIGN_IN.let {
            GoogleSignInOptions.Builder(it)
                    .let { builder ->
                        builder.requestEmail()
                        builder.requestIdToken(getString(R.string.default_web_client_id))
                        builder
                    }
                    .build()
        }.let {
            e.Builder(context!!)
                    .enableAutoManage(activity!!, 0, NoOpErrorListener)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, it)
                    .build()
        }.also { c -> this@SignUpOptionsFragment.googleApiClient = c }
        // Build the sign-in intent from the client's context and Google sign-in options
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        // Launched from the activity, so the result with request code 123 goes to the activity's
        // onActivityResult, not this fragment's.
        activity?.startActivityForResult(signInIntent, 123)
    }

    override fun hideProfileLoading() {
        listener?.hideLoading()
    }

    /**
     * Finds the terms and privacy phrases in the accept text, colours each red and attaches a
     * clickable span; LinkMovementMethod makes those spans respond to taps.
     */
    private fun setTermsAndConditionText(context: Context, view: View) {
        val spannable = SpannableStringBuilder()
        val terms = getString(R.string.terms_of_use)
        val policy = getString(R.string.privacy_policy)
        spannable.append(getString(R.string.terms_and_condition_accept_text))
        val termsString = spannable.indexOf(terms)
        val policyIndexOf = spannable.indexOf(policy)
        val termsSpan = TermsSpan(this)
        val policySpan = PrivacySpan(this)
        // Both phrases must start after the first character; if either is missing (-1) or starts
        // the text (0), the text view keeps its layout text.
        if (policyIndexOf > 0 && termsString > 0) {
            spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                    termsString,
                    termsString + terms.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    policySpan,
                    termsString,
                    termsString + terms.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                    policyIndexOf,
                    policyIndexOf + policy.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    termsSpan, policyIndexOf,
                    policyIndexOf + policy.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.findViewById<AppCompatTextView>(ViewIds.termsAndConditionText).movementMethod = LinkMovementMethod.getInstance()
            view.findViewById<AppCompatTextView>(ViewIds.termsAndConditionText).setText(
                    spannable,
                    TextView.BufferType.SPANNABLE
            )
        }
    }

    /**
     * Passed to enableAutoManage, so connection failures are dropped and the user gets no message.
     */
    private object NoOpErrorListener : e.OnConnectionFailedListener {
        override fun onConnectionFailed(result: com.google.android.gms.common.ConnectionResult) {
            // Connection failures are ignored
        }
    }
}
