/*
 * Converts one listing item response into the domain StoryListItem, copying ids, text, promo image
 * and hacks through unchanged.
 */
package com.jalralio.data.retrofit.models;

import app.util.ViewUtils;

import com.jalralio.domain.entities.StoryListItem;

import java.util.List;

public final class StoryListingWrapperResponseKt {

   public static final StoryListItem parse(StoryListItemResponse it) {
      long id = it.getId();
      String type = it.getType();
      String url = it.getUrl();
      String headline = it.getHeadline();
      String title = it.getTitle();
      // Uses the one-argument timeElapsed, unlike the recommendation parser, which passes an
      // explicit pattern.
      String pubDatetime = ViewUtils.timeElapsed(it.getPubDatetime());
      String colorCode;
      // Empty codes fall back to the fixed default, so items without a color still get one.
      if (it.getColorCode().length() > 0) {
         colorCode = it.getColorCode();
      } else {
         colorCode = "#fffaf0";
      }

      String promoLarge = it.getPromoLarge();
      List hacks = it.getHacks();
      return new StoryListItem(id, type, url, headline, title, pubDatetime, colorCode, promoLarge, hacks);
   }
}
