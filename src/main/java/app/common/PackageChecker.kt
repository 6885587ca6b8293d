package app.common

import android.content.Context
import android.content.pm.PackageManager
import java.io.File

class PackageChecker(private val mContext: Context) {

    /**
     * Check if a binary exists
     * @return True if the binary exist, False otherwise
     */
    fun isBinaryInstalled(binaryName: String): Boolean {
        // Copied into a mutable list so PATH entries can be appended without changing RootPaths.
        val binaryLocations = RootPaths.paths.toMutableList()
        val systemPath = System.getenv("PATH")
        val locations: Array<String> =
                if (systemPath.isNullOrEmpty()) {
                    binaryLocations.toTypedArray()
                } else {
                    systemPath.split(":").forEach {
                        // Adds a trailing slash so "/system/bin" and "/system/bin/" are treated as
                        // one location.
                        val location = if (!it.endsWith("/")) "$it/" else it
                        if (!binaryLocations.contains(location)) {
                            binaryLocations.add(location)
                        }
                    }
                    binaryLocations.toTypedArray()
                }
        var exists = false
        // Every location is checked. An empty or unset PATH leaves only the RootPaths list.
        for (location in locations) {
            val file = File(location, binaryName)
            if (file.exists()) {
                exists = true
            }
        }
        return exists
    }

    /**
     * Check if any package of a list of packages is installed
     * @param packages The packages to search for
     * @return True if one of the packages is installed
     */
    fun isAnyPackageInstalled(packages: List<String>): Boolean {
        var isInstalled = false
        val packageManager = mContext.packageManager
        // Any package that getPackageInfo resolves makes the result true. NameNotFoundException
        // counts as not installed.
        packages.forEach {
            if (packageManager?.let { manager ->
                    try {
                        manager.getPackageInfo(it, 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false //This package is not installed
                    }
                } != false) {
                isInstalled = true
            }
        }

        return isInstalled
    }
}
