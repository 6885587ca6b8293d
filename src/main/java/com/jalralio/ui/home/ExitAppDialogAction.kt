/*
 * Runs one outcome of the exit dialog, chosen by branch and reached through the listener's
 * homeActivity: 0 logs "Yes" and quits, 1 logs "Cancel", and any other value throws.
 */
package com.jalralio.ui.home

import kotlin.system.exitProcess

class ExitAppDialogAction(private val branch: Int, private val owner: HomeActivity.HomeDialogListener) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                owner.homeActivity.analytics?.trackEvent("Exit App", "Click", "Yes")
                // finishAffinity closes this task's activities first, then exitProcess ends the
                // process.
                owner.homeActivity.finishAffinity()
                exitProcess(0)
            }
            1 -> owner.homeActivity.analytics?.trackEvent("Exit App", "Click", "Cancel")
            else -> throw NullPointerException()
        }
    }
}
