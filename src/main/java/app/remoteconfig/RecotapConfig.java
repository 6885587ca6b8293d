/*
 * Holds four Recotap settings as text that starts empty: an API address, an application key, a
 * client id and a client secret. Setters refuse null and store values unchanged, and getters
 * return the current text.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class RecotapConfig {
    /**
     * This API address is separate from the one in SystemConfig: the two fields share a name but
     * are set and read independently.
     */
    public String _api_url = "";

    public String _application_key = "";

    public String _client_id = "";

    public String _client_secret = "";

    public RecotapConfig() {
    }

    public final String get_api_url() {
        return this._api_url;
    }

    public final String get_application_key() {
        return this._application_key;
    }

    public final String get_client_id() {
        return this._client_id;
    }

    public final String get_client_secret() {
        return this._client_secret;
    }

    /**
     * Nothing checks that the value is an address, so an empty string is stored as readily as a
     * full URL.
     */
    public final void set_api_url(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._api_url = value;
    }

    public final void set_application_key(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._application_key = value;
    }

    public final void set_client_id(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._client_id = value;
    }

    public final void set_client_secret(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._client_secret = value;
    }
}
