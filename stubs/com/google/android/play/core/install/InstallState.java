// Stand-in for Play Core (com.google.android.play:core 1.x), which Maven Central does not serve.
package com.google.android.play.core.install;

public class InstallState {
    private final int installStatus;
    private final String packageName;

    public InstallState(int installStatus, String packageName) {
        this.installStatus = installStatus;
        this.packageName = packageName;
    }

    /** One of InstallStatus's values. */
    public int installStatus() {
        return installStatus;
    }

    public int installErrorCode() {
        return 0;
    }

    public String packageName() {
        return packageName;
    }
}
