/*
 * Hosts the sign-in and sign-up flow in a bottom sheet. onCreate fills the sheet with a
 * SignUpOptionsFragment in login mode and schedules a runnable 500 ms later. switchMode either
 * reuses that fragment or replaces it, finding it by its canonical class name, which serves as the
 * tag. When a Google sign-in result arrives with request code 123, it becomes a
 * GoogleSignUpRequest sent through that fragment's presenter, and relays report success or failure
 * back to that presenter. Two pieces of state tie the methods together: the fragment tag and
 * AppDialogs.currentDialog. onSignUpSuccess stores a progress dialog in currentDialog and
 * hideLoading dismisses it.
 */
package com.jalralio.ui.login

import com.google.android.gms.auth.api.Auth
import app.util.replace
import app.util.replaceFragment
import app.util.toggle
import android.content.Intent
import android.os.Bundle
import org.parceler.Parcels
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import app.res.ViewIds
import app.ui.base.PresenterActivity
import app.support.ConfigProvider
import app.support.Logger.INSTANCE as Logger
import app.usecases.GoogleSignUpUseCase
import app.di.AppComponent
import app.di.ApplicationComponent
import app.news.ui.WebViewFragment
import app.signup.ui.FacebookEmailLoginFragment
import app.signup.ui.ShowSheetRunnable
import app.signup.ui.SignUpOptionsFragment
import app.signup.ui.SignUpSheetCallback
import app.model.NewsConstants
import app.state.signup.SignUpState
import app.presenter.profile.ConsumerAdapter
import app.presenter.profile.ProfileUpdateFailureRelay as GoogleSignUpErrorHandler
import app.presenter.profile.ProfileUpdateSuccessRelay as GoogleSignUpSuccessHandler
import app.presenter.profile.ProfileLoadPresenter
import app.presenter.profile.ProfileUpdatePresenter as SignUpOptionsPresenter
import app.core.presentation.view.login.LoginView
import app.core.presentation.view.login.ProfileView
import app.ui.signup.BackNavigationListener
import app.core.provider.login.SignUpView
import app.common.AnalyticsTracker
import app.common.AppDialogs
import app.common.getNotificationManager
import app.common.RxBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.domain.entities.FacebookSignUpRequest
import com.jalralio.domain.entities.GoogleSignUpRequest

class SignUpActivity : PresenterActivity<NewsConstants, ProfileView, ProfileLoadPresenter>(), ProfileView, SignUpView, BackNavigationListener {
    override fun getModel(): NewsConstants = NewsConstants()

    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Set from cacheRef in injectComponent. It supplies the privacy policy and terms URLs for the
     * web view sheets.
     */
    lateinit var configProvider: ConfigProvider

    var analytics: AnalyticsTracker? = null

    private var viewCache: HashMap<Int, View?>? = null

