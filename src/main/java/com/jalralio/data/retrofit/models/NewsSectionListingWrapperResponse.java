/*
 * Maps the sectioned homepage listing into a NewsListWrapper. Each section is converted by the
 * shared helper parseSectionStory, and paging is reduced to the single last-page flag.
 */
package com.jalralio.data.retrofit.models;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.NewsListWrapper;
import com.jalralio.domain.entities.NewsSectionItem;

import java.util.ArrayList;
import java.util.List;

public final class NewsSectionListingWrapperResponse {
    @SerializedName("sections")
    public final List<NewsSectionStoryItemResponse> sections;
    @SerializedName("meta")
    public final MetaResponse meta;

    public NewsSectionListingWrapperResponse(List<NewsSectionStoryItemResponse> sections, MetaResponse meta) {
        this.sections = sections;
        this.meta = meta;
    }

    public final MetaResponse getMeta() {
        return meta;
    }

    public final List<NewsSectionStoryItemResponse> getSections() {
        return sections;
    }

    /**
     * Sections keep server order, and each one builds its story items through the helper so that
     * section stories match top stories field for field.
     */
    public final NewsListWrapper toStories() {
        ArrayList<NewsSectionItem> sectionItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
        for (NewsSectionStoryItemResponse section : sections) {
            sectionItems.add(NewsSectionListingWrapperResponseKt.parseSectionStory(section));
        }
        // Only the boolean is taken from meta, and meta must be present here because nothing
        // guards against its absence.
        return new NewsListWrapper(sectionItems, meta.isLastPage());
    }
}
