/*
 * Holds the system section: an API address that starts empty, and a card headline font size whose
 * default is the text "18", the only non-empty default among these sections.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class SystemConfig {
    public String _api_url = "";

    /**
     * Callers must parse the size: a remote value such as "18.5" fails Integer.parseInt but parses
     * with Float.parseFloat.
     */
    public String _card_headline_font_size = "18";

    public SystemConfig() {
    }

    public final String get_api_url() {
        return this._api_url;
    }

    public final String get_card_headline_font_size() {
        return this._card_headline_font_size;
    }

    public final void set_api_url(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._api_url = value;
    }

    public final void set_card_headline_font_size(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._card_headline_font_size = value;
    }
}
