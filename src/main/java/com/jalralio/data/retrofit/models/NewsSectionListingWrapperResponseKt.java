/*
 * Static mapping helpers shared by the homepage wrappers. parse turns one story response into a
 * NewsHeroesItem, and parseSectionStory wraps a section's header fields around its parsed stories.
 */
package com.jalralio.data.retrofit.models;

import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

import com.jalralio.domain.entities.NewsHeroesItem;
import com.jalralio.domain.entities.NewsSectionItem;

import java.util.ArrayList;

public final class NewsSectionListingWrapperResponseKt {

    /**
     * The publish time is handed to ViewUtils.timeElapsed, so the item stores that helper's result
     * instead of the raw date. The other ten fields are copied as they are.
     */
    public static final NewsHeroesItem parse(NewsTopStoryItemResponse story) {
        return new NewsHeroesItem(story.getId(),
                story.getTitle(),
                story.getType(),
                story.getHeadline(),
                ViewUtils.timeElapsed(story.getPubDatetime()),
                story.getPlaceholder(),
                story.getThumb(),
                story.getCategory_name(),
                story.getSub_category_name(),
                story.getPromoLarge(),
                story.getUrl());
    }

    /**
     * Title, mapper type, mapper id and url are copied unchanged. The mapper id is a boxed Long
     * and may be null.
     */
    public static final NewsSectionItem parseSectionStory(NewsSectionStoryItemResponse section) {
        String title = section.getTitle();
        String mapperType = section.getMapper_type();
        Long mapperId = section.getMapper_id();
        String url = section.getUrl();
        Iterable<NewsTopStoryItemResponse> stories = section.getStories();
        ArrayList<NewsHeroesItem> heroesItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stories, 10));
        // Each story goes through parse, so stories inside sections and top stories are built the
        // same way.
        for (NewsTopStoryItemResponse story : stories) {
            heroesItems.add(parse(story));
        }
        return new NewsSectionItem(title, mapperType, mapperId, url, heroesItems);
    }
}
