package app.signup.ui

import a.d.a_2
import a.d.j
import a.d.k0.d
import a.d.k0.q_2
import a.d.l0.r_2
import a.d.z_2
import a.f.b.d.c.a.e.c.i
import a.f.b.d.e.n.e
import a.f.b.d.h.a.vl2
import a.f.d.m.e.k.n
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

/**
 * Offers Google and Facebook sign-in; the host activity must implement SignUpListener.
 */
class SignUpOptionsFragment : ResultFragment(), ProfileUpdateView, FacebookSignUpView {

    @JvmField
    var listener: SignUpListener? = null

    private var facebookController: FacebookAuthHelper? = null

    private var googleApiClient: e? = null

    private var appComponent: AnalyticsTracker? = null

    private var appContainer: a.f.d.m.d? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as SignUpListener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook login results reach the registered callback only through this forward.
        facebookController?.callbackManager?.a(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        this.listener = null
        val mGoogleApiClient = googleApiClient
        // Skipped when Google sign-in was never started, since the client is built lazily.
        if (mGoogleApiClient != null && mGoogleApiClient.g()) {
            // Sign out of Google, then release and disconnect the client
            (a.f.b.d.c.a.a_2.h as a.f.b.d.c.a.e.c.g).a(mGoogleApiClient)
            mGoogleApiClient.a(activity!!)
            mGoogleApiClient.d()
        }
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? =
            inflater.inflate(R.layout.fragment_signup_options, group,
                    false)

    /**
     * Defaults to sign-up mode when the flag or the arguments are absent.
     */
    override fun getModel(): Any = SignUpState(arguments?.getBoolean("is_sign_up") ?: true)

    override fun submitSignUp(signUpRequest: FacebookSignUpRequest) {
        // With no email from Facebook the user is sent to the form to enter one; otherwise sign-up
        // goes ahead with the social id kept in the state.
        if (signUpRequest.email.isEmpty()) {
            (presenter.mvpView as ProfileUpdateView?)?.showSignUpForm(signUpRequest)
        } else {
            val updatePresenter = presenter as ProfileUpdatePresenter
            (updatePresenter.mvpView as ProfileUpdateView?)?.showProfileLoading()
            (updatePresenter.getPresentationModel() as SignUpState).text = signUpRequest.socialId
            val useCase = updatePresenter.signUpUseCase
            FacebookSignUpUseCase(useCase.repository, useCase.schedulerProvider, signUpRequest).buildUseCaseObservable()
                    .a(ObserverAdapter(ProfileUpdateSuccessRelay(updatePresenter)),
                            ObserverAdapter(ProfileUpdateFailureRelay(updatePresenter)))
        }
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        applicationComponent as AppComponent
        presenter = ProfileUpdatePresenter(applicationComponent.createRepositoryGraph(), applicationComponent.sharedPrefsRef.get())
    }

    override fun showSignUpForm(signUpRequest: FacebookSignUpRequest) {
        this.listener?.onFacebookSignUp(signUpRequest)
    }

    override fun showSignUpPrompt() {
        vl2.a(context, getString(R.string.please_sign_up_to_continue))
    }

    /**
     * Every error is shown as the same sign-up prompt; the error itself is not used.
     */
    override fun showError(error: j?) {
        (presenter.mvpView as ProfileUpdateView?)?.showSignUpPrompt()
    }

    override fun showSignUpText() {
        requireView().findViewById<AppCompatTextView>(ViewIds.signUpNewAccountText).text = getString(R.string.sign_up_and_stay_connected)
    }

    override fun showContentNotAvailable() {
        vl2.a(context, getString(R.string.content_not_available))
    }

    override fun setUserId(userId: String) {
        val crashlytics = appContainer
        // Does nothing before onViewCreated has set the reporter.
        if (crashlytics != null) {
            // Set the user id on the controller's metadata and hand it to the controller's worker
            val controller = crashlytics.a_6.g
            controller.e_3.a(userId)
            val metadata = controller.e_3
            controller.f_3.a(n(controller, metadata))
        }
    }

    override fun showLoginText() {
        requireView().findViewById<AppCompatTextView>(ViewIds.signUpNewAccountText).text = getString(R.string.login_and_stay_connected)
    }

    /**
     * Showing loading in this view means fetching the Facebook profile.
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
        // Does nothing before onViewCreated has created the helper.
        val fbController = facebookController ?: return
        val signUpRequest = FacebookSignUpRequest(a_2.c().e_3, a_2.c().i)
        val parameters = Bundle()
        // Produces "id,name,email,gender,picture", the profile fields read for the sign-up
        // request.
        parameters.putString("fields", String.format("%s,%s,%s,%s,%s",
                "id", "name", "email", "gender", "picture"))
        val request: a.d.r_2 = a.d.r_2.a(a_2.c(),
                FacebookProfileCallback(fbController, signUpRequest))
        request.f = parameters
        request.c()
    }

    override fun startFacebookLogin() {
        // Login is only possible after onViewCreated has set up the callback manager.
        if (facebookController == null) return
        val requestPermissions = listOf("public_profile", "email")
        val loginManager: r_2 = r_2.a()
        val fragmentWrapper = q_2(this)
        loginManager.b(requestPermissions)
        val loginTracker = loginManager.a(requestPermissions)
        loginManager.a(r_2.d(fragmentWrapper),
                loginTracker)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<FrameLayout>(ViewIds.emailSignUp).setOnClickListener(GoogleSignUpClickListener(this))
        context?.apply { setTermsAndConditionText(this, view) }
        val fbController = FacebookAuthHelper(this)
        this.facebookController = fbController
        // Create an instance of CallbackManager to manage the state of our login process
        fbController.callbackManager = d()
        // Clear any previous Facebook session before registering the callback
        val loginManager: r_2 = r_2.a()
        a_2.a(null as a_2?)
        z_2.a(null)
        val prefs = loginManager.c.edit()
        // Turns off express login so each attempt goes through the regular login flow.
        prefs.putBoolean("express_login_allowed", false)
        prefs.apply()
        // Registered before the Facebook button is wired, so a login never runs without a
        // callback.
        r_2.a().a(fbController.callbackManager,
                fbController.callback)
        requireView().findViewById<FrameLayout>(ViewIds.facebookSignIn).setOnClickListener(FacebookSignUpClickListener(this))
        // Throws if the fragment is not attached to an activity whose application is
        // RepublicApplication.
        appComponent = (activity?.application as RepublicApplication).appDependencies
        appContainer = (activity?.application as RepublicApplication).crashReporter
    }

    override fun showProfileLoading() {
        listener?.showLoading()
    }

    override fun startGoogleSignIn() {
        // The client is built once and reused by later sign-in attempts.
        val mGoogleApiClient = googleApiClient ?: GoogleSignInOptions.o.let {
            GoogleSignInOptions.a_2(it)
                    .let { builder ->
                        builder.a_6.add(GoogleSignInOptions.k)
                        // The web client id requests a token usable by the backend.
                        builder.a(getString(R.string.default_web_client_id))
                        builder
                    }
                    .a()
        }.let {
            e.a_2(context!!)
                    .a(activity!!, 0, NoOpErrorListener)
                    .a(a.f.b.d.c.a.a_2.f, it)
                    .a()
        }.also { c -> this@SignUpOptionsFragment.googleApiClient = c }
        // Build the sign-in intent from the client's context and Google sign-in options
        val signInIntent = i.a(mGoogleApiClient.e(), mGoogleApiClient.a(a.f.b.d.c.a.a_2.b_3).E)
        // Started from the activity, so the result with request code 123 reaches the activity's
        // onActivityResult and not this fragment's; the host must handle that code.
        activity?.startActivityForResult(signInIntent, 123)
    }

    override fun hideProfileLoading() {
        listener?.hideLoading()
    }

    private fun setTermsAndConditionText(context: Context, view: View) {
        val spannable = SpannableStringBuilder()
        val terms = getString(R.string.terms_of_use)
        val policy = getString(R.string.privacy_policy)
        spannable.append(getString(R.string.terms_and_condition_accept_text))
        val termsString = spannable.indexOf(terms)
        val policyIndexOf = spannable.indexOf(policy)
        val termsSpan = TermsSpan(this)
        val policySpan = PrivacySpan(this)
        // Both phrases must be found after index 0; otherwise the text view keeps its layout text
        // and no links are made.
        if (policyIndexOf > 0 && termsString > 0) {
            spannable.setSpan(
                    ForegroundColorSpan(r.i.f.a_2.a(context, R.color.red)),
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
                    ForegroundColorSpan(r.i.f.a_2.a(context, R.color.red)),
                    policyIndexOf,
                    policyIndexOf + policy.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                    termsSpan, policyIndexOf,
                    policyIndexOf + policy.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is required for the clickable spans to receive taps.
            view.findViewById<AppCompatTextView>(ViewIds.termsAndConditionText).movementMethod = LinkMovementMethod.getInstance()
            view.findViewById<AppCompatTextView>(ViewIds.termsAndConditionText).setText(
                    spannable,
                    TextView.BufferType.SPANNABLE
            )
        }
    }

    private object NoOpErrorListener : e.c {
        override fun a(result: a.f.b.d.e.b) {
            // Connection failures are ignored
        }
    }
}
