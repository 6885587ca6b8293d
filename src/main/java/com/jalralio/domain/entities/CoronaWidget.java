/*
 * Immutable record of sixteen values: two blog slug strings, twelve long counters named for
 * India-wide totals, their _diff companions and state totals, and two updated_at strings. The
 * constructor checks each of the four strings for null before it assigns anything. All fields are
 * final, so a built instance never holds a null string. The longs are stored as given, with no
 * range check, so zero and negative values pass through unchanged.
 */
package com.jalralio.domain.entities;

import kotlin.jvm.internal.Intrinsics;

public final class CoronaWidget {
    public final String live_blog_complete_slug;
    public final String live_blog_slug;
    public final long total_active_india;
    /**
     * Only the four India totals have _diff companions; the four state totals carry none.
     */
    public final long total_active_india_diff;
    public final long total_active_states;
    public final long total_cases_india;
    public final long total_cases_india_diff;
    public final long total_cases_states;
    public final long total_deaths_india;
    public final long total_deaths_india_diff;
    public final long total_deaths_states;
    public final long total_recovered_india;
    public final long total_recovered_india_diff;
    public final long total_recovered_states;
    public final String updated_at;
    public final String updated_at_f;

    /**
     * The parameter order must match the positional read order in CoronaWidget$$Parcelable.read.
     * Because the twelve longs share one type, swapping two of them still compiles but scrambles
     * the values.
     */
    public CoronaWidget(String live_blog_slug, String live_blog_complete_slug, long total_cases_india, long total_cases_india_diff, long total_active_india, long total_active_india_diff, long total_recovered_india, long total_recovered_india_diff, long total_deaths_india, long total_deaths_india_diff, long total_cases_states, long total_active_states, long total_recovered_states, long total_deaths_states, String updated_at, String updated_at_f) {
        // All four null checks run before any assignment, so a failing argument throws and no
        // partly built object reaches the caller.
        if (live_blog_slug == null) {
            Intrinsics.checkNotNullParameter(live_blog_slug, "live_blog_slug");
            throw null;
        }
        if (live_blog_complete_slug == null) {
            Intrinsics.checkNotNullParameter(live_blog_complete_slug, "live_blog_complete_slug");
            throw null;
        }
        if (updated_at == null) {
            Intrinsics.checkNotNullParameter(updated_at, "updated_at");
            throw null;
        }
        if (updated_at_f == null) {
            Intrinsics.checkNotNullParameter(updated_at_f, "updated_at_f");
            throw null;
        }
        this.live_blog_slug = live_blog_slug;
        this.live_blog_complete_slug = live_blog_complete_slug;
        this.total_cases_india = total_cases_india;
        this.total_cases_india_diff = total_cases_india_diff;
        this.total_active_india = total_active_india;
        this.total_active_india_diff = total_active_india_diff;
        this.total_recovered_india = total_recovered_india;
        this.total_recovered_india_diff = total_recovered_india_diff;
        this.total_deaths_india = total_deaths_india;
        this.total_deaths_india_diff = total_deaths_india_diff;
        this.total_cases_states = total_cases_states;
        this.total_active_states = total_active_states;
        this.total_recovered_states = total_recovered_states;
        this.total_deaths_states = total_deaths_states;
        this.updated_at = updated_at;
        this.updated_at_f = updated_at_f;
    }

    public final String getLive_blog_complete_slug() {
        return this.live_blog_complete_slug;
    }

    public final String getLive_blog_slug() {
        return this.live_blog_slug;
    }

    /**
     * Accessors return the stored counters unchanged; this class computes no sums or differences,
     * so any _diff value is whatever the caller supplied.
     */
    public final long getTotal_active_india() {
        return this.total_active_india;
    }

    public final long getTotal_active_india_diff() {
        return this.total_active_india_diff;
    }

    public final long getTotal_active_states() {
        return this.total_active_states;
    }

    public final long getTotal_cases_india() {
        return this.total_cases_india;
    }

    public final long getTotal_cases_india_diff() {
        return this.total_cases_india_diff;
    }

    public final long getTotal_cases_states() {
        return this.total_cases_states;
    }

    public final long getTotal_deaths_india() {
        return this.total_deaths_india;
    }

    public final long getTotal_deaths_india_diff() {
        return this.total_deaths_india_diff;
    }

    public final long getTotal_deaths_states() {
        return this.total_deaths_states;
    }

    public final long getTotal_recovered_india() {
        return this.total_recovered_india;
    }

    public final long getTotal_recovered_india_diff() {
        return this.total_recovered_india_diff;
    }

    public final long getTotal_recovered_states() {
        return this.total_recovered_states;
    }

    /**
     * Both update values are kept as plain strings, and the class does no date parsing or
     * formatting of its own.
     */
    public final String getUpdated_at() {
        return this.updated_at;
    }

    public final String getUpdated_at_f() {
        return this.updated_at_f;
    }
}
