/*
 * Gson model for a page of shows with its meta block. toShowMetaWrapper converts each
 * ShowsResponse with its own toShows, in list order, and passes meta through ViewUtils.toMetaData
 * into a ShowsMetaWrapper.
 */
package com.jalralio.data.retrofit.models;

import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.ShowsMetaWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ShowsMetaWrapperResponse {

   @SerializedName("meta")
   public final MetaResponse meta;
   @SerializedName("shows")
   public final List<ShowsResponse> shows;

   public ShowsMetaWrapperResponse(List<ShowsResponse> shows, MetaResponse meta) {
      super();
      this.shows = shows;
      this.meta = meta;
   }

   public final ShowsMetaWrapper toShowMetaWrapper() {
      Iterable showResponses = (Iterable)this.shows;
      // Presized to the show count when shows is a Collection, else to Kotlin's default of 10; an
      // empty shows list yields an empty domain list.
      Collection showList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(showResponses, 10)));
      Iterator iterator = showResponses.iterator();

      while(iterator.hasNext()) {
         showList.add(((ShowsResponse)iterator.next()).toShows());
      }

      return new ShowsMetaWrapper((List)showList, ViewUtils.toMetaData(this.meta));
   }
}
