// Stand-in for Play Core (com.google.android.play:core 1.x), which Maven Central does not serve.
// There is no store: the app is up to date unless the Java system property
// "stub.appupdate.available" is "true". Then a flexible update is offered; starting it reports
// DOWNLOADING and DOWNLOADED to the registered listeners, and completeUpdate reports INSTALLING and
// INSTALLED. Every state reaches the listeners on the main thread.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new StoreAppUpdateManager(context.getPackageName());
    }

    private static final class StoreAppUpdateManager implements AppUpdateManager {
        private final String packageName;
        private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        StoreAppUpdateManager(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            boolean available = Boolean.getBoolean("stub.appupdate.available");
            return new Task<>(new AppUpdateInfo(packageName,
                available ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE));
        }

        @Override
        public synchronized void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public synchronized void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
            if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) return false;
            report(InstallStatus.DOWNLOADING);
            report(InstallStatus.DOWNLOADED);
            return true;
        }

        @Override
        public Task<Void> completeUpdate() {
            report(InstallStatus.INSTALLING);
            report(InstallStatus.INSTALLED);
            return new Task<>(null);
        }

        private void report(int status) {
            InstallState state = new InstallState(status, packageName);
            mainThread.post(() -> {
                List<InstallStateUpdatedListener> current;
                synchronized (this) {
                    current = new ArrayList<>(listeners);
                }
                for (InstallStateUpdatedListener listener : current) listener.onStateUpdate(state);
            });
        }
    }
}
