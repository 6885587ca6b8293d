/*
 * Maps the home payload of hero shows and channels into domain objects in two independent passes
 * that keep server order.
 */
package com.jalralio.data.retrofit.models;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.Channel;
import com.jalralio.domain.entities.HeroShowsChannelWrapper;
import com.jalralio.domain.entities.Show;

import java.util.ArrayList;
import java.util.List;

public final class HeroShowsChannelsWrapperResponse {
    @SerializedName("hero")
    public final List<ShowsResponse> shows;
    @SerializedName("channels")
    public final List<ChannelResponse> channels;

    public HeroShowsChannelsWrapperResponse(List<ShowsResponse> shows, List<ChannelResponse> channels) {
        this.shows = shows;
        this.channels = channels;
    }

    public final HeroShowsChannelWrapper toShowsWrapper() {
        ArrayList<Show> showList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shows, 10));
        for (ShowsResponse show : shows) {
            // Shows convert themselves through ShowsResponse.toShows.
            showList.add(show.toShows());
        }
        ArrayList<Channel> channelList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));
        for (ChannelResponse channel : channels) {
            // Channels are rebuilt here from four getters; the same field mapping appears in
            // ChannelWrapperResponse.toChannels.
            channelList.add(new Channel(channel.getChannelId(), channel.getName(), channel.getPromoLarge(),
                    channel.getUrl()));
        }
        return new HeroShowsChannelWrapper(showList, channelList);
    }

}
