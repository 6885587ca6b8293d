/*
 * Immutable holder for a single UserProfileInfo fixed at construction. That profile is the only
 * state its parcel form carries.
 */
package com.jalralio.domain.entities;

public final class PreferencesAndUserData {

    public PreferencesAndUserData(
        UserProfileInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Full UserInformation
     */
    public final UserProfileInfo userInfo;

    public final UserProfileInfo getUserInfo() {
        return this.userInfo;
    }
}
