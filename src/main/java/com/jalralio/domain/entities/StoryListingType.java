/*
 * Int codes that tell category listings (1) from sub-category listings (2).
 */
package com.jalralio.domain.entities;

public final class StoryListingType {
    public static final int CATEGORY = 1;
    public static final StoryListingType INSTANCE = new StoryListingType();
    public static final int SUB_CATEGORY = 2;
}
