/*
 * Holds the general section of remote configuration as text: page addresses, app update controls,
 * live TV stream and video identifiers, feature toggles and a few service addresses. Sixteen
 * fields are mutable, with setters that refuse null. Seven are final, get the empty string in the
 * constructor and have only getters, so this class offers no way to change them. As in the other
 * sections, nothing here parses flags or versions, so callers must interpret values such as the
 * update flags and handle the empty default.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralConfig {
    public String _privacy_policy_url = "";

    public String _career_page = "";

    public String _terms_and_conditions_url = "";

    /**
     * The Android version is text, so comparing it with the installed version needs parsing by the
     * caller. Plain string comparison orders "1.10" before "1.9", because the character '1' sorts
     * before '9'.
     */
    public String _app_version_android = "";

    /**
     * The three update fields are independent strings, and nothing here makes their combination
     * consistent.
     */
    public String _force_update = "";

    public String _in_app_update = "";

    public String _is_flexible_update = "";

    /**
     * Each stream language has its own field, so adding a language means adding a new field,
     * getter and setter rather than a new map entry.
     */
    public String _live_tv_m3u8 = "";

    public String _live_tv_hindi_m3u8 = "";

    public String _live_tv_bangla_m3u8 = "";

    public String _live_tv_audio_m3u8 = "";

    /**
     * The lounge flag and the lounge id are set independently and both default to empty, so an
     * enabled flag can sit beside an empty id.
     */
    public String _is_lounge_enabled = "";

    public String _is_covid_widget_enabled = "";

    public String _lounge_id = "";

    public String _is_brightcove_analytics_enabled = "";

    public String _live_tv_poster_url = "";

    /**
     * These fields are final: the constructor below gives each its only assignment in this class,
     * and none of them has a setter.
     */
    public final String _live_tv_mobile_video_id;

    public final String _live_tv_bharat_video_id;

    public final String _live_tv_bangla_video_id;

    public final String _ga_tracking_id_app;

    public final String _corona_api;

    public final String _grievance_redressal_url;

    public final String _jw_media_api_url;

    /**
     * Java requires each final field to be assigned exactly once during construction, which is why
     * these seven are set here while the mutable fields use field initialisers.
     */
    public GeneralConfig() {
        this._live_tv_mobile_video_id = "";
        this._live_tv_bharat_video_id = "";
        this._live_tv_bangla_video_id = "";
        this._ga_tracking_id_app = "";
        this._corona_api = "";
        this._grievance_redressal_url = "";
        this._jw_media_api_url = "";
    }

    /**
     * A getter called before the configuration is filled returns the empty string.
     */
    public final String get_app_version_android() {
        return this._app_version_android;
    }

    public final String get_career_page() {
        return this._career_page;
    }

    /**
     * This getter and the others for final fields return the empty string from the constructor,
     * because nothing in this class assigns those fields again.
     */
    public final String get_corona_api() {
        return this._corona_api;
    }

    public final String get_force_update() {
        return this._force_update;
    }

    public final String get_ga_tracking_id_app() {
        return this._ga_tracking_id_app;
    }

    public final String get_grievance_redressal_url() {
        return this._grievance_redressal_url;
    }

    public final String get_in_app_update() {
        return this._in_app_update;
    }

    public final String get_is_brightcove_analytics_enabled() {
        return this._is_brightcove_analytics_enabled;
    }

    public final String get_is_covid_widget_enabled() {
        return this._is_covid_widget_enabled;
    }

    public final String get_is_flexible_update() {
        return this._is_flexible_update;
    }

    public final String get_is_lounge_enabled() {
        return this._is_lounge_enabled;
    }

    public final String get_jw_media_api_url() {
        return this._jw_media_api_url;
    }

    public final String get_live_tv_audio_m3u8() {
        return this._live_tv_audio_m3u8;
    }

    public final String get_live_tv_bangla_m3u8() {
        return this._live_tv_bangla_m3u8;
    }

    public final String get_live_tv_bangla_video_id() {
        return this._live_tv_bangla_video_id;
    }

    public final String get_live_tv_bharat_video_id() {
        return this._live_tv_bharat_video_id;
    }

    public final String get_live_tv_hindi_m3u8() {
        return this._live_tv_hindi_m3u8;
    }

    public final String get_live_tv_m3u8() {
        return this._live_tv_m3u8;
    }

    public final String get_live_tv_mobile_video_id() {
        return this._live_tv_mobile_video_id;
    }

    public final String get_live_tv_poster_url() {
        return this._live_tv_poster_url;
    }

    public final String get_lounge_id() {
        return this._lounge_id;
    }

    public final String get_privacy_policy_url() {
        return this._privacy_policy_url;
    }

    public final String get_terms_and_conditions_url() {
        return this._terms_and_conditions_url;
    }

    /**
     * Each setter overwrites one field after the null check and stores the value exactly as given,
     * without trimming.
     */
    public final void set_app_version_android(final String value) {
        if (value == null) {
            // The Kotlin check throws for a null argument, and the throw after it would also end
            // the method, so the field is never assigned null here.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._app_version_android = value;
    }

    public final void set_career_page(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._career_page = value;
    }

    public final void set_force_update(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._force_update = value;
    }

    public final void set_in_app_update(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._in_app_update = value;
    }

    public final void set_is_brightcove_analytics_enabled(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._is_brightcove_analytics_enabled = value;
    }

    public final void set_is_covid_widget_enabled(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._is_covid_widget_enabled = value;
    }

    /**
     * Any text is accepted, and what a given value means is left to the caller.
     */
    public final void set_is_flexible_update(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._is_flexible_update = value;
    }

    public final void set_is_lounge_enabled(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._is_lounge_enabled = value;
    }

    public final void set_live_tv_audio_m3u8(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._live_tv_audio_m3u8 = value;
    }

    public final void set_live_tv_bangla_m3u8(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._live_tv_bangla_m3u8 = value;
    }

    public final void set_live_tv_hindi_m3u8(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._live_tv_hindi_m3u8 = value;
    }

    public final void set_live_tv_m3u8(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._live_tv_m3u8 = value;
    }

    public final void set_live_tv_poster_url(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._live_tv_poster_url = value;
    }

    public final void set_lounge_id(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._lounge_id = value;
    }

    public final void set_privacy_policy_url(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._privacy_policy_url = value;
    }

    /**
     * Like every other setter, replacing this URL leaves all other fields untouched.
     */
    public final void set_terms_and_conditions_url(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._terms_and_conditions_url = value;
    }
}
