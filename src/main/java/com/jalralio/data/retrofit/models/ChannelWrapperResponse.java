/*
 * Holds a decoded page of story cards together with paging meta and an optional channel, and
 * converts them into a domain ChannelWrapper. toChannels maps each card through
 * StoryCardResponse.toStoryCard, keeping server order.
 */
package com.jalralio.data.retrofit.models;

import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.Channel;
import com.jalralio.domain.entities.ChannelWrapper;
import com.jalralio.domain.entities.MetaData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ChannelWrapperResponse {
    @SerializedName("stories")
    public final List<StoryCardResponse> stories;
    @SerializedName("meta")
    public final MetaResponse metaData;
    @SerializedName("channel")
    public final ChannelResponse channel;

    public ChannelWrapperResponse(List<StoryCardResponse> stories, MetaResponse metaData, ChannelResponse channel) {
        this.stories = stories;
        this.metaData = metaData;
        this.channel = channel;
    }

    public final ChannelWrapper toChannels() {
        // collectionSizeOrDefault returns the list's size, or 10 if it is not a Collection, and
        // that value is used only as the initial capacity.
        Collection storyCards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stories, 10));
        for (StoryCardResponse story : stories) {
            storyCards.add(story.toStoryCard());
        }
        // Kotlin's toList makes a new read-only list, so the ArrayList being filled is not handed
        // out.
        List storyCardList = CollectionsKt.toList(storyCards);
        MetaData meta = ViewUtils.toMetaData(metaData);
        // A missing channel stays null in the domain wrapper and is not replaced with a default.
        Channel mappedChannel = channel != null
                ? new Channel(channel.getChannelId(), channel.getName(), channel.getPromoLarge(), channel.getUrl())
                : null;
        return new ChannelWrapper(storyCardList, meta, mappedChannel);
    }

    public final ChannelResponse getChannel() {
        return channel;
    }

    public final List<StoryCardResponse> getStories() {
        return stories;
    }
}
