/*
 * Mutable holder for a user's flags, ids and two strings, which User$$Parcelable reads and writes
 * field by field through these getters and setters.
 */
package com.jalralio.domain.entities;

import kotlin.jvm.internal.Intrinsics;

/**
 * User does not override equals or hashCode, so two instances with the same uuid are distinct
 * objects to any collection.
 */
public final class User {
    public boolean active;

    public boolean blocked;

    public long last_poll_id;

    /**
     * Both strings default to empty, and setProfile_url and setUsername throw on null through
     * Kotlin's parameter check, so a parcel carrying a null string for either fails during read.
     */
    public String profile_url = "";

    public String username = "";

    public long uuid;

    public boolean verified_flag;

    public final boolean getActive() {
        return this.active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean getBlocked() {
        return this.blocked;
    }

    public final void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public final long getLast_poll_id() {
        return this.last_poll_id;
    }

    public final void setLast_poll_id(long last_poll_id) {
        this.last_poll_id = last_poll_id;
    }

    public final String getProfile_url() {
        return this.profile_url;
    }

    public final void setProfile_url(String profile_url) {
        Intrinsics.checkParameterIsNotNull(profile_url, "<set-?>");
        this.profile_url = profile_url;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        Intrinsics.checkParameterIsNotNull(username, "<set-?>");
        this.username = username;
    }

    public final long getUuid() {
        return this.uuid;
    }

    public final void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public final boolean getVerified_flag() {
        return this.verified_flag;
    }

    public final void setVerified_flag(boolean verified_flag) {
        this.verified_flag = verified_flag;
    }
}
