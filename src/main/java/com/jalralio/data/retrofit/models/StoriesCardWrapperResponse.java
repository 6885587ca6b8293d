/*
 * Gson model for a page of story cards plus its meta block. toStoriesCardWrapper converts each
 * StoryCardResponse with toStoryCard, keeping the server order, and converts the meta through
 * ViewUtils.toMetaData, returning both as a StoryCardWrapper. getStories exposes the raw response
 * list without conversion.
 */
package com.jalralio.data.retrofit.models;

import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.StoryCardWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StoriesCardWrapperResponse {

   @SerializedName("meta")
   public final MetaResponse metaData;
   @SerializedName("stories")
   public final List<StoryCardResponse> stories;

   public StoriesCardWrapperResponse(List<StoryCardResponse> stories, MetaResponse metaData) {
      super();
      this.stories = stories;
      this.metaData = metaData;
   }

   public final List<StoryCardResponse> getStories() {
      return this.stories;
   }

   public final StoryCardWrapper toStoriesCardWrapper() {
      Iterable storyResponses = (Iterable)this.stories;
      // The new list is presized from the story count, or to 10 when the stories are not a
      // Collection.
      Collection storyCards = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(storyResponses, 10)));
      Iterator iterator = storyResponses.iterator();

      while(iterator.hasNext()) {
         storyCards.add(((StoryCardResponse)iterator.next()).toStoryCard());
      }

      return new StoryCardWrapper((List)storyCards, ViewUtils.toMetaData(this.metaData));
   }
}
