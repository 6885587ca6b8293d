/*
 * Builds the profile and settings screen: it inflates the layout, wires taps on its rows, and
 * answers presenter callbacks that fill in the user's name, picture, language and version. Each
 * click handler goes through presenter.mvpView cast to ProfileView and lands back in this
 * fragment's own methods. Those methods either open a URL through the hosting LoungeView or show a
 * dialog. Logout clears the presenter's providers and then the default shared preferences before
 * handing off to the navigator. A language change stores the choice, switches the default Locale
 * and relabels visible texts from resources in that locale.
 */
package app.profile

import app.util.show
import app.view.ImageProvider
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.common.AppDialogs
import app.common.LocaleHelper
import app.common.AnalyticsTracker
import app.di.AppComponent
import app.di.ApplicationComponent
import app.model.NewsConstants
import app.profile.presenter.EmptyAction
import app.profile.presenter.NonNullErrorConsumer
import app.profile.presenter.ProfilePresenter
import app.profile.view.ProfileView
import app.res.ViewIds
import app.support.ConfigProvider
import app.ui.base.ResultFragment
import app.view.BaseView
import app.view.LoungeView
import com.jalralio.R
import com.jalralio.RepublicApplication
import io.reactivex.Completable
import java.util.Locale

class ProfileFragment : ResultFragment<Any, ProfileView, ProfilePresenter>(), ProfileView {

    lateinit var imageProvider: ImageProvider
    /**
     * Set from the host context in onAttach and cleared in onDetach; every navigation call uses ?.
     * so taps do nothing while the fragment is detached.
     */
    private var navigator: LoungeView? = null

    lateinit var configProvider: ConfigProvider

