/*
 * Runs the splash screen: it plays staggered entrance animations, then checkVersion picks one of
 * four outcomes: a forced update dialog, an optional update dialog, a rooted-device warning, or
 * the logo animation. The logo animation chains a container scale, then a move, then
 * SplashFinishAction, and openHome hands over to HomeActivity with a shared-element transition.
 * Every animator is kept in a field so that onPause can pause it and onDestroy can strip its
 * listeners. Root detection ORs package, binary, system-property, mount, build-tag and PATH
 * checks, and any emulator is reported as not rooted.
 */
package com.jalralio.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import app.res.ViewIds
import app.common.AppDialogs
import app.common.DialogClickListener
import app.common.PackageChecker
import app.common.RootPaths
import app.di.AppComponent
import app.di.ApplicationComponent
import app.state.config.ConfigSaveState
import app.presenter.config.ConfigSavePresenter
import app.core.ui.view.splash.SplashView
import app.splash.SplashDotAnimator
import app.splash.SplashFinishAction
import app.splash.SplashTimerTask
import app.ui.base.PresenterActivity
import app.util.doOnEnd
import app.util.dpToPx
import app.util.moveAnimator
import app.util.prepareAnimator
import app.util.scaleAnimator
import app.util.translateAnimator
import com.jalralio.R
import com.jalralio.ui.home.HomeActivity
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.NoSuchElementException
import java.util.Scanner
import java.util.Timer

class SplashActivity : PresenterActivity<ConfigSaveState, SplashView, ConfigSavePresenter>(), SplashView {

    /**
     * Each animator is held here, not only started, so that the lifecycle methods below can reach
     * it later.
     */
    private var whiteAnimator: ObjectAnimator? = null
    private var redAnimator: ObjectAnimator? = null
    private var bgFlashAnimator: ObjectAnimator? = null
    private var bgFlashPulseAnimator: ObjectAnimator? = null
    @JvmField var spareAnimator: ObjectAnimator? = null
    private var dotAnimator: ObjectAnimator? = null
    private var containerScaleAnimator: ObjectAnimator? = null
    private var containerAnimator: ObjectAnimator? = null
    @JvmField var pendingAnimator: ObjectAnimator? = null

    /**
     * injectComponent must have assigned presenter first, or this cast throws.
     */
    private val configPresenter: ConfigSavePresenter
        get() = presenter as ConfigSavePresenter

    override fun getModel(): ConfigSaveState = ConfigSaveState()

    /**
     * Three views scale in with staggered delays: white at 400 ms, background flash at 600 ms and
     * red at 700 ms after onCreate.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_splash)

        whiteAnimator = scaleAnimator(findViewById<View>(ViewIds.whiteView), 500, 0f, 0.9f, 0f, 1f, false)
        whiteAnimator?.startDelay = 400
        whiteAnimator?.let { prepareAnimator(it) }
        whiteAnimator?.start()

        redAnimator = scaleAnimator(findViewById<View>(ViewIds.redView), 400, 0f, 0.9f, 0f, 1f, false)
        redAnimator?.startDelay = 700
        redAnimator?.let { prepareAnimator(it) }
        redAnimator?.start()

        bgFlashAnimator = scaleAnimator(findViewById<View>(ViewIds.bgFlash), 500, 0f, 1f, 0f, 0.5f, false)
        bgFlashAnimator?.let { prepareAnimator(it) }
        // The end action is given this activity, so it runs against the live screen once the flash
        // finishes; onDestroy removes it.
        bgFlashAnimator?.let { doOnEnd(it, SplashDotAnimator(this)) }
        // The delay only has to be set before start(), so setting it after the listener is added
        // is fine.
        bgFlashAnimator?.startDelay = 600
        bgFlashAnimator?.start()
    }

    /**
     * Reached from checkVersion's default branch or from cancelling the optional update; after a
     * 300 ms delay the container scales for 300 ms, and its end listener starts the move
     * animation.
     */
    override fun showLogoAnimation() {
        containerScaleAnimator = scaleAnimator(findViewById<FrameLayout>(ViewIds.containerFrame), 300, 1f,
                1.2f, 1f, 1f, false)
        containerScaleAnimator?.startDelay = 300
        containerScaleAnimator?.let { prepareAnimator(it) }
        // The listener is attached before start() so that the end callback cannot be missed.
        containerScaleAnimator?.let { doOnEnd(it) { startContainerAnimation(this) } }
        containerScaleAnimator?.interpolator = DecelerateInterpolator()
        containerScaleAnimator?.start()
    }

