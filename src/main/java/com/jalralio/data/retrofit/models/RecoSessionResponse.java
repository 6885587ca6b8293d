/*
 * Gson model for a session reply, holding the session id and its start time exactly as the JSON
 * strings give them; nothing here parses the start time.
 */
package com.jalralio.data.retrofit.models;

import com.google.gson.annotations.SerializedName;

public final class RecoSessionResponse {

   @SerializedName("session_id")
   public final String sessionId;
   @SerializedName("session_start_time")
   public final String sessionStartTime;

   public RecoSessionResponse(String sessionId, String sessionStartTime) {
      super();
      this.sessionId = sessionId;
      this.sessionStartTime = sessionStartTime;
   }

   public final String getSessionId() {
      return this.sessionId;
   }

   public final String getSessionStartTime() {
      return this.sessionStartTime;
   }
}
