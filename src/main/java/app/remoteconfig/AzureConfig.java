/*
 * Holds one remote setting, an Azure blob address as text that starts empty; the setter refuses
 * null and otherwise stores the value without checking its form.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class AzureConfig {
    public String _azure_blob_url = "";

    public AzureConfig() {
    }

    public final String get_azure_blob_url() {
        return this._azure_blob_url;
    }

    public final void set_azure_blob_url(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._azure_blob_url = value;
    }
}
