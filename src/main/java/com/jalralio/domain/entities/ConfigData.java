/*
 * Immutable wrapper around a configuration JSON string; the constructor throws on null, and the
 * field is final, so the stored string is never null.
 */
package com.jalralio.domain.entities;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigData {
    public final String configJsonString;

    public ConfigData(String configJsonString) {
        if (configJsonString == null) {
            Intrinsics.checkNotNullParameter(configJsonString, "configJsonString");
            throw null;
        }
        this.configJsonString = configJsonString;
    }

    public final String getConfigJsonString() {
        return this.configJsonString;
    }
}
