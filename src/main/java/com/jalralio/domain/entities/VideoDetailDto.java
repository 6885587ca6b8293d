/*
 * Holds the data of one video item. The fields from id to url are fixed, while the block of video,
 * category and slug strings after them stays changeable through null-checked setters. The main
 * constructor checks each parameter declared non-null, in declaration order, and assigns fields
 * only when every check passes. A second constructor replaces selected trailing strings with ""
 * according to a bit mask and then delegates to the first. VideoDetailDto$$Parcelable reads its
 * parcel fields in this constructor's argument order, so reordering the parameters here means
 * changing that reader too.
 */
package com.jalralio.domain.entities;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailDto {
    /**
     * A primitive, so it needs no null check; the parcel code reads and writes it as a long.
     */
    public final long id;

    /**
     * title is not checked anywhere and may be null.
     */
    @Nullable
    public final String title;

    @NotNull
    public final String tagName;

    @NotNull
    public final String headline;

    @NotNull
    public final String pubDatetime;

    @NotNull
    public final String author;

    @NotNull
    public final String authorDescription;

    @NotNull
    public final String authorPicture;

    @NotNull
    public final String contentWebUrl;

    /**
     * The list reference passed in is stored as is and returned by getRecommendedStories, so later
     * changes the caller makes to that list show through this object.
     */
    @NotNull
    public final List<RecommendedStory> recommendedStories;

    @NotNull
    public final List<String> hacks;

    @NotNull
    public final String url;

    /**
     * From here on the fields are not final and each has a setter, so an instance can change after
     * construction.
     */
    @NotNull
    public String videoMp4Landscape;

    @NotNull
    public String videoMp4Portrait;

    /**
     * The only changeable field whose setter accepts null.
     */
    @Nullable
    public String media_id;

    @NotNull
    public String videoName;

    @NotNull
    public String videoId;

    @NotNull
    public String program;

    @NotNull
    public String slug;

    @NotNull
    public String subCategorySlug;

    @NotNull
    public String category;

    public VideoDetailDto(long id, @Nullable String title, @NotNull String tagName, @NotNull String headline, @NotNull String pubDatetime, @NotNull String author, @NotNull String authorDescription, @NotNull String authorPicture, @NotNull String contentWebUrl, @NotNull List<RecommendedStory> recommendedStories, @NotNull List<String> hacks, @NotNull String url, @NotNull String videoMp4Landscape, @NotNull String videoMp4Portrait, @Nullable String media_id, @NotNull String videoName, @NotNull String videoId, @NotNull String program, @NotNull String slug, @NotNull String subCategorySlug, @NotNull String category) {
        // The checks run one at a time in parameter order, so when several arguments are null only
        // the first one is reported; title and media_id are not checked. The Kotlin check call
        // receives the parameter name for its error, and the throw null after it ensures the
        // constructor cannot continue even if that call returns.
        if (tagName == null) {
            Intrinsics.checkNotNullParameter(tagName, "tagName");
            throw null;
        } else if (headline == null) {
            Intrinsics.checkNotNullParameter(headline, "headline");
            throw null;
        } else if (pubDatetime == null) {
            Intrinsics.checkNotNullParameter(pubDatetime, "pubDatetime");
            throw null;
        } else if (author == null) {
            Intrinsics.checkNotNullParameter(author, "author");
            throw null;
        } else if (authorDescription == null) {
            Intrinsics.checkNotNullParameter(authorDescription, "authorDescription");
            throw null;
        } else if (authorPicture == null) {
            Intrinsics.checkNotNullParameter(authorPicture, "authorPicture");
            throw null;
        } else if (contentWebUrl == null) {
            Intrinsics.checkNotNullParameter(contentWebUrl, "contentWebUrl");
            throw null;
        } else if (recommendedStories == null) {
            Intrinsics.checkNotNullParameter(recommendedStories, "recommendedStories");
            throw null;
        } else if (hacks == null) {
            Intrinsics.checkNotNullParameter(hacks, "hacks");
            throw null;
        } else if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        } else if (videoMp4Landscape == null) {
            Intrinsics.checkNotNullParameter(videoMp4Landscape, "videoMp4Landscape");
            throw null;
        } else if (videoMp4Portrait == null) {
            Intrinsics.checkNotNullParameter(videoMp4Portrait, "videoMp4Portrait");
            throw null;
        } else if (videoName == null) {
            Intrinsics.checkNotNullParameter(videoName, "videoName");
            throw null;
        } else if (videoId == null) {
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            throw null;
        } else if (program == null) {
            Intrinsics.checkNotNullParameter(program, "program");
            throw null;
        } else if (slug == null) {
            Intrinsics.checkNotNullParameter(slug, "slug");
            throw null;
        } else if (subCategorySlug == null) {
            Intrinsics.checkNotNullParameter(subCategorySlug, "subCategorySlug");
            throw null;
        } else if (category != null) {
            this.id = id;
            this.title = title;
            this.tagName = tagName;
            this.headline = headline;
            this.pubDatetime = pubDatetime;
            this.author = author;
            this.authorDescription = authorDescription;
            this.authorPicture = authorPicture;
            this.contentWebUrl = contentWebUrl;
            this.recommendedStories = recommendedStories;
            this.hacks = hacks;
            this.url = url;
            this.videoMp4Landscape = videoMp4Landscape;
            this.videoMp4Portrait = videoMp4Portrait;
            this.media_id = media_id;
            this.videoName = videoName;
            this.videoId = videoId;
            this.program = program;
            this.slug = slug;
            this.subCategorySlug = subCategorySlug;
            this.category = category;
        } else {
            Intrinsics.checkNotNullParameter(category, "category");
            throw null;
        }
    }

    /*
     * Default-argument constructor: every string from videoMp4Landscape onwards whose bit is set
     * in mask is replaced with an empty string.
     */
    public VideoDetailDto(long id, String title, String tagName, String headline, String pubDatetime, String author, String authorDescription, String authorPicture, String contentWebUrl, List<RecommendedStory> recommendedStories, List<String> hacks, String url, String videoMp4Landscape, String videoMp4Portrait, String media_id, String videoName, String videoId, String program, String slug, String subCategorySlug, String category, int mask, DefaultConstructorMarker marker) {
        // Bits 12 to 20 of mask match arguments 12 to 20, counting id as 0, so 0x1000 is
        // videoMp4Landscape and 0x100000 is category. For example, mask 0x3000 passes "" for both
        // mp4 strings and keeps everything else, while mask 0x4000 gives media_id "" rather than
        // null. Lower bits are ignored, so a null among the first twelve arguments still fails the
        // main constructor's checks. marker is not used.
        this(id, title, tagName, headline, pubDatetime, author, authorDescription, authorPicture, contentWebUrl,
                recommendedStories, hacks, url, (mask & 0x1000) != 0 ? "" : videoMp4Landscape,
                (mask & 0x2000) != 0 ? "" : videoMp4Portrait, (mask & 0x4000) != 0 ? "" : media_id,
                (0x8000 & mask) != 0 ? "" : videoName, (0x10000 & mask) != 0 ? "" : videoId,
                (0x20000 & mask) != 0 ? "" : program, (0x40000 & mask) != 0 ? "" : slug,
                (0x80000 & mask) != 0 ? "" : subCategorySlug, (mask & 0x100000) != 0 ? "" : category);
    }

    /**
     * The getters in this class return the stored field or reference without copying it.
     */
    @NotNull
    public final String getAuthor() {
        return this.author;
    }

    @NotNull
    public final String getAuthorDescription() {
        return this.authorDescription;
    }

    @NotNull
    public final String getAuthorPicture() {
        return this.authorPicture;
    }

    @NotNull
    public final String getCategory() {
        return this.category;
    }

    /**
     * Like the other non-null setters, it rejects null, reporting "<set-?>" as the parameter name
     * and leaving the field unchanged.
     */
    public final void setCategory(@NotNull String category) {
        if (category != null) {
            this.category = category;
        } else {
            Intrinsics.checkNotNullParameter(category, "<set-?>");
            throw null;
        }
    }

    @NotNull
    public final String getContentWebUrl() {
        return this.contentWebUrl;
    }

    /**
     * Returns the list given to the constructor; an object built through the constructors never
     * holds null here, because they reject a null list.
     */
    @NotNull
    public final List<String> getHacks() {
        return this.hacks;
    }

    @NotNull
    public final String getHeadline() {
        return this.headline;
    }

    /**
     * id is the first value the parcel code writes, as a long rather than a string.
     */
    public final long getId() {
        return this.id;
    }

    @Nullable
    public final String getMedia_id() {
        return this.media_id;
    }

    public final void setMedia_id(@Nullable String media_id) {
        this.media_id = media_id;
    }

    @NotNull
    public final String getProgram() {
        return this.program;
    }

    /**
     * Rejects null before writing, so program keeps its earlier value when the call throws.
     */
    public final void setProgram(@NotNull String program) {
        if (program != null) {
            this.program = program;
        } else {
            Intrinsics.checkNotNullParameter(program, "<set-?>");
            throw null;
        }
    }

    @NotNull
    public final String getPubDatetime() {
        return this.pubDatetime;
    }

    /**
     * Returns the stored list, whose entries the parcel code writes through
     * RecommendedStory$$Parcelable.
     */
    @NotNull
    public final List<RecommendedStory> getRecommendedStories() {
        return this.recommendedStories;
    }

    @NotNull
    public final String getSlug() {
        return this.slug;
    }

    /**
     * Follows the same null rule as the other setters; an empty string is accepted.
     */
    public final void setSlug(@NotNull String slug) {
        if (slug != null) {
            this.slug = slug;
        } else {
            Intrinsics.checkNotNullParameter(slug, "<set-?>");
            throw null;
        }
    }

    @NotNull
    public final String getSubCategorySlug() {
        return this.subCategorySlug;
    }

    public final void setSubCategorySlug(@NotNull String subCategorySlug) {
        if (subCategorySlug != null) {
            this.subCategorySlug = subCategorySlug;
        } else {
            Intrinsics.checkNotNullParameter(subCategorySlug, "<set-?>");
            throw null;
        }
    }

    @NotNull
    public final String getTagName() {
        return this.tagName;
    }

    /**
     * May return null, since title is neither checked nor given a default.
     */
    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getVideoId() {
        return this.videoId;
    }

    /**
     * Rejects null, and the old videoId stays in place when the call throws.
     */
    public final void setVideoId(@NotNull String videoId) {
        if (videoId != null) {
            this.videoId = videoId;
        } else {
            Intrinsics.checkNotNullParameter(videoId, "<set-?>");
            throw null;
        }
    }

    @NotNull
    public final String getVideoMp4Landscape() {
        return this.videoMp4Landscape;
    }

    /**
     * The mp4 setters keep the constructor's non-null rule for changes made through setters.
     */
    public final void setVideoMp4Landscape(@NotNull String videoMp4Landscape) {
        if (videoMp4Landscape != null) {
            this.videoMp4Landscape = videoMp4Landscape;
        } else {
            Intrinsics.checkNotNullParameter(videoMp4Landscape, "<set-?>");
            throw null;
        }
    }

    @NotNull
    public final String getVideoMp4Portrait() {
        return this.videoMp4Portrait;
    }

    public final void setVideoMp4Portrait(@NotNull String videoMp4Portrait) {
        if (videoMp4Portrait != null) {
            this.videoMp4Portrait = videoMp4Portrait;
        } else {
            Intrinsics.checkNotNullParameter(videoMp4Portrait, "<set-?>");
            throw null;
        }
    }

    @NotNull
    public final String getVideoName() {
        return this.videoName;
    }

    /**
     * Rejects null, like the setters above it.
     */
    public final void setVideoName(@NotNull String videoName) {
        if (videoName != null) {
            this.videoName = videoName;
        } else {
            Intrinsics.checkNotNullParameter(videoName, "<set-?>");
            throw null;
        }
    }
}
