/*
 * Immutable profile record: all eight fields are final and set once by the constructor, which
 * throws if any of the six strings is null. It has no setters, so UserProfileInfo$$Parcelable
 * rebuilds it through the constructor rather than by filling an empty instance. It keeps Object's
 * equals, so two profiles with the same values are still different objects.
 */
package com.jalralio.domain.entities;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileInfo {
    public final String birthday;
    public final String email;
    public final String gender;
    public final String mobile;
    public final String name;
    public final String profileImage;
    /**
     * userId and verified are primitives, so they are not null-checked, and userId may be any
     * long, including 0.
     */
    public final long userId;
    public final boolean verified;

    public UserProfileInfo(String name, String profileImage, String mobile, String gender, String birthday, String email, long userId, boolean verified) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(profileImage, "profileImage");
        Intrinsics.checkParameterIsNotNull(mobile, "mobile");
        Intrinsics.checkParameterIsNotNull(gender, "gender");
        Intrinsics.checkParameterIsNotNull(birthday, "birthday");
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.name = name;
        this.profileImage = profileImage;
        this.mobile = mobile;
        this.gender = gender;
        this.birthday = birthday;
        this.email = email;
        this.userId = userId;
        this.verified = verified;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final boolean getVerified() {
        return this.verified;
    }
}
