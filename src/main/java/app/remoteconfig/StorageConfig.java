/*
 * Holds eleven storage directory settings as text that starts empty, covering images and promo
 * artwork for channels, debates, personalities, shows and stories. Setters refuse null and store
 * the value as given, and getters return the current text. No separator is added or checked, so
 * code that joins a directory with a file name must decide whether a slash is needed. With an
 * empty directory, such a join leaves just the file name.
 */
package app.remoteconfig;

import kotlin.jvm.internal.Intrinsics;

public final class StorageConfig {
    /**
     * Channel and show fields run words together, as in promolarge, while debate fields split
     * them, as in promo_large. Each getter and setter follows its own field's spelling.
     */
    public String _channels_promolarge_dir = "";

    public String _channels_promosmall_dir = "";

    public String _debates_promo_large_dir = "";

    public String _debates_promo_small_dir = "";

    public String _personalities_dir = "";

    public String _shows_promolarge_dir = "";

    public String _stories_images_dir = "";

    public String _stories_promolarge_dir = "";

    public String _stories_promosmall_dir = "";

    /**
     * The promotall directory and its blur variant are separate fields, so setting one does not
     * fill the other.
     */
    public String _stories_promotall_dir = "";

    public String _stories_promotall_blur_dir = "";

    public StorageConfig() {
    }

    /**
     * Getters are plain reads with no fallback, so an unset directory comes back as the empty
     * string rather than a default path.
     */
    public final String get_channels_promolarge_dir() {
        return this._channels_promolarge_dir;
    }

    public final String get_channels_promosmall_dir() {
        return this._channels_promosmall_dir;
    }

    public final String get_debates_promo_large_dir() {
        return this._debates_promo_large_dir;
    }

    public final String get_debates_promo_small_dir() {
        return this._debates_promo_small_dir;
    }

    public final String get_personalities_dir() {
        return this._personalities_dir;
    }

    public final String get_shows_promolarge_dir() {
        return this._shows_promolarge_dir;
    }

    public final String get_stories_images_dir() {
        return this._stories_images_dir;
    }

    public final String get_stories_promolarge_dir() {
        return this._stories_promolarge_dir;
    }

    public final String get_stories_promosmall_dir() {
        return this._stories_promosmall_dir;
    }

    public final String get_stories_promotall_blur_dir() {
        return this._stories_promotall_blur_dir;
    }

    public final String get_stories_promotall_dir() {
        return this._stories_promotall_dir;
    }

    /**
     * Each setter refuses null, then overwrites its field; an empty string is accepted and clears
     * the directory.
     */
    public final void set_channels_promolarge_dir(final String value) {
        if (value == null) {
            // The check throws for a null argument, so neither the throw below nor the assignment
            // is reached with null.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._channels_promolarge_dir = value;
    }

    public final void set_channels_promosmall_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._channels_promosmall_dir = value;
    }

    public final void set_debates_promo_large_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._debates_promo_large_dir = value;
    }

    public final void set_debates_promo_small_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._debates_promo_small_dir = value;
    }

    public final void set_personalities_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._personalities_dir = value;
    }

    public final void set_shows_promolarge_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._shows_promolarge_dir = value;
    }

    public final void set_stories_images_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._stories_images_dir = value;
    }

    public final void set_stories_promolarge_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._stories_promolarge_dir = value;
    }

    public final void set_stories_promosmall_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._stories_promosmall_dir = value;
    }

    public final void set_stories_promotall_blur_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._stories_promotall_blur_dir = value;
    }

    /**
     * Like the others, this last setter keeps trailing slashes or whitespace in the value exactly
     * as given.
     */
    public final void set_stories_promotall_dir(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this._stories_promotall_dir = value;
    }
}
