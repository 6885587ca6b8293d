/*
 * Immutable holder that pairs a channel with its story cards and metadata; stories and meta must
 * be non-null, while channel is not checked.
 */
package com.jalralio.domain.entities;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelWrapper {
    public final Channel channel;
    public final MetaData meta;
    public final List<StoryCard> stories;

    /**
     * A null stories or meta argument makes construction throw before any field is assigned.
     */
    public ChannelWrapper(List<StoryCard> stories, MetaData meta, Channel channel) {
        if (stories == null) {
            Intrinsics.checkNotNullParameter(stories, "stories");
            throw null;
        }
        if (meta == null) {
            Intrinsics.checkNotNullParameter(meta, "meta");
            throw null;
        }
        this.stories = stories;
        this.meta = meta;
        this.channel = channel;
    }

    public final Channel getChannel() {
        return this.channel;
    }

    public final MetaData getMeta() {
        return this.meta;
    }

    public final List<StoryCard> getStories() {
        return this.stories;
    }
}
