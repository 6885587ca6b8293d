/*
 * Request body holding a client id and client secret, which Gson serializes as client_id and
 * client_secret. Both values are fixed at construction and read back through getters.
 */
package com.jalralio.domain.entities;

import com.google.gson.annotations.SerializedName;

public final class RecoAuthRequest {
    public RecoAuthRequest(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @SerializedName(value = "client_id")
    public final String clientId;

    @SerializedName(value = "client_secret")
    public final String clientSecret;

    public final String getClientId() {
        return this.clientId;
    }

    public final String getClientSecret() {
        return this.clientSecret;
    }


}
