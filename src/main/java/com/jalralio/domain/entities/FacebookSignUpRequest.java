/*
 * Request body for signing up through Facebook. Gson's SerializedName maps each field to a
 * snake_case JSON key. The access token and social id are fixed by the constructor. Every other
 * field starts non-null and can be changed through its setter, which is how the parcel wrapper
 * restores them.
 */
package com.jalralio.domain.entities;

import com.google.gson.annotations.SerializedName;

public final class FacebookSignUpRequest {
    /**
     * Final and without a setter, so it can only be set through the constructor.
     */
    @SerializedName("access_token")
    public final String accessToken;
    @SerializedName("device_make")
    public String deviceMake;
    @SerializedName("device_model")
    public String deviceModel;
    @SerializedName("device_os")
    public String deviceOs;
    @SerializedName("device_os_version")
    public String deviceOsVersion;
    @SerializedName("device_type")
    public String deviceType;
    @SerializedName("email")
    public String email;
    @SerializedName("gender")
    public String gender;
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("name")
    public String name;
    @SerializedName("notification_token")
    public String notificationToken;
    @SerializedName("profile_image")
    public String profileImage;
    @SerializedName("social_id")
    public final String socialId;

    /**
     * Every field starts non-null: the two arguments are stored as given, and the rest begin as
     * empty strings. Only deviceOs defaults to the non-empty "android", so a request built without
     * setDeviceOs still reports that value.
     */
    public FacebookSignUpRequest(String accessToken, String socialId) {
        this.accessToken = accessToken;
        this.socialId = socialId;
        this.name = "";
        this.email = "";
        this.mobile = "";
        this.gender = "";
        this.identifier = "";
        this.deviceType = "";
        this.profileImage = "";
        this.deviceOs = "android";
        this.deviceOsVersion = "";
        this.deviceMake = "";
        this.deviceModel = "";
        this.notificationToken = "";
    }

    /**
     * The getters are the source the parcel wrapper's write reads from, one call per field.
     */
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getDeviceMake() {
        return this.deviceMake;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceOs() {
        return this.deviceOs;
    }

    public final String getDeviceOsVersion() {
        return this.deviceOsVersion;
    }

    public final String getDeviceType() {
        return this.deviceType;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNotificationToken() {
        return this.notificationToken;
    }

    public final String getProfileImage() {
        return this.profileImage;
    }

    public final String getSocialId() {
        return this.socialId;
    }

    /**
     * The setters store the value as given, with no check, so passing null replaces the
     * empty-string default with null.
     */
    public final void setDeviceMake(String deviceMake) {
        this.deviceMake = deviceMake;
    }

    public final void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public final void setDeviceOsVersion(String deviceOsVersion) {
        this.deviceOsVersion = deviceOsVersion;
    }

    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public final void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
