/*
 * Holds one breaking-news entry from remote configuration as seven mutable string fields, all
 * starting empty, and converts it into the domain BreakingNews type. Setters refuse null before
 * storing, so values assigned through them stay non-null. toBreakingNews reads whatever the fields
 * hold at the moment it is called. Nothing here parses the start and end times or checks the type,
 * tag or url, so the domain object receives them as raw text.
 */
package app.remoteconfig;

import com.jalralio.domain.entities.BreakingNews;
import kotlin.jvm.internal.Intrinsics;

public final class BreakingNewsItem {
    public String title = "";

    public String body = "";

    /**
     * Start and end times are unparsed text, and an empty value reaches BreakingNews as the empty
     * string, so any time-window check has to happen after conversion.
     */
    public String start_datetime = "";

    public String end_datetime = "";

    public String type = "";

    public String tag = "";

    public String url = "";

    public BreakingNewsItem() {
    }

    public final String getBody() {
        return this.body;
    }

    public final String getEnd_datetime() {
        return this.end_datetime;
    }

    public final String getStart_datetime() {
        return this.start_datetime;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setBody(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.body = value;
    }

    public final void setEnd_datetime(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.end_datetime = value;
    }

    public final void setStart_datetime(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.start_datetime = value;
    }

    public final void setTag(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.tag = value;
    }

    public final void setTitle(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.title = value;
    }

    public final void setType(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.type = value;
    }

    public final void setUrl(final String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            throw null;
        }
        this.url = value;
    }

    /**
     * The arguments are positional and all Strings, so the order title, body, start, end, type,
     * tag, url must match the BreakingNews constructor; swapping two would still compile and would
     * mix up the fields. Each call builds a new object, so later setter calls do not change a
     * BreakingNews that was already returned.
     */
    public final BreakingNews toBreakingNews() {
        return new BreakingNews(this.title, this.body, this.start_datetime, this.end_datetime, this.type, this.tag, this.url);
    }
}
