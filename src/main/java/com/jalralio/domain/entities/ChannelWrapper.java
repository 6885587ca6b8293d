package com.jalralio.domain.entities;

import java.util.List;

import app.util.jvm.Intrinsics;

public final class ChannelWrapper {
    public final Channel channel;
    public final MetaData meta;
    public final List<StoryCard> stories;

    /**
     * stories and meta must be non-null, or the constructor never completes. channel may be null.
     */
    public ChannelWrapper(List<StoryCard> stories, MetaData meta, Channel channel) {
        if (stories == null) {
            Intrinsics.a("stories");
            throw null;
        }
        if (meta == null) {
            Intrinsics.a("meta");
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