    /**
     * The container frame is shared under the name "splashLogoAnim", so HomeActivity needs a view
     * with the same transition name for the shared animation; SplashTimerTask then runs 1800 ms
     * later on the Timer's own thread.
     */
    fun openHome() {
        val options = ActivityOptions.makeSceneTransitionAnimation(this,
            findViewById<FrameLayout>(ViewIds.containerFrame), "splashLogoAnim")
        ActivityCompat.startActivity(this, Intent(this, HomeActivity::class.java), options.toBundle())
        Timer().schedule(SplashTimerTask(this), 1800L)
    }

    /**
     * The market-scheme intent is tried first; if no app handles it, ActivityNotFoundException
     * switches to the web store page, and the splash closes either way.
     */
    override fun openStore() {
        val packageName = packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
        finish()
    }

    /**
     * Dialog callbacks reach this through mvpView to close the splash.
     */
    override fun finishScreen() {
        finish()
    }

    /**
     * Removing the listeners stops end actions such as SplashDotAnimator and SplashFinishAction
     * from firing after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        whiteAnimator?.removeAllListeners()
        redAnimator?.removeAllListeners()
        bgFlashAnimator?.removeAllListeners()
        bgFlashPulseAnimator?.removeAllListeners()
        spareAnimator?.removeAllListeners()
        dotAnimator?.removeAllListeners()
        pendingAnimator?.removeAllListeners()
        containerScaleAnimator?.removeAllListeners()
        containerAnimator?.removeAllListeners()
    }

    /**
     * Pausing an animator that was never started has no effect, so every field can be paused
     * without checking its state.
     */
    override fun onPause() {
        super.onPause()

        whiteAnimator?.pause()
        redAnimator?.pause()
        bgFlashAnimator?.pause()
        bgFlashPulseAnimator?.pause()
        spareAnimator?.pause()
        dotAnimator?.pause()
        pendingAnimator?.pause()
        containerScaleAnimator?.pause()
        containerAnimator?.pause()
    }

    /**
     * Coming back to a stopped splash, for example after the store was opened, goes straight to
     * home instead of replaying the checks.
     */
    override fun onRestart() {
        super.onRestart()

        openHome()
    }

    /**
     * The branch order sets the priority: a forced update beats an optional one, which beats the
     * root warning; for example, remote "2.2" with the force flag "true" shows the forced dialog
     * even on a rooted device.
     */
    override fun checkVersion(remoteAndroidVersion: String) {
        // Any non-numeric version part makes Integer.parseInt throw NumberFormatException out of
        // this call.
        val updateAvailable = versionIsUpdated(remoteAndroidVersion)

        // The root checks run on every call, even when an update branch wins.
        val rooted = isRootedDevice()

        when {
            updateAvailable && configPresenter.configProvider.getForceUpdate()
            == "true" -> configPresenter.mvpView?.showForceUpdate()
            // The optional prompt shows only while getVersion() is below 2; with getVersion() at
            // 0, setRetries receives 1.
            updateAvailable && configPresenter.userInfoProvider.getVersion() < 2 -> {
                val promptsCount = configPresenter.userInfoProvider.getVersion()+1
                configPresenter.userInfoProvider.setRetries(promptsCount)
                configPresenter.mvpView?.showOptionalUpdate()
            }
            rooted -> configPresenter.mvpView?.showRootedWarning()
            else -> configPresenter.mvpView?.showLogoAnimation()
        }
    }