    private var analytics: AnalyticsTracker? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement LoungeView.
        navigator = context as LoungeView
    }

    override fun onDetach() {
        navigator = null
        super.onDetach()
    }

    override fun injectComponent(applicationComponent: ApplicationComponent) {
        // Smart-casts the component so the AppComponent accessors below resolve; a different
        // component type fails here before anything is assigned.
        applicationComponent as AppComponent
        val newsRepository = applicationComponent.createRepositoryGraph()
        presenter = ProfilePresenter(
            applicationComponent.sharedPrefsRef.get(),
            applicationComponent.cacheProviderRef.get(),
            applicationComponent.storyRepoRef.get(),
            applicationComponent.cacheRef.get(), newsRepository)

        imageProvider = applicationComponent.createLoungeSubcomponent()
        // Comes from the same cacheRef provider as the presenter's fourth constructor argument;
        // imageProvider and configProvider are lateinit and must be set here before onViewCreated
        // or the open* methods use them.
        configProvider = applicationComponent.cacheRef.get()
    }

    override fun getModel(): Any {
        return NewsConstants()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_profile, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onPresenterReady() {}

    override fun onViewCreated() {
        // Analytics is read from the application's appDependencies; stays null until this runs, so
        // every tracking call below uses ?..
        analytics = (activity?.application as RepublicApplication).appDependencies

        val imgProfile: ImageView = requireView().findViewById(ViewIds.ivLogo)
        // Unlike showProfileImage, passes -1 rather than a drawable resource as the third
        // argument.
        imageProvider.load("https://republic-imagekit.azureedge.net/mobile-app/republic_with_arg_logo.png", imgProfile, -1)

        requireView().findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Routed through the presenter's view reference instead of calling openCareer directly;
        // when mvpView is null the tap does nothing, and the same holds for the handlers below.
        requireView().findViewById<TextView>(ViewIds.tvCareer).setOnClickListener {
            (presenter.mvpView as ProfileView?)?.openCareer()
        }

        requireView().findViewById<TextView>(ViewIds.tvTermsAndConditions).setOnClickListener {
            (presenter.mvpView as ProfileView?)?.openTerms()
        }

        requireView().findViewById<TextView>(ViewIds.tvPrivacyPolicy).setOnClickListener {
            (presenter.mvpView as ProfileView?)?.openPrivacy()
        }

        // The logout row is made visible and clickable only for logged-in users; otherwise it
        // keeps whatever visibility the layout gives it.
        if(presenter.isLoggedIn()) {
            val tvLogout = requireView().findViewById<TextView>(ViewIds.tvLogout)
            tvLogout.show()
            requireView().findViewById<TextView>(ViewIds.tvLogout).setOnClickListener {
                (presenter.mvpView as ProfileView?)?.confirmLogout()
            }
        }

        requireView().findViewById<LinearLayout>(ViewIds.llLanguage).setOnClickListener {
            (presenter.mvpView as ProfileView?)?.showLanguageDialog()
        }

        requireView().findViewById<TextView>(ViewIds.tvGrievanceRedressal).setOnClickListener {
            (presenter.mvpView as ProfileView?)?.openGrievance()
        }

        // For logged-out users the parent gets margins of left 8, top 150, right 8, bottom 0,
        // which setMargins takes as pixels; assigning layoutParams again makes the view lay out
        // with them.
        if(!presenter.isLoggedIn()) {
            val llParent = requireView().findViewById<LinearLayout>(ViewIds.llParent)
            val params = llParent.layoutParams
                    as RelativeLayout.LayoutParams
            params.setMargins(8, 150,8, 0)

            requireView().findViewById<LinearLayout>(ViewIds.llParent).layoutParams = params
        }

    }

    override fun showUserName(userName: String) {
        requireView().findViewById<TextView>(ViewIds.tvName).text = userName

        // The name text is always set, but the view is shown only when logged in; the profile
        // image below follows the same rule.
        if(presenter.isLoggedIn()) {
            requireView().findViewById<TextView>(ViewIds.tvName).show()
        }
    }

    override fun showProfileImage(profileImage: String) {

        imageProvider.load(profileImage, requireView().findViewById<ImageView>(ViewIds.ivProfile), R.drawable.ic_profile)

        if(presenter.isLoggedIn()) {
            requireView().findViewById<ImageView>(ViewIds.ivProfile).show()
        }
    }

    override fun showSelectedLanguage(language: String) {
        requireView().findViewById<TextView>(ViewIds.tvSelectedLanguage).text = language
    }

    override fun showVersion() {
        // The version label is a fixed string and is not read from package info.
        requireView().findViewById<TextView>(ViewIds.tvVersion).text = "2.1.3"
    }

    override fun openCareer() {
        navigator?.openUrl(configProvider.getCareerPageUrl(), getString(R.string.career))
    }

    override fun openTerms() {
        navigator?.openUrl(configProvider.getTermsAndConditionsUrl(), getString(R.string.terms_and_condition))
    }

    override fun openPrivacy() {
        navigator?.openUrl(configProvider.getPrivacyPolicyUrl(), getString(R.string.privacy_policy))
    }

    override fun openGrievance() {
        navigator?.openUrl(configProvider.getGrievanceRedressalUrl(), getString(R.string.grievance_redressal))
    }

    override fun confirmLogout() {
        context?.let {
            val language = LocaleHelper.getSavedLanguage(it)
            // A saved language of exactly "hi" gives the Hindi texts; any other value, including
            // none, gives English.
            val title = if(language == "hi") "लोग आउट" else "Logout"
            val message = if(language == "hi") "क्या आप लॉगआउट करना चाहते हैं?" else "Do you wish to logout?"
            val posBtn = if(language == "hi") "हाँ" else "yes"
            val negBtn = if(language == "hi") "रद्द" else "Cancel"
            // Runs in order: starts the miscellaneous use case as a fire-and-forget subscription,
            // so the clears after it do not wait for it; clears app, user and reco info and the
            // config cache; triggers logout; tracks the choice. The trailing Unit makes the
            // lambda's type () -> Unit.
            val onPosAction = {
                (presenter.useCaseFactory.miscellaneousUseCase().provide() as Completable).subscribe(EmptyAction.INSTANCE, NonNullErrorConsumer.INSTANCE)
                presenter.appInfoProvider.clear()
                presenter.userInfoProvider.clear()
                presenter.recoInfoProvider.clear()
                presenter.configProvider.clearCache()
                (presenter.mvpView as ProfileView?)?.logout()
                analytics?.trackEvent("Logout", "Click", "Yes")
                Unit
            }
            val onNegAction = {
                analytics?.trackEvent("Logout", "Click", "Cancel")
                Unit
            }
            AppDialogs.showDialog(it, title, message, posBtn, negBtn, onPosAction,onNegAction, true)
        }
    }

    override fun logout() {
        context?.let {
            // Wipes every key in the default preferences, including "republic_language" written by
            // setLanguage.
            val pref = PreferenceManager.getDefaultSharedPreferences(it)
            pref.edit().clear().apply()
        }

        navigator?.logout()
    }

    override fun showLanguageDialog() {
        context?.let {
            val lang = LocaleHelper.getSavedLanguage(it)
            // Index 0 only when the saved language is exactly "en"; any other value preselects
            // Hindi. For example, a saved "fr" preselects index 1 while the title stays English.
            var selectedLanguage = if(lang == "en") 0 else 1
            // Snapshot of the starting index; selectedLanguage is mutated by the single-choice
            // callback, so Apply compares the two.
            val selected = selectedLanguage
            val langArray = arrayOf(resources.getString(R.string.english), resources.getString(R.string.hindi))
            val dialogTitle = if(lang == "hi") "भाषा चुनिए" else "Select Language"
            val positiveText = if(lang == "hi") "रखना" else "Apply"
            val negativeText = if(lang == "hi") "रद्द" else "Cancel"
            val alertDialog = AlertDialog.Builder(ContextThemeWrapper(it, R.style.AlertDialogCustom))
                    .setTitle(dialogTitle)
                    .setCancelable(true)
                    .setSingleChoiceItems(langArray,selectedLanguage) { _, index ->
                        selectedLanguage = index
                    }
                    .setPositiveButton(positiveText) { _, _ ->
                        if(selected != selectedLanguage) {
                            // Acts only on a real change. For example, start at 0, tap Hindi to
                            // get 1, press Apply: the token becomes "hi", the label "हिन्दी",
                            // setLanguage("hi") runs and both events are tracked. Cancelling or
                            // reapplying the same choice does nothing.
                            presenter.appInfoProvider.setToken(if (selectedLanguage == 0) "en" else "hi")
                            (presenter.mvpView as ProfileView?)?.showSelectedLanguage(if(selectedLanguage == 0) "English" else "हिन्दी")
                            (presenter.mvpView as ProfileView?)?.setLanguage(if(selectedLanguage == 0) "en" else "hi")
                            analytics?.trackLanguage(if (selectedLanguage == 0) "en" else "hi")
                            analytics?.trackEvent("Language Selection", "Click",if (selectedLanguage == 0) "English" else "Hindi")
                        }
                    }
                    .setNegativeButton(negativeText) { _, _ ->

                    }
                    .create()

            alertDialog.show()
            // AlertDialog creates its buttons only once shown, so recolouring must follow show().
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(it.resources.getColor(R.color.dialogAccentColor))
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(it.resources.getColor(R.color.dialogAccentColor))

        }

    }

    override fun setLanguage(language: String) {
        activity?.let {
            val pref = PreferenceManager.getDefaultSharedPreferences(it)
            val editor = pref.edit()
            // apply() writes asynchronously, so a read straight after may come from the in-memory
            // copy before the disk write finishes.
            editor.putString("republic_language", language)
            editor.apply()
            // On N and later, the activity's configuration object is changed in place and a
            // configuration context supplies the localized resources. On older versions,
            // updateConfiguration updates the activity's own resources. Both branches also change
            // the process-wide default Locale.
            val resources = if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
                val locale = Locale(language)
                Locale.setDefault(locale)
                val configuration = it.resources.configuration
                configuration.setLocale(locale)
                configuration.setLayoutDirection(locale)
                it.createConfigurationContext(configuration).resources
            }else {
                val locale = Locale(language)
                Locale.setDefault(locale)
                val configuration = it.resources.configuration
                configuration.locale = locale
                configuration.setLayoutDirection(locale)
                it.resources.updateConfiguration(configuration, it.resources.displayMetrics)
                it.resources
            }

            // Only these seven labels are relabelled; other texts keep the old language until the
            // screen is rebuilt. tvSelectedLanguage is set separately by the caller, and
            // requireView throws if the view is already gone.
            requireView().findViewById<TextView>(ViewIds.tvLogout).text = resources.getString(R.string.logout)
            requireView().findViewById<TextView>(ViewIds.tvCareer).text = resources.getString(R.string.career)
            requireView().findViewById<TextView>(ViewIds.tvPrivacyPolicy).text = resources.getString(R.string.privacy_policy)
            requireView().findViewById<TextView>(ViewIds.tvTermsAndConditions).text = resources.getString(R.string.terms_and_condition)
            requireView().findViewById<TextView>(ViewIds.tvLanguage).text = resources.getString(R.string.language)
            requireView().findViewById<TextView>(ViewIds.tvCopyright).text = resources.getString(R.string.copyright_2017_all_rights_reserved)
            requireView().findViewById<TextView>(ViewIds.tvGrievanceRedressal).text = resources.getString(R.string.grievance_redressal)
        }
    }

}
