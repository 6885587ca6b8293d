/*
 * Handles the install button of the restart dialog. It follows the install-state listener back
 * through the update click listener to the home fragment and calls completeUpdate on that
 * fragment's AppUpdateManager, doing nothing when no manager is set.
 */
package app.home;

import android.content.DialogInterface;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class InstallDialogClickListener implements DialogInterface.OnClickListener {
    public final UpdateClickListener.InstallStateListener owner;

    public InstallDialogClickListener(UpdateClickListener.InstallStateListener installStateListener) {
        this.owner = installStateListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppUpdateManager updateManager = this.owner.clickListener.owner.fragment.appUpdateManager;
        if (updateManager != null) {
            updateManager.completeUpdate();
        }
    }
}
