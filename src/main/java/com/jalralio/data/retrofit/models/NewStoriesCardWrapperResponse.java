/*
 * Holds the related-stories payload and maps each NewStoryCardResponse into a NewStoryCard,
 * keeping server order.
 */
package com.jalralio.data.retrofit.models;

import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.MetaData;
import com.jalralio.domain.entities.NewStoryCard;
import com.jalralio.domain.entities.NewStoryCardWrapper;

import java.util.ArrayList;
import java.util.List;

public final class NewStoriesCardWrapperResponse {
    @SerializedName("stories")
    public final List<NewStoryCardResponse> stories;
    @SerializedName("meta")
    public final MetaResponse metaData;

    public NewStoriesCardWrapperResponse(List<NewStoryCardResponse> stories, MetaResponse metaData) {
        this.stories = stories;
        this.metaData = metaData;
    }

    public final List<NewStoryCardResponse> getStories() {
        return stories;
    }

    /**
     * The cards keep server order. The meta block goes through ViewUtils.toMetaData, as it does in
     * the other listing wrappers, so paging behaves the same across screens.
     */
    public final NewStoryCardWrapper toStoriesCardWrapper() {
        ArrayList<NewStoryCard> storyCards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stories, 10));
        for (NewStoryCardResponse story : stories) {
            storyCards.add(story.toStoryCard());
        }
        MetaData meta = ViewUtils.toMetaData(metaData);
        return new NewStoryCardWrapper(storyCards, meta);
    }
}
