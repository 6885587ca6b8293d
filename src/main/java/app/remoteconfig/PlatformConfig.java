/*
 * Wraps one RemoteConfig under an android property and creates it at construction, so the getter
 * returns a usable default; the setter refuses null and replaces the whole tree.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class PlatformConfig {
    public RemoteConfig android = new RemoteConfig();

    public PlatformConfig() {
    }

    public final RemoteConfig getAndroid() {
        return this.android;
    }

    public final void setAndroid(final RemoteConfig value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.android = value;
    }
}
