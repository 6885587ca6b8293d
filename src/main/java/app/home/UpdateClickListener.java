/*
 * Starts an app update when the update card is clicked. It swaps in a fresh install-state listener
 * on the home fragment's AppUpdateManager, starts the update flow with the AppUpdateInfo held by
 * the owning update-check listener, and hides the card two seconds later. The nested listener
 * shows a restart dialog whose install button completes the update, and it unregisters the
 * fragment's listener once a later status arrives. The fragment's updateListener, appUpdateManager
 * and subscription fields are shared by all of these callbacks.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.HomeFragment.UpdateCheckListener;
import app.res.ViewIds;
import app.util.ViewUtils;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.jalralio.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateCheckListener owner;

    public UpdateClickListener(UpdateCheckListener updateCheckListener) {
        this.owner = updateCheckListener;
    }

    @Override
    public final void onClick(View view) {
        // Removing the previous listener first keeps repeated clicks from stacking listeners, each
        // of which would show its own restart dialog.
        InstallStateUpdatedListener previous = this.owner.fragment.updateListener;
        if (previous != null && this.owner.fragment.appUpdateManager != null) {
            this.owner.fragment.appUpdateManager.unregisterListener(previous);
        }
        // The new listener is stored on the fragment before it is registered, so the status-4
        // branch and the next click can find it and unregister it.
        this.owner.fragment.updateListener = new InstallStateListener(this);
        try {
            InstallStateUpdatedListener listener = this.owner.fragment.updateListener;
            if (listener != null) {
                AppUpdateManager updateManager = this.owner.fragment.appUpdateManager;
                if (updateManager != null) {
                    updateManager.registerListener(listener);
                }
            }
            androidx.fragment.app.FragmentActivity activity = this.owner.fragment.getActivity();
            if (activity != null) {
                AppUpdateManager updateManager = this.owner.fragment.appUpdateManager;
                if (updateManager != null) {
                    // The flow starts only while the fragment has an activity and a manager. An
                    // exception thrown here, including one from reading the update-check task's
                    // result, is caught below and only printed.
                    updateManager.startUpdateFlowForResult((AppUpdateInfo) this.owner.updateInfo.getResult(), 0, activity, 0);
                }
            }
            // Hide the update card after two seconds
            this.owner.fragment.subscription = Observable.timer(2L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long o1) {
                    if ((Long) o1 == null) {
                        Intrinsics.checkNotNullParameter(o1, "it");
                        throw null;
                    }
                    // Runs on the main thread because of observeOn, as view changes require; the
                    // card lookup can give null, and the hide is skipped then.
                    ConstraintLayout layout = (ConstraintLayout) UpdateClickListener.this.owner.fragment.findCachedView(ViewIds.cl_update);
                    if (layout != null) {
                        ViewUtils.hide(layout);
                    }
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Reacts to install state changes of the update.
     */
    public static final class InstallStateListener implements InstallStateUpdatedListener {
        /**
         * Link back to the click listener, through which the home fragment and its update manager
         * are reached.
         */
        public final UpdateClickListener clickListener;

        public InstallStateListener(UpdateClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onStateUpdate(InstallState o1) {
            InstallState installState = o1;
            if (installState == null) {
                Intrinsics.checkNotNullParameter(installState, "installState");
                throw null;
            }
            // Only statuses 11 and 4 are acted on; any other status reported during the update is
            // ignored.
            int status = installState.installStatus();
            if (status == 11) {
                // getContext is null while the fragment is detached, and no dialog is shown then.
                Context context = clickListener.owner.fragment.getContext();
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Because the dialog cannot be cancelled, it can only be left through its
                    // install button, which completes the update.
                    builder.setTitle(R.string.restart).setMessage(R.string.update_downloaded).setCancelable(false)
                            .setPositiveButton(R.string.install, new InstallDialogClickListener(this));
                    builder.create().show();
                }
            } else if (status == 4) {
                HomeFragment fragment = clickListener.owner.fragment;
                // Unregisters whatever listener the fragment holds at this moment, which is
                // normally this one.
                InstallStateUpdatedListener listener = fragment.updateListener;
                if (listener != null) {
                    AppUpdateManager updateManager = fragment.appUpdateManager;
                    if (updateManager != null) {
                        updateManager.unregisterListener(listener);
                    }
                }
            }
        }
    }
}
