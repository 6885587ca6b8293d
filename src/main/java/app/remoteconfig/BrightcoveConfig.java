/*
 * Holds two Brightcove settings, an account id and a player policy key, as text that starts empty;
 * setters refuse null and otherwise store the value as given. Either value can be unset on its
 * own, so callers that need both should check each one for emptiness.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class BrightcoveConfig {
    public String _brightcove_account_id = "";

    public String _brightcove_sfc_player_policy_key = "";

    public BrightcoveConfig() {
    }

    public final String get_brightcove_account_id() {
        return this._brightcove_account_id;
    }

    public final String get_brightcove_sfc_player_policy_key() {
        return this._brightcove_sfc_player_policy_key;
    }

    public final void set_brightcove_account_id(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._brightcove_account_id = value;
    }

    public final void set_brightcove_sfc_player_policy_key(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._brightcove_sfc_player_policy_key = value;
    }
}
