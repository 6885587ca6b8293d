/*
 * Gson model pairing one channel with its shows. toShowsWrapper builds a domain Channel, converts
 * every show with toShows in order, and wraps both in a ShowsWrapper.
 */
package com.jalralio.data.retrofit.models;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.Channel;
import com.jalralio.domain.entities.ShowsWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ShowsWrapperResponse {

   @SerializedName("channel")
   public final ChannelResponse channel;
   @SerializedName("shows")
   public final List<ShowsResponse> shows;

   public ShowsWrapperResponse(ChannelResponse channel, List<ShowsResponse> shows) {
      super();
      this.channel = channel;
      this.shows = shows;
   }

   public final ShowsWrapper toShowsWrapper() {
      // The domain Channel is built from only these four getters: id, name, large promo and URL.
      Channel channel = new Channel(this.channel.getChannelId(), this.channel.getName(), this.channel.getPromoLarge(), this.channel.getUrl());
      Iterable showResponses = (Iterable)this.shows;
      // The list is presized from the show count; an empty shows list gives a wrapper holding the
      // channel and no shows.
      Collection showList = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(showResponses, 10)));
      Iterator iterator = showResponses.iterator();

      while(iterator.hasNext()) {
         showList.add(((ShowsResponse)iterator.next()).toShows());
      }

      return new ShowsWrapper(channel, (List)showList);
   }
}
