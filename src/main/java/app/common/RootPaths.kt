package app.common

/**
 * Known locations and packages that tell a rooted device, read by the root checks of the splash screen.
 */
object RootPaths {
    /** Folders where an su or busybox binary is looked for. */
    val paths = arrayOf(
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/", "/system/bin/",
        "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/", "/system/usr/we-need-root/", "/system/xbin/"
    )

    /** Apps that manage root access. */
    val rootAppPackages = arrayOf(
        "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
        "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su"
    )

    /** Apps that need root to patch or hide other apps. */
    val riskyAppPackages = arrayOf(
        "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license", "com.dimonvideo.luckypatcher",
        "com.chelpus.lackypatch", "com.ramdroid.appquarantine", "com.ramdroid.appquarantinepro"
    )

    /** Root managers and root-hiding apps checked last. */
    val extraRootPackages = arrayOf(
        "com.topjohnwu.magisk", "com.devadvance.rootcloak", "com.devadvance.rootcloakplus",
        "de.robv.android.xposed.installer", "com.saurik.substrate", "com.amphoras.hidemyroot"
    )

    /** System folders that must be mounted read-only. */
    val readOnlyPaths = arrayOf("/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc")
}
