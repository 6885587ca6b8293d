/*
 * Holds the two homepage story lists, heroes and top stories, and maps both into a
 * TopStoryListWrapper. Each story is converted by NewsSectionListingWrapperResponseKt.parse, so
 * both lists produce the same NewsHeroesItem shape.
 */
package com.jalralio.data.retrofit.models;

import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.NewsHeroesItem;
import com.jalralio.domain.entities.TopStoryListWrapper;

import java.util.ArrayList;
import java.util.List;

public final class NewsTopStoryListingWrapperResponse {
    @SerializedName("heroes")
    public final List<NewsTopStoryItemResponse> heroes;
    @SerializedName("top_stories")
    public final List<NewsTopStoryItemResponse> top_stories;

    public NewsTopStoryListingWrapperResponse(List<NewsTopStoryItemResponse> heroes,
            List<NewsTopStoryItemResponse> top_stories) {
        this.heroes = heroes;
        this.top_stories = top_stories;
    }

    public final List<NewsTopStoryItemResponse> getHeroes() {
        return heroes;
    }

    public final List<NewsTopStoryItemResponse> getTop_stories() {
        return top_stories;
    }

    /**
     * The two lists are mapped separately and keep their server order. A story that appears in
     * both is converted twice, and no deduplication takes place.
     */
    public final TopStoryListWrapper toStories() {
        ArrayList<NewsHeroesItem> heroItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(heroes, 10));
        for (NewsTopStoryItemResponse story : heroes) {
            heroItems.add(NewsSectionListingWrapperResponseKt.parse(story));
        }
        ArrayList<NewsHeroesItem> topStoryItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(top_stories, 10));
        for (NewsTopStoryItemResponse story : top_stories) {
            topStoryItems.add(NewsSectionListingWrapperResponseKt.parse(story));
        }
        return new TopStoryListWrapper(heroItems, topStoryItems);
    }

}
