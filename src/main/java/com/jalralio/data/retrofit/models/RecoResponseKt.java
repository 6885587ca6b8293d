/*
 * Maps one RecoSingleResponseModel to the domain RecoSingleModel, copying most fields through and
 * adjusting the color and the publish time.
 */
package com.jalralio.data.retrofit.models;

import app.util.ViewUtils;

import com.jalralio.domain.entities.RecoSingleModel;

public final class RecoResponseKt {

   public static final RecoSingleModel parse(RecoSingleResponseModel it) {
      String colorCode;
      // An empty color code is replaced by the fixed default "#fffaf0", so the model never carries
      // an empty color.
      if (it.getColorCode().length() > 0) {
         colorCode = it.getColorCode();
      } else {
         colorCode = "#fffaf0";
      }

      String slug = it.getSlug();
      long id = it.getId();
      String image = it.getImage();
      // The raw timestamp is passed with this explicit pattern, unlike the one-argument call used
      // for listing items.
      String pubDatetime = ViewUtils.timeElapsed(it.getPubDatetime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
      String thumb = it.getThumb();
      String title = it.getTitle();
      String url = it.getUrl();
      return new RecoSingleModel(colorCode, slug, id, image, pubDatetime, thumb, title, url);
   }
}
