/*
 * Collects the email and mobile number a Facebook sign-up still needs. Each keystroke is written
 * into the FacebookSignUpRequest held by the presenter's FacebookSignUpState, and
 * ProfilePresenter.signUp() then submits it. getModel() rebuilds that state from the parceled
 * request stored under "KEY_FACEBOOK_REQUEST" in the arguments, so the fragment must be created
 * with that argument. setupListeners() wires the button, both text handlers and the keyboard
 * action; the email handler also switches the button through setButtonEnabled(). The host must
 * implement BackNavigationListener, which goBack() forwards to.
 */
package app.signup.ui

import app.util.showMessage
import app.util.onTextChanged
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import org.parceler.Parcels
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.res.ViewIds
import app.ui.base.ResultFragment
import app.ui.signup.BackNavigationListener
import app.di.AppComponent
import app.di.ApplicationComponent
import app.presenter.profile.ProfilePresenter
import app.state.signup.FacebookSignUpState
import app.mvp.view.profile.SignUpView
import com.jalralio.R
import com.jalralio.domain.entities.FacebookSignUpRequest
import java.util.regex.Pattern
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class FacebookEmailLoginFragment : ResultFragment<FacebookSignUpState, SignUpView, ProfilePresenter>(), SignUpView {

    @JvmField
    var listener: BackNavigationListener? = null

    private var emailWatcher: TextWatcher? = null

    private var mobileWatcher: TextWatcher? = null

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException when the host does not implement
        // BackNavigationListener, before super.onAttach runs.
        listener = context as BackNavigationListener
        super.onAttach(context)
    }

    override fun onDetach() {
        this.listener = null
        super.onDetach()
    }

    override fun getModel(): FacebookSignUpState {
        // Both !! assertions mean a missing arguments bundle or a null unwrapped request fails
        // here with a NullPointerException.
        val request = Parcels.unwrap<FacebookSignUpRequest>(arguments!!.get("KEY_FACEBOOK_REQUEST") as Parcelable)
        return FacebookSignUpState(request!!)
    }

    override fun onPresenterReady() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_fb_email_login, container, false)
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        applicationComponent as AppComponent
        // The cast throws unless the component is an AppComponent; each injection gives the
        // presenter a new repository graph.
        presenter = ProfilePresenter(applicationComponent.createRepositoryGraph())
    }

    override fun showToast(message: String?) {
        message?.let { showMessage(context, it) }
    }

    override fun goBack() {
        this.listener?.onNavigateBack()
    }

    override fun setupListeners() {
        requireView().findViewById<AppCompatTextView>(ViewIds.btnFbSignUp).setOnClickListener({
            (presenter as ProfilePresenter).signUp()
        })

        // The returned watchers are kept so onDestroyView can detach exactly these instances from
        // the same fields.
        emailWatcher = requireView().findViewById<AppCompatEditText>(ViewIds.txtEmail).onTextChanged(EmailChangeHandler(presenter as ProfilePresenter))

        mobileWatcher = requireView().findViewById<AppCompatEditText>(ViewIds.tvMobile).onTextChanged(MobileChangeHandler(presenter as ProfilePresenter))
        // Only the mobile field submits from the keyboard; the email field has no editor action
        // listener.
        requireView().findViewById<AppCompatEditText>(ViewIds.tvMobile).setOnEditorActionListener(editorActionListener)
    }

    override fun setButtonEnabled(enabled: Boolean) {
        requireView().findViewById<AppCompatTextView>(ViewIds.btnFbSignUp).isEnabled = enabled
    }

    override fun onDestroyView() {
        // Removal runs before super.onDestroyView so requireView() still returns the view.
        emailWatcher?.apply { requireView().findViewById<AppCompatEditText>(ViewIds.txtEmail).removeTextChangedListener(this) }
        mobileWatcher?.apply { requireView().findViewById<AppCompatEditText>(ViewIds.tvMobile).removeTextChangedListener(this) }
        super.onDestroyView()
    }

    /**
     * Calls signUp() on a hardware Enter key or the IME Done action; returning false leaves the
     * event unconsumed, so default editor handling still runs.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            (presenter as ProfilePresenter).signUp()
        }
        false
    }

    /**
     * Function object handed to onTextChanged; getOwner, name and getSignature only describe a
     * reference to ProfilePresenter.emailTextChanged, while invoke does the work.
     */
    private class EmailChangeHandler(receiver: ProfilePresenter) : FunctionReference(1, receiver), Function1<String, Any?> {

        override fun getOwner(): KDeclarationContainer {
            return Reflection.getOrCreateKotlinClass(ProfilePresenter::class.java)
        }

        override val name: String get() {
            return "emailTextChanged"
        }

        override fun getSignature(): String {
            return "emailTextChanged(Ljava/lang/String;)V"
        }

        override fun invoke(p1: String) {
            val presenter = receiver as ProfilePresenter
            try {
                (presenter.getPresentationModel() as FacebookSignUpState).facebookSignUpRequest.email = p1.trim()
                (presenter.mvpView as SignUpView?)?.setButtonEnabled(Pattern.compile("^([a-zA-Z0-9_.-])+@([a-zA-Z0-9_.-])+\\.([a-zA-Z])+([a-zA-Z])+").matcher((presenter.getPresentationModel() as FacebookSignUpState).facebookSignUpRequest.email).matches())
            } catch (ignored: Exception) {
                // Fail safe code
            }
        }
    }

    private class MobileChangeHandler(receiver: ProfilePresenter) : FunctionReference(1, receiver), Function1<String, Any?> {

        override fun getOwner(): KDeclarationContainer {
            return Reflection.getOrCreateKotlinClass(ProfilePresenter::class.java)
        }

        override val name: String get() {
            return "mobileTextChanged"
        }

        override fun getSignature(): String {
            return "mobileTextChanged(Ljava/lang/String;)V"
        }

        /**
         * Stores the text untrimmed and never touches the button, so only the email decides
         * whether sign-up is enabled.
         */
        override fun invoke(p1: String) {
            val presenter = receiver as ProfilePresenter
            try {
                (presenter.getPresentationModel() as FacebookSignUpState).facebookSignUpRequest.mobile = p1
            } catch (ignored: Exception) {
                // Fail safe code
            }
        }
    }
}
