/*
 * Immutable pair of a list of NewsSectionItem and a lastPage flag; the constructor keeps the list
 * reference it is given, so later changes to that list show through getSections.
 */
package com.jalralio.domain.entities;

import java.util.List;

public final class NewsListWrapper {

    public final boolean lastPage;

    public final  List<NewsSectionItem> sections;

    public NewsListWrapper(List<NewsSectionItem> sections, boolean lastPage) {
        this.sections = sections;
        this.lastPage = lastPage;
    }

    public final boolean getLastPage() {
        return this.lastPage;
    }

    public final List<NewsSectionItem> getSections() {
        return this.sections;
    }

}
