/*
 * Gson model for an auth reply carrying a token and its expires value as a long; the constructor
 * and getters only pass these two fields through.
 */
package com.jalralio.data.retrofit.models;

import com.google.gson.annotations.SerializedName;

public final class RecoAuthResponse {

   @SerializedName("expires")
   public final long expires;
   @SerializedName("token")
   public final String token;

   public RecoAuthResponse(String token, long expires) {
      super();
      this.token = token;
      this.expires = expires;
   }

   public final long getExpires() {
      return this.expires;
   }

   public final String getToken() {
      return this.token;
   }
}
