/*
 * Maps the "user" JSON object to domain entities, giving PreferencesAndUserData that wraps a
 * UserProfileInfo.
 */
package com.jalralio.data.retrofit.models

import com.google.gson.annotations.SerializedName
import com.jalralio.domain.entities.PreferencesAndUserData
import com.jalralio.domain.entities.UserProfileInfo

class AuthResponse(@SerializedName(value="user") val user: UserResponse) {
    /**
     * Null name parts become empty before the join and trim. First name "Ana" with a null last
     * name gives "Ana", and two nulls give "".
     */
    private fun toUserData() = UserProfileInfo(
        "${user.firstName.orEmpty()} ${user.lastName.orEmpty()}".trim(), user.profileImage, user.mobile,
        user.gender, user.birthday, user.email, user.userId, user.verified
    )

    fun toPreferencesAndUserData() = PreferencesAndUserData(toUserData())
}
