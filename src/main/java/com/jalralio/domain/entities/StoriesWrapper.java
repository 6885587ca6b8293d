/*
 * Immutable holder pairing a list of Stories with its MetaData. The parcel reader can pass a null
 * list through unchanged.
 */
package com.jalralio.domain.entities;

import java.util.List;

public final class StoriesWrapper {

    public StoriesWrapper(List<Stories> stories, MetaData meta) {
        this.stories = stories;
        this.meta = meta;
    }

    public final List<Stories> stories;
    public final MetaData meta;

    public final List<Stories> getStories() {
        return this.stories;
    }

    public final MetaData getMeta() {
        return this.meta;
    }
}
