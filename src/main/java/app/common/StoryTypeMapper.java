package app.common;

import app.support.KeyFactory;

public final class StoryTypeMapper implements KeyFactory {
    // Maps a mapper type and id to the name of a story template.
    public String buildKey(String mapperType, long id) {
        // A null mapperType is rejected. Any other unmatched type ends in GROUP_STORIES_FALLBACK.
        if (mapperType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapperType, "mapperType");
            throw null;
        }
        String groupKey;
        // Case labels are String.hashCode values: "G" is 71 and "GROUP" is 68091487. The equals
        // check inside each case guards against other strings with the same hash.
        switch(mapperType.hashCode()) {
            case 71:
                if (mapperType.equals("G")) {
                    // groupKey is compared with the enum names G52 and G51, and any other value
                    // returns "G".
                    groupKey = mapperType + id;
                    StoryType storyType;
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.G52.name())) {
                        storyType = StoryType.TRENDING;
                        return "TRENDING";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.G51.name())) {
                        storyType = StoryType.MUST_WATCH;
                        return "MUST_WATCH";
                    } else {
                        storyType = StoryType.G;
                        return "G";
                    }
                }
                // A hash of 71 that is not "G" leaves the switch and falls to the checks below.
                break;
            case 68091487:
                if (mapperType.equals("GROUP")) {
                    // Only the eight group codes listed below have their own template. Any other
                    // group key returns GROUP_STORIES_FALLBACK.
                    groupKey = mapperType + id;
                    StoryType storyType;
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.GROUP4.name())) {
                        storyType = StoryType.THE_DEBATE;
                        return "THE_DEBATE";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.GROUP5.name())) {
                        storyType = StoryType.NETWORKS;
                        return "NETWORKS";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.GROUP6.name())) {
                        storyType = StoryType.LANGUAGES;
                        return "LANGUAGES";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.GROUP7.name())) {
                        storyType = StoryType.SHOWS;
                        return "SHOWS";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.GROUP10.name())) {
                        storyType = StoryType.VIDEOS;
                        return "VIDEOS";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.GROUP13.name())) {
                        storyType = StoryType.PICTURE;
                        return "PICTURE";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.GROUP15.name())) {
                        storyType = StoryType.OPINION;
                        return "OPINION";
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) groupKey, (Object) StoryGroupCode.GROUP19.name())) {
                        storyType = StoryType.VR;
                        return "VR";
                    } else {
                        storyType = StoryType.GROUP_STORIES_FALLBACK;
                        return "GROUP_STORIES_FALLBACK";
                    }
                }
        }

        StoryType storyType;
        // Here mapperType itself, not a group key, is compared with the single-letter codes.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) mapperType, (Object) StoryGroupCode.G.name())) {
            storyType = StoryType.CHANNEL_STORIES;
            return "CHANNEL_STORIES";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) mapperType, (Object) StoryGroupCode.S.name())) {
            storyType = StoryType.SHOWS_DETAIL_TEMPLATE;
            return "SHOWS_DETAIL_TEMPLATE";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) mapperType, (Object) StoryGroupCode.L.name())) {
            storyType = StoryType.LANG_STORIES_TEMPLATE;
            return "LANG_STORIES_TEMPLATE";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) mapperType, (Object) StoryGroupCode.N.name())) {
            storyType = StoryType.NETWORK_STORIES_TEMPLATE;
            return "NETWORK_STORIES_TEMPLATE";
        } else {
            // Unmatched types, e.g. "X", get the fallback template.
            storyType = StoryType.GROUP_STORIES_FALLBACK;
            return "GROUP_STORIES_FALLBACK";
        }
    }
}
