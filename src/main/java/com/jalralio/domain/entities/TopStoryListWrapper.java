/*
 * Pairs a list of hero items with a list of top-story items, both supplied once at construction
 * and rejected when null. The references are stored as passed, without a copy, and exposed through
 * getters.
 */
package com.jalralio.domain.entities;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TopStoryListWrapper {
    public final List<NewsHeroesItem> heroes;
    public final List<NewsHeroesItem> top_stories;

    public TopStoryListWrapper(List<NewsHeroesItem> heroes, List<NewsHeroesItem> top_stories) {
        Intrinsics.checkParameterIsNotNull(heroes, "heroes");
        Intrinsics.checkParameterIsNotNull(top_stories, "top_stories");
        this.heroes = heroes;
        this.top_stories = top_stories;
    }

    public final List<NewsHeroesItem> getHeroes() {
        return this.heroes;
    }

    public final List<NewsHeroesItem> getTop_stories() {
        return this.top_stories;
    }
}
