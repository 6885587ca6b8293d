package app.common;

/**
 * StoryTypeMapper returns these names as string literals, so a rename here is not picked up there.
 */
public enum StoryType {
    TRENDING,
    THE_DEBATE,
    NETWORKS,
    LANGUAGES,
    SHOWS,
    VIDEOS,
    PICTURE,
    OPINION,
    VR,
    GROUP_STORIES_FALLBACK,
    CHANNEL_STORIES,
    SHOWS_DETAIL_TEMPLATE,
    LANG_STORIES_TEMPLATE,
    NETWORK_STORIES_TEMPLATE,
    G,
    MUST_WATCH
}
