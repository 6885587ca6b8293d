/*
 * Holds the story cards for one category and subcategory slug pair; the slugs are fixed at
 * construction, and the card list starts empty and can be replaced.
 */
package app.model.news;

import com.jalralio.domain.entities.NewStoryCard;

import java.util.ArrayList;
import java.util.List;

public final class CategoryStories {
    public final String categorySlug;
    public final String subCategorySlug;
    public List<NewStoryCard> newStoryCards;

    public CategoryStories(String categorySlug, String subCategorySlug) {
        this.categorySlug = categorySlug;
        this.subCategorySlug = subCategorySlug;
        this.newStoryCards = new ArrayList<>();
    }
}
