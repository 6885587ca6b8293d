/*
 * Runs one outcome of the exit prompt, chosen by branch and holding the activity directly: 0 logs
 * "Yes" and quits, 1 logs "Cancel", and any other value throws.
 */
package com.jalralio.ui.home

import kotlin.system.exitProcess

class HomeExitAction(private val branch: Int, private val homeActivity: HomeActivity) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                homeActivity.analytics?.trackEvent("Exit App", "Click", "Yes")
                homeActivity.finishAffinity()
                // exitProcess never returns, so the Yes branch ends here.
                exitProcess(0)
            }
            1 -> {
                homeActivity.analytics?.trackEvent("Exit App", "Click", "Cancel")
            }
            else -> throw NullPointerException()
        }
    }
}