    override fun injectComponent(injector: ApplicationComponent) {
        val appComponent = (injector as AppComponent)
        presenter = ProfileLoadPresenter(
            appComponent.createRepositoryGraph(),
            appComponent.cacheRef.get(),
            appComponent.sharedPrefsRef.get())
        configProvider = appComponent.cacheRef.get()
        appComponent.createLoungeSubcomponent()
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.handleActivityResult(requestCode, resultCode, data)
        // Only request code 123 is handled. A null or failed result, a missing account, or a
        // missing id token, name, email or id ends the method without any effect.
        if (requestCode == 123) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            if (result != null && result.isSuccess) {
                val account = result.signInAccount
                if (account != null) {
                    val idToken = account.idToken
                    val id = account.id
                    val displayName = account.displayName
                    val email = account.email
                    // String.valueOf turns a null photo Uri into the text "null", so profileImage
                    // is never null.
                    val photoUrl = java.lang.String.valueOf(account.photoUrl)
                    // The fragment is found by the same canonical-name tag it was added with in
                    // onCreate or switchMode.
                    val fragment = supportFragmentManager.findFragmentByTag(SignUpOptionsFragment::class.java.canonicalName)
                    if (fragment != null && fragment is SignUpOptionsFragment && idToken != null && displayName != null
                            && email != null && id != null) {
                        Logger.log("Login Page", "onGoogleSignINSuccess")
                        val presenter = fragment.presenter as SignUpOptionsPresenter
                        val request = GoogleSignUpRequest()
                        request.accessToken = idToken
                        request.name = displayName
                        request.email = email
                        request.socialId = id
                        request.name = displayName
                        request.profileImage = photoUrl
                        // The social id is what the session keeps as the reader's social id once signed up.
                        (presenter.presentationModel as SignUpState).text = id
                        (presenter.mvpView as LoginView?)?.showProgress()
                        Logger.log("Login Page", "Before Api Call signInUserThroughGmail")
                        val userRepository = presenter.useCaseFactory
                        // The use case takes its transformer provider and auth gateway from the
                        // fragment presenter's useCaseFactory.
                        val signUp = GoogleSignUpUseCase(userRepository.rxTransformerProvider, userRepository.authEntityGateway, request).provide()
                        // Success and failure both go back to the fragment's presenter through the
                        // relays, each wrapped as a consumer.
                        signUp.subscribe(ConsumerAdapter(GoogleSignUpSuccessHandler(presenter)), ConsumerAdapter(GoogleSignUpErrorHandler(presenter)))
                        val googleApiClient = fragment.googleApiClient
                        // Once the request is under way, the Google client is signed out,
                        // unmanaged and disconnected. This step is skipped when the client is null
                        // or not connected.
                        if (googleApiClient != null && googleApiClient.isConnected) {
                            Auth.GoogleSignInApi.signOut(googleApiClient)
                            googleApiClient.stopAutoManage(fragment.activity!!)
                            googleApiClient.disconnect()
                        }
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this logs the privacy link click and opens the privacy policy page in a
     * WebViewFragment.
     */
    override fun showLoading() {
        this.analytics?.trackEvent("Privacy Policy Link", "Click", "Privacy Policy Link")
        WebViewFragment.Companion.newInstance(getString(R.string.privacy_policy), configProvider.privacyPolicyUrl, true, true).show(supportFragmentManager, WebViewFragment::class.java.simpleName)
    }

    /**
     * Dismisses the dialog that onSignUpSuccess stored in AppDialogs.currentDialog and clears the
     * slot. If the slot is already null, nothing is dismissed.
     */
    override fun hideLoading() {
        AppDialogs.currentDialog?.dismiss()
        AppDialogs.currentDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_signup)
        val bottomSheet = findCachedViewById(ViewIds.bottomSheet) as FrameLayout
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        (presenter as ProfileLoadPresenter).mvpView?.switchMode(false)

        // The fragment starts in login mode (is_sign_up false) under its canonical class name.
        // switchMode and handleActivityResult look it up by that tag, and a null name falls back
        // to an empty tag.
        supportFragmentManager.replace(R.id.contentBottomSheet, SignUpOptionsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_sign_up", false)
            }
        }, SignUpOptionsFragment::class.java.canonicalName
                ?: "")

        // ShowSheetRunnable runs with this activity 500 ms later, on the calling thread's looper.
        Handler().postDelayed(ShowSheetRunnable(this), 500)
        bottomSheetBehavior?.setBottomSheetCallback(SignUpSheetCallback(this))

        val application = getApplication() as RepublicApplication

        analytics = application.appDependencies
    }

    // Looks a view up once and keeps it for later calls.
    private fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun switchMode(isSignUp: Boolean) {
        if (isSignUp) {
            this.analytics?.trackEvent("Sign Up Button", "Click", "Sign Up Button")
        } else {
            this.analytics?.trackEvent("Login Button", "Click", "Login Button")
        }
        val fragment = supportFragmentManager.findFragmentByTag(SignUpOptionsFragment::class.java.canonicalName)
        // An existing fragment only has its texts swapped and SignUpState.enabled set to isSignUp.
        // A fresh fragment, with the mode in its arguments, is added only when none is found.
        if (fragment != null) {
            fragment as SignUpOptionsFragment
            if (isSignUp) {
                fragment.showSignUpText()
            } else {
                fragment.showLoginText()
            }
            ((fragment.presenter as SignUpOptionsPresenter).presentationModel as SignUpState).enabled = isSignUp
        } else {
            supportFragmentManager.replace(R.id.contentBottomSheet, SignUpOptionsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_sign_up", isSignUp)
                }
            }, SignUpOptionsFragment::class.java.canonicalName
                    ?: "")
        }
        // In both cases the sheet is toggled 500 ms later. Two calls within that window toggle it
        // twice.
        Handler().postDelayed({
            bottomSheetBehavior?.toggle()
        }, 500)
    }

    override fun onFacebookSignUp(signUpRequest: FacebookSignUpRequest) {
        // The Facebook request is wrapped with Parcels under KEY_FACEBOOK_REQUEST, and the new
        // fragment takes over the sheet content.
        supportFragmentManager.replaceFragment(R.id.contentBottomSheet, FacebookEmailLoginFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("KEY_FACEBOOK_REQUEST", Parcels.wrap(signUpRequest))
                    }
                })
    }

    override fun onLoginCompleted() {
        // Cancels every notification this app has posted.
        getNotificationManager(this).cancelAll()
        val stringExtra = intent.getStringExtra("isWriteToEditor")
        // The isWriteToEditor value from the starting intent is published on RxBus only when
        // present.
        if (stringExtra != null) {
            RxBus.publisher.onNext(stringExtra)
        }
        bottomSheetBehavior?.toggle()
    }

    /** The sign-up sheets hand back here once the reader is signed up. */
    override fun onNavigateBack() {
        // Finishing a sign-up runs the same steps as a completed login.
        onLoginCompleted()
    }

    override fun onTermsClicked() {
        this.analytics?.trackEvent("Terms and Conditions Link", "Click", "Terms and Conditions Link")
        WebViewFragment.Companion.newInstance(getString(R.string.terms_and_condition), configProvider.termsAndConditionsUrl, true, true).show(supportFragmentManager, WebViewFragment::class.java.simpleName)
    }

    override fun onBackPressed() {
        // super runs first, so the sheet is only collapsed after the default back handling has
        // run.
        super.onBackPressed()
        val behavior = bottomSheetBehavior
        if (behavior != null && behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Despite its name, this shows a non-cancelable "please wait" dialog and stores it in
     * AppDialogs.currentDialog, where hideLoading later finds it.
     */
    override fun onSignUpSuccess() {
        val message = getString(R.string.please_wait)
        val builder = AlertDialog.Builder(this)
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null)
        val messageView: TextView = contentView.findViewById<AppCompatTextView>(ViewIds.tvMessage)
        messageView.text = message
        builder.setView(contentView)
        builder.setCancelable(false)
        val dialog = builder.create()
        AppDialogs.currentDialog = dialog
        dialog.show()
    }
}
