/*
 * Immutable request body of a key, a user id and a story id, named key, user_id and story_id in
 * Gson's JSON.
 */
package com.jalralio.domain.entities;

import com.google.gson.annotations.SerializedName;

public final class StoryAnalyticsInfoRequest {
    public StoryAnalyticsInfoRequest(String key, long userId, long storyId) {
        this.key = key;
        this.userId = userId;
        this.StoryId = storyId;
    }



    @SerializedName(value = "key")
    public final String key;
    @SerializedName(value = "user_id")
    public final long userId;
    /**
     * The field is spelled StoryId, but the JSON name is set here as story_id.
     */
    @SerializedName(value = "story_id")
    public final long StoryId;

}
