package app.remoteconfig;

import app.util.jvm.g;

/**
 * Wraps the Android config. It starts as a fresh RemoteConfig, and the setter refuses null.
 */
public final class PlatformConfig {
    public RemoteConfig android = new RemoteConfig();

    public PlatformConfig() {
    }

    public final RemoteConfig getAndroid() {
        return this.android;
    }

    public final void setAndroid(final RemoteConfig value) {
        if (value == null) {
            g.a("<set-?>");
            throw null;
        }
        this.android = value;
    }
}
