/*
 * Gson model for a video view reply: a status flag, a view count and an error message.
 */
package com.jalralio.data.retrofit.models;

import com.google.gson.annotations.SerializedName;

public final class VideoViewResponse {

   /**
    * count is a boxed Long, so unlike the primitive status it can hold null when no count is
    * given.
    */
   @SerializedName("count")
   public final Long count;
   @SerializedName("error")
   public final String error;
   @SerializedName("status")
   public final boolean status;

   public VideoViewResponse(boolean status, Long count, String error) {
      this.status = status;
      this.count = count;
      this.error = error;
   }

   public final Long getCount() {
      return this.count;
   }

   public final String getError() {
      return this.error;
   }

   public final boolean getStatus() {
      return this.status;
   }
}
