/*
 * Holds the Gson-mapped "story" object and offers two conversions of it: toStories builds the
 * article model Stories, and toVideoDetailStory builds a VideoDetailDto. Both read the same
 * StoriesResponse, append the same hack_flag parameter to the text URL, turn a missing primary tag
 * name or slug into an empty string, and map recommended stories through
 * ViewUtils.toRecommendedStory in order. Only toStories handles personality, images, poll and
 * color; only toVideoDetailStory handles the video fields and the title fallback.
 */
package com.jalralio.data.retrofit.models;

import app.util.ViewUtils;
import kotlin.collections.CollectionsKt;

import com.google.gson.annotations.SerializedName;
import com.jalralio.domain.entities.ImageStory;
import com.jalralio.domain.entities.Poll;
import com.jalralio.domain.entities.PollOptions;
import com.jalralio.domain.entities.RecommendedStory;
import com.jalralio.domain.entities.Stories;
import com.jalralio.domain.entities.VideoDetailDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StoryWrapperResponse {

   @SerializedName("story")
   public final StoriesResponse story;

   public StoryWrapperResponse(StoriesResponse story) {
      this.story = story;
   }

   /**
    * Copies most fields straight through and normalizes the optional parts: absent personality or
    * tag data becomes empty strings, absent images an empty list, an absent poll stays null, and
    * an empty color code becomes the default.
    */
   public final Stories toStories() {
      StoriesResponse it = this.story;
      long storyId = it.getStoryId();
      String type = it.getType();
      String authorName = it.getAuthorName();
      String author = it.getAuthor();
      String authorDescription = it.getAuthorDescription();
      String authorPicture = it.getAuthorPicture();
      String title = it.getTitle();
      String headline = it.getHeadline();
      String shortDescription = it.getShortDescription();
      // The suffix starts with '&', so it joins a query string already on the text URL; a URL
      // ending in "?id=7" ends in "?id=7&hack_flag=false".
      String storyTextUrl = it.getStoryTextUrl() + "&hack_flag=false";
      String promoLarge = it.getPromoLarge();
      String promoTall = it.getPromoTall();
      String pubDatetime = it.getPubDatetime();
      PersonalityResponse personality = it.getPersonality();
      String personalityName;
      // A null personality and a personality with a null name both give "", so personalityName is
      // never null.
      if (personality != null) {
         personalityName = personality.getName();
         if (personalityName != null) {
            ;
         } else {
            personalityName = "";
         }
      } else {
         personalityName = "";
      }

      // The personality is read again, and the same two null checks give "" for a missing photo.
      personality = it.getPersonality();
      String personalityPhoto;
      if (personality != null) {
         personalityPhoto = personality.getPhoto();
         if (personalityPhoto != null) {
            ;
         } else {
            personalityPhoto = "";
         }
      } else {
         personalityPhoto = "";
      }

      TagResponse primaryTag = it.getPrimaryTag();
      String tagName;
      // Tag name and slug follow the same rule: no primary tag, or a null value on it, gives an
      // empty string.
      if (primaryTag != null) {
         tagName = primaryTag.getName();
         if (tagName != null) {
            ;
         } else {
            tagName = "";
         }
      } else {
         tagName = "";
      }

      primaryTag = it.getPrimaryTag();
      String tagSlug;
      if (primaryTag != null) {
         tagSlug = primaryTag.getSlug();
         if (tagSlug != null) {
            ;
         } else {
            tagSlug = "";
         }
      } else {
         tagSlug = "";
      }

      Iterable images = (Iterable)it.getImages();
      // A null images list maps to an empty list, so imageList is never null; each image keeps its
      // path, caption and source in order.
      if (images != null) {
         Collection imageStories = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10)));
         Iterator imageIterator = images.iterator();

         while(imageIterator.hasNext()) {
            ImageStoryResponse image = (ImageStoryResponse)imageIterator.next();
            ImageStory imageStory = new ImageStory(image.getPicturePath(), image.getPictureCaption(), image.getPictureSource());
            imageStories.add(imageStory);
         }

         images = (Iterable)((List)imageStories);
      } else {
         images = (Iterable)((List)Collections.emptyList());
      }

      List imageList = (List)images;
      PollResponse pollResponse = it.getPoll();
      // Unlike the other optional parts, a missing poll is passed on as null, not as an empty
      // Poll.
      Poll poll = null;
      if (pollResponse != null) {
         int pollId = pollResponse.getPollId();
         String pollQuestion = pollResponse.getPollQuestion();
         Iterable pollOptions = (Iterable)pollResponse.getPollOptions();
         // Options are mapped as in PollWrapperResponse.toPoll, keeping order, id, text, vote
         // count and selected flag.
         Collection options = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(pollOptions, 10)));
         Iterator optionIterator = pollOptions.iterator();

         while(optionIterator.hasNext()) {
            PollOptionsResponse option = (PollOptionsResponse)optionIterator.next();
            PollOptions pollOption = new PollOptions(option.getPollOptionId(), option.getPollOption(), option.getVoteCount(), option.getSelected());
            options.add(pollOption);
         }

         poll = new Poll(pollId, pollQuestion, (List)options);
      }

      List hacks = it.getHacks();
      String url = it.getUrl();
      Iterable recommendedStoryResponses = (Iterable)it.getRecommendedStoryResponse();
      Collection recommendedStories = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendedStoryResponses, 10)));
      Iterator recommendedIterator = recommendedStoryResponses.iterator();

      while(recommendedIterator.hasNext()) {
         recommendedStories.add(ViewUtils.toRecommendedStory((RecommendedStoryResponse)recommendedIterator.next()));
      }

      String subCategorySlug = it.getSubCategorySlug();
      String category = it.getCategory();
      String thumb = it.getThumb();
      String colorCode;
      if (it.getColorCode().length() > 0) {
         colorCode = it.getColorCode();
      } else {
         colorCode = "#fffaf0";
      }

      // The 26 arguments are positional and many are Strings, so a reordered pair would still
      // compile; this order must match the Stories parameters.
      return new Stories(storyId, type, authorName, author, authorDescription, authorPicture, title, headline, shortDescription, storyTextUrl, promoLarge, promoTall, pubDatetime, personalityName, personalityPhoto, tagName, tagSlug, imageList, poll, hacks, url, (List)recommendedStories, subCategorySlug, category, thumb, colorCode);
   }

   /**
    * Builds the VideoDetailDto: the playlist is the converted recommended stories, and
    * ViewUtils.pickVideoPath receives both the portrait and the general video path and returns the
    * one used.
    */
   public final VideoDetailDto toVideoDetailStory() {
      StoriesResponse story = this.story;
      long id = story.getStoryId();
      // storyTitle keeps the raw title, which may be null; the title variable below is the one
      // with the headline fallback.
      String storyTitle = story.getTitle();
      TagResponse tag = story.getPrimaryTag();
      String primaryTag;
      // primaryTag and tagName follow the same rule on the same tag name, so the DTO receives that
      // value twice.
      if (tag != null) {
         primaryTag = tag.getName();
         if (primaryTag == null) {
            primaryTag = "";
         }
      } else {
         primaryTag = "";
      }

      // Falls back to the headline when the story has no title
      String title = story.getTitle();
      if (title == null) {
         title = story.getHeadline();
      }

      String pubDatetime = story.getPubDatetime();
      String name = story.getAuthorName();
      String authorDescription = story.getAuthorDescription();
      String authorPicture = story.getAuthorPicture();
      String storyTextUrl = story.getStoryTextUrl() + "&hack_flag=false";
      Iterable recommendedStoryResponses = (Iterable)story.getRecommendedStoryResponse();
      Collection playlist = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(recommendedStoryResponses, 10)));
      Iterator iterator = recommendedStoryResponses.iterator();

      while(iterator.hasNext()) {
         RecommendedStoryResponse it = (RecommendedStoryResponse)iterator.next();
         RecommendedStory recommendedStory = ViewUtils.toRecommendedStory(it);
         playlist.add(recommendedStory);
      }

      List finalPlaylist = (List)playlist;
      List hacks = story.getHacks();
      String url = story.getUrl();
      String videoMp4Landscape = story.getVideo_mp4_landscape();
      String videoMp4Portrait = story.getVideo_mp4_portrait();
      String mediaId = story.getMedia_id();
      String videoName = story.getVideoName();
      String videoPath = ViewUtils.pickVideoPath(story.getVideoPathPortrait(), story.getVideoPath());
      TagResponse primaryTagResponse = story.getPrimaryTag();
      String tagName;
      if (primaryTagResponse != null) {
         tagName = primaryTagResponse.getName();
         if (tagName != null) {
            ;
         } else {
            tagName = "";
         }
      } else {
         tagName = "";
      }

      primaryTagResponse = story.getPrimaryTag();
      String tagSlug;
      if (primaryTagResponse != null) {
         tagSlug = primaryTagResponse.getSlug();
         if (tagSlug == null) {
            tagSlug = "";
         }
      } else {
         tagSlug = "";
      }

      String subCategorySlug = story.getSubCategorySlug();
      String category = story.getCategory();
      // The 21 arguments are positional, so this order must stay in step with the VideoDetailDto
      // parameters.
      return new VideoDetailDto(id, storyTitle, primaryTag, title, pubDatetime, name, authorDescription, authorPicture, storyTextUrl, finalPlaylist, hacks, url, videoMp4Landscape, videoMp4Portrait, mediaId, videoName, videoPath, tagName, tagSlug, subCategorySlug, category);
   }
}
