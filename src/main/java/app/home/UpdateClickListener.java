package app.home;

import a.f.b.d.h.a.vl2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;

import com.jalralio.R;

import java.util.concurrent.TimeUnit;

import app.util.jvm.g;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateCheckListener owner;

    public UpdateClickListener(UpdateCheckListener updateCheckListener) {
        this.owner = updateCheckListener;
    }

    @Override
    public final void onClick(View view) {
        // The listener is stored on the fragment before it is registered, so the status-4 branch
        // can later unregister the same instance. Each click replaces it.
        this.owner.fragment.updateListener = new InstallStateListener(this);
        try {
            a.f.b.f.a.d.c listener = this.owner.fragment.updateListener;
            if (listener != null) {
                a.f.b.f.a.a.b updateManager = this.owner.fragment.appUpdateManager;
                if (updateManager != null) {
                    updateManager.a(listener);
                }
            }
            // Without an activity the update flow is not started, but the card is still hidden
            // below.
            r.l.a.e activity = this.owner.fragment.e0();
            if (activity != null) {
                a.f.b.f.a.a.b updateManager = this.owner.fragment.appUpdateManager;
                if (updateManager != null) {
                    updateManager.a((a.f.b.f.a.a.a_2) this.owner.updateInfo.c(), 0, activity, 0);
                }
            }
            // Hide the update card after two seconds
            this.owner.fragment.subscription = t.c.l.a(2L, TimeUnit.SECONDS).b(t.c.z.a_2.b_3).a(t.c.u.a.a_2.a()).a(new t.c.x.c() {
                @Override
                public void a(Object o1) {
                    if ((Long) o1 == null) {
                        g.a("it");
                        throw null;
                    }
                    // The card is looked up when the timer fires, and a view missing at that
                    // moment is skipped.
                    ConstraintLayout layout = (ConstraintLayout) UpdateClickListener.this.owner.fragment.findCachedView(ViewIds.cl_update);
                    if (layout != null) {
                        vl2.b(layout);
                    }
                }
            });
        } catch (Exception exception) {
            // An exception thrown before the timer is set up leaves the card visible; the
            // exception is only printed.
            exception.printStackTrace();
        }
    }

    /**
     * Reacts to install state changes of the update.
     */
    public static final class InstallStateListener implements a.f.b.f.a.d.c {
        public final UpdateClickListener clickListener;

        public InstallStateListener(UpdateClickListener clickListener) {
            this.clickListener = clickListener;
        }

        /**
         * For status 11 a non-cancelable restart dialog is shown, so its install button is the
         * only way to close it. A null context shows nothing.
         */
        @Override
        public void a(Object o1) {
            a.f.b.f.a.d.b installState = (a.f.b.f.a.d.b) o1;
            if (installState == null) {
                g.a("installState");
                throw null;
            }
            int status = ((a.f.b.f.a.d.d) installState).a_6;
            if (status == 11) {
                Context context = clickListener.owner.fragment.R0();
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.restart).setMessage(R.string.update_downloaded).setCancelable(false)
                            .setPositiveButton(R.string.install, new InstallDialogClickListener(this));
                    builder.create().show();
                }
            } else if (status == 4) {
                // Status 4 unregisters the listener stored on the fragment; every other status is
                // ignored.
                HomeFragment fragment = clickListener.owner.fragment;
                a.f.b.f.a.d.c listener = fragment.updateListener;
                if (listener != null) {
                    a.f.b.f.a.a.b updateManager = fragment.appUpdateManager;
                    if (updateManager != null) {
                        updateManager.b(listener);
                    }
                }
            }
        }
    }
}