    // Compares the installed version "2.1.3" with the remote one, part by part
    private fun versionIsUpdated(remoteAndroidVersion: String): Boolean {
        // An empty remote version never counts as an update.
        if (remoteAndroidVersion.isEmpty()) {
            return false
        }
        // dropLastWhile removes the empty piece left by a trailing dot, so "2.1." splits into
        // ["2","1"].
        val localParts = Regex("\\.").split("2.1.3", 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        val remoteParts = Regex("\\.").split(remoteAndroidVersion, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Missing parts count as 0: remote "2.1.10" gives 3 < 10, so true, while remote "2.1"
        // becomes 2.1.0 and 3 != 0 returns 3 < 0, so false.
        val max = Math.max(localParts.size, remoteParts.size)
        for (i in 0 until max) {
            val localPart = if (i < localParts.size) Integer.parseInt(localParts[i]) else 0
            val remotePart = if (i < remoteParts.size) Integer.parseInt(remoteParts[i]) else 0
            if (localPart != remotePart) {
                return localPart < remotePart
            }
        }
        return false
    }

    /**
     * Any single match among these Build fields marks the device as an emulator.
     */
    private fun isEmulator(): Boolean =
            Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") ||
            Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for x86") ||
            Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            "google_sdk" == Build.PRODUCT

    // Emulators are never reported as rooted
    private fun isRootedDevice(): Boolean {
        val packageChecker = PackageChecker(applicationContext)
        if (isEmulator()) {
            return false
        }
        // The || chain stops at the first true result, so the getprop, mount and which processes
        // are only started when the earlier checks find nothing.
        return packageChecker.isAnyPackageInstalled(ArrayList(listOf(*RootPaths.rootAppPackages))) ||
                packageChecker.isAnyPackageInstalled(ArrayList(listOf(*RootPaths.riskyAppPackages))) ||
                packageChecker.isBinaryInstalled("su") ||
                packageChecker.isBinaryInstalled("busybox") ||
                hasDangerousProps() ||
                hasWritableSystemPaths() ||
                hasTestKeys() ||
                isSuOnPath() ||
                packageChecker.isBinaryInstalled("magisk") ||
                packageChecker.isAnyPackageInstalled(ArrayList(listOf(*RootPaths.extraRootPackages)))
    }

    // Runs the command and returns its output split into lines, or null when it can't be read
    private fun readCommandOutput(command: String): Array<String>? {
        return try {
            val inputStream = Runtime.getRuntime().exec(command).inputStream
            if (inputStream != null) {
                // The "\\A" delimiter makes Scanner return the whole stream as one token; empty
                // output throws NoSuchElementException, which becomes null.
                val propVal = Scanner(inputStream).useDelimiter("\\A").next()
                Regex("\n").split(propVal, 0).toTypedArray()
            } else {
                null
            }
        } catch (e: IOException) {
            null
        } catch (e: NoSuchElementException) {
            null
        }
    }

    /**
     * getprop lines have the form "[ro.secure]: [0]"; a line counts when it contains the key and
     * that key's value in brackets, so this example matches.
     */
    private fun hasDangerousProps(): Boolean {
        val dangerousProps = HashMap<String, String>()
        dangerousProps["ro.debuggable"] = "1"
        dangerousProps["ro.secure"] = "0"
        val lines = readCommandOutput("getprop") ?: return false
        var found = false
        // The scan continues after a hit; the result is only read once all lines are done.
        for (line in lines) {
            for (key in dangerousProps.keys) {
                if (line.contains(key) && line.contains("[" + dangerousProps[key] + "]")) {
                    found = true
                }
            }
        }
        return found
    }

    private fun hasWritableSystemPaths(): Boolean {
        // The output is split on single spaces, so the column positions below depend on that exact
        // spacing.
        val lines = readCommandOutput("mount") ?: return false
        val sdkInt = Build.VERSION.SDK_INT
        var found = false
        for (line in lines) {
            val args = Regex(" ").split(line, 0).toTypedArray()
            // The mount output has a different column layout above API 23
            if ((sdkInt <= 23 && args.size < 4) || (sdkInt > 23 && args.size < 6)) {
                continue
            }
            val mountPoint: String
            var mountOptions: String
            // Above API 23 a line like "dev on /system type ext4 (rw,seclabel)" puts the mount
            // point at index 2 and the options at index 5; at or below 23, "dev /system ext4
            // rw,seclabel" uses indexes 1 and 3.
            if (sdkInt > 23) {
                mountPoint = args[2]
                mountOptions = args[5]
            } else {
                mountPoint = args[1]
                mountOptions = args[3]
            }
            for (path in RootPaths.readOnlyPaths) {
                if (mountPoint.equals(path, ignoreCase = true)) {
                    if (Build.VERSION.SDK_INT > 23) {
                        // Parentheses appear only in the newer format and are stripped, so
                        // "(rw,seclabel)" splits into "rw" and "seclabel".
                        mountOptions = mountOptions.replace("(", "").replace(")", "")
                    }
                    for (option in Regex(",").split(mountOptions, 0).toTypedArray()) {
                        if (option.equals("rw", ignoreCase = true)) {
                            found = true
                            // This break only leaves the option loop; the path and line loops keep
                            // running.
                            break
                        }
                    }
                }
            }
        }
        return found
    }

    private fun hasTestKeys(): Boolean {
        val tags = Build.TAGS
        // Build.TAGS comes from the platform and is checked for null before contains.
        return tags != null && tags.contains("test-keys")
    }

    private fun isSuOnPath(): Boolean {
        var process: Process? = null
        return try {
            // which prints a path only when su is found, so any first line of output means su is
            // on PATH.
            val started = Runtime.getRuntime().exec(arrayOf("which", "su"))
            process = started
            BufferedReader(InputStreamReader(started.inputStream)).readLine() != null
        } catch (e: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * The positive button closes the splash through finishScreen and the negative callback does
     * nothing; the title and negative label are empty strings.
     */
    override fun showError(message: String) {
        val resources = resources
        val ok = resources.getString(R.string.ok)

        AppDialogs.showDialog(this,
                "", message, ok, "",
                { configPresenter.mvpView?.finishScreen() },
                { },
                false)
    }

    /**
     * Unlike the other dialogs this one is built directly so its title, message, background and
     * button can be coloured; it cannot be cancelled, and its only button closes the screen.
     */
    override fun showRootedWarning() {
        val resources = resources
        val alert = resources.getString(R.string.alert)
        val message = resources.getString(R.string.rooted_device)
        val ok = resources.getString(R.string.ok)

        val alertDialog = AlertDialog.Builder(this)
                .setTitle(Html.fromHtml("<font color='" + resources.getColor(R.color.headline) + "'>" + alert + "</font>"))
                .setMessage(Html.fromHtml("<font color='" + resources.getColor(R.color.headline) + "'>" + message + "</font>"))
                .setCancelable(false)
                .setPositiveButton(ok, DialogClickListener { configPresenter.mvpView?.finishScreen() })
                .create()

        // The window and buttons exist only after show(), so the styling calls must come after it.
        alertDialog.show()
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.dialogBackground)))

        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.dialogAccentColor))
        // No negative button is set, so getButton can return null here, hence the ?. on this call.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(resources.getColor(R.color.dialogAccentColor))
    }

    /**
     * Yes opens the store; cancel continues to the logo animation, so the update can be skipped.
     */
    override fun showOptionalUpdate() {
        AppDialogs.showDialog(this,
                resources.getString(R.string.update),
                resources.getString(R.string.update_is_available_message),
                resources.getString(R.string.yes),
                resources.getString(R.string.cancel),
                { configPresenter.mvpView?.openStore() },
                { configPresenter.mvpView?.showLogoAnimation() },
                false)
    }

    /**
     * Cancel closes the splash instead of continuing, so the app cannot be used without updating.
     */
    override fun showForceUpdate() {
        AppDialogs.showDialog(this,
                resources.getString(R.string.update),
                resources.getString(R.string.update_app_to_proceed),
                resources.getString(R.string.yes),
                resources.getString(R.string.cancel),
                { configPresenter.mvpView?.openStore() },
                { configPresenter.mvpView?.finishScreen() },
                false)
    }

    /**
     * The cast throws if the component is not an AppComponent; the presenter takes the repository
     * graph plus the shared-prefs and cache references.
     */
    override fun injectComponent(component: ApplicationComponent) {
        presenter = ConfigSavePresenter(
                (component as AppComponent).createRepositoryGraph(),
                component.sharedPrefsRef.get(),
                component.cacheRef.get()
        )
    }

    companion object {

        /**
         * The dot's animator is stored on the activity so that onPause and onDestroy also cover
         * it.
         */
        fun startDotAnimation(activity: SplashActivity) {
            val dotImage = activity.findViewById<ImageView>(ViewIds.dotImage)
            val startAnim = translateAnimator(dotImage, 1f, dpToPx(35f), 300, 1f, 1f)
            activity.dotAnimator = startAnim
            startAnim?.let { prepareAnimator(it) }
            activity.dotAnimator?.start()
        }

        /**
         * This must run after layout so that the container height is nonzero; it starts when the
         * container scale ends.
         */
        fun startContainerAnimation(activity: SplashActivity) {
            val containerFrame = activity.findViewById<FrameLayout>(ViewIds.containerFrame)
            val displayMetrics = activity.resources.displayMetrics
            // heightPixels / density / 2 gives half the screen height in dp; for example, 1920 px
            // at density 3 gives 320, and a 300 px container gives 320 - 150 = 170 as
            // centerOffset.
            val screenCenter = displayMetrics.heightPixels / displayMetrics.density / 2
            val centerOffset = screenCenter - activity.findViewById<FrameLayout>(ViewIds.containerFrame).height / 2

            // dpToPx is applied to 20, the offset is added, and dpToPx is applied again to the sum
            // to give the move distance.
            val startAnim = moveAnimator(containerFrame, 400, 1f,
                    dpToPx(dpToPx(20f) + centerOffset), 1f, 1f)
            activity.containerAnimator = startAnim
            startAnim?.let { prepareAnimator(it) }
            // When the move ends, SplashFinishAction runs with this activity.
            activity.containerAnimator?.let { doOnEnd(it, SplashFinishAction(activity)) }
            activity.containerAnimator?.start()
        }

        /**
         * Fades the flash view's alpha from 0.5 to 0 over 600 ms; the overshoot interpolator with
         * tension 1.0 lets the value swing past its end before settling.
         */
        fun startBgFlashAnimation(activity: SplashActivity) {
            val bgView = activity.findViewById<View>(ViewIds.bgFlash)
            val startAnim = ObjectAnimator.ofPropertyValuesHolder(
                    bgView, PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 0f)
            ).setDuration(600)
            startAnim.interpolator = OvershootInterpolator(1.0f)

            activity.bgFlashPulseAnimator = startAnim
            startAnim.start()
        }
    }
}
