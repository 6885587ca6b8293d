/*
 * Shows the language picker, with a background image loaded through the injected image provider, a
 * hidden share icon, and three click targets. Each target's listener gets a branch number and this
 * activity. injectComponent builds the LanguagePresenter from the app component's shared
 * preferences, caches and repository graph, and also sets imageProvider, which onCreate needs.
 * navigateToSplash applies the language token kept by the presenter, then moves on to the splash
 * screen and closes this one.
 */
package com.jalralio.ui.language

import app.util.hide
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import app.res.ViewIds
import app.ui.base.PresenterActivity
import app.di.AppComponent
import app.di.ApplicationComponent
import app.model.NewsConstants
import app.presenter.language.LanguagePresenter
import app.view.language.LanguageView
import app.view.BaseView
import app.common.AnalyticsTracker
import app.common.GlideImageLoader
import app.common.LocaleHelper
import com.jalralio.R
import com.jalralio.RepublicApplication
import com.jalralio.ui.SplashActivity
import unnamed.LanguageSelectionClickListener

class LanguageSelectionActivity : PresenterActivity<NewsConstants, LanguageView, LanguagePresenter>(), LanguageView {
    override fun getModel(): NewsConstants = NewsConstants()

    /**
     * Set in injectComponent. onCreate casts it to GlideImageLoader, so any other BaseView here
     * would throw ClassCastException there.
     */
    lateinit var imageProvider: BaseView

    var analytics: AnalyticsTracker? = null

    /**
     * Created on the first lookup. It maps a view id to the view found for it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun injectComponent(injector: ApplicationComponent) {
        val appComponent = (injector as AppComponent)
        presenter = LanguagePresenter(
            appComponent.sharedPrefsRef.get(),
            appComponent.cacheProviderRef.get(),
            appComponent.cacheRef.get(),
            appComponent.createRepositoryGraph()
        )
        imageProvider = appComponent.createLoungeSubcomponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)
        val ivBackground = findCachedViewById(ViewIds.ivBackground) as AppCompatImageView
        (imageProvider as GlideImageLoader).load("https://media-cdn.example/mobile-app/select_lang_bg.jpeg", ivBackground, -1)

        val ivShare = findCachedViewById(ViewIds.ivShare) as AppCompatImageView
        ivShare.hide()
        val ivBack = findCachedViewById(ViewIds.ivBack) as AppCompatImageView
        // Branch 0 goes on the back icon, 1 on the Hindi row and 2 on the English row. Each
        // listener also holds this activity.
        ivBack.setOnClickListener(LanguageSelectionClickListener(0, this))
        (findCachedViewById(ViewIds.llHindi) as RelativeLayout).setOnClickListener(LanguageSelectionClickListener(1, this))
        (findCachedViewById(ViewIds.llEnglish) as RelativeLayout).setOnClickListener(LanguageSelectionClickListener(2, this))

        val application = getApplication() as RepublicApplication

        // analytics is only assigned at the end of onCreate and is null before that.
        analytics = application.appDependencies
    }

    // Looks a view up once and keeps it for later calls.
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A stored null counts as a miss, so an id that is not in the layout is searched for again
        // on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    companion object {
        @JvmStatic
        fun on(activity: LanguageSelectionActivity): LanguagePresenter {
            // This is an unchecked cast of the activity's presenter. It only holds a
            // LanguagePresenter once injectComponent has run.
            return activity.presenter as LanguagePresenter
        }
    }

    override fun navigateToSplash() {
        // The locale set-up and the push language filter read the choice from the default preferences.
        LocaleHelper.INSTANCE.applyLanguage(this, presenter.appInfoProvider.token, true)
        startActivity(Intent(this, SplashActivity::class.java))
        // Finishing after starting the splash screen removes this screen from the back stack.
        finish()
    }

}
