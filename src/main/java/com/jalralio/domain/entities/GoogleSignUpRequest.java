/*
 * Request body for signing up through Google, serialized with Gson's SerializedName keys. Unlike
 * the Facebook request, it has a no-argument constructor and every field is mutable, access token
 * and social id included. It has no gender or mobile field.
 */
package com.jalralio.domain.entities;

import com.google.gson.annotations.SerializedName;

public final class GoogleSignUpRequest {
    @SerializedName("access_token")
    public String accessToken;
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
    @SerializedName("identifier")
    public String identifier;
    @SerializedName("name")
    public String name;
    @SerializedName("notification_token")
    public String notificationToken;
    @SerializedName("profile_image")
    public String profileImage;
    @SerializedName("social_id")
    public String socialId;

    // Carries the annotations of the deviceOs property
    public static void deviceOs$annotations() {
    }

    /**
     * All fields start as empty strings, except deviceOs, which defaults to "android". An instance
     * therefore holds no null values until a setter stores one.
     */
    public GoogleSignUpRequest() {
        this.accessToken = "";
        this.socialId = "";
        this.name = "";
        this.email = "";
        this.profileImage = "";
        this.identifier = "";
        this.deviceType = "";
        this.deviceOs = "android";
        this.deviceOsVersion = "";
        this.notificationToken = "";
        this.deviceModel = "";
        this.deviceMake = "";
    }

    /**
     * Each getter returns the current field value without copying or checking it.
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

    public final String getIdentifier() {
        return this.identifier;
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
     * The setters store the value as given, with no check, so null overrides the empty-string
     * default.
     */
    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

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

    public final void setIdentifier(String identifier) {
        this.identifier = identifier;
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

    public final void setSocialId(String socialId) {
        this.socialId = socialId;
    }
}
