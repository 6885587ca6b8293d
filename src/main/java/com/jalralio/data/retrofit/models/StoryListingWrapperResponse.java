/*
 * Gson model for a listing page of stories and its meta block. toStories runs each
 * StoryListItemResponse through StoryListingWrapperResponseKt.parse, in order, and builds a
 * StoryListWrapper from the resulting items and the meta's last-page flag; nothing else from the
 * meta is carried into the domain object.
 */
package com.jalralio.data.retrofit.models;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.StoryListItem;
import com.jalralio.domain.entities.StoryListWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StoryListingWrapperResponse {

   @SerializedName("meta")
   public final MetaResponse meta;
   @SerializedName("stories")
   public final List<StoryListItemResponse> stories;

   public StoryListingWrapperResponse(List<StoryListItemResponse> stories, MetaResponse meta) {
      super();
      this.stories = stories;
      this.meta = meta;
   }

   public final MetaResponse getMeta() {
      return this.meta;
   }

   public final List<StoryListItemResponse> getStories() {
      return this.stories;
   }

   public final StoryListWrapper toStories() {
      Iterable storyResponses = (Iterable)this.stories;
      Collection storyItems = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(storyResponses, 10)));
      Iterator iterator = storyResponses.iterator();

      while(iterator.hasNext()) {
         StoryListItemResponse it = (StoryListItemResponse)iterator.next();
         // parse supplies the default color for empty codes and the elapsed-time string for the
         // publish time.
         StoryListItem item = StoryListingWrapperResponseKt.parse(it);
         storyItems.add(item);
      }

      return new StoryListWrapper((List)storyItems, this.meta.isLastPage());
   }
}
