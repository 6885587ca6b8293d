// Local stand-in for the app's backend: loads the stored content (stubs/data/backend/*.json) and
// renders it in the JSON shapes the app's Retrofit models (com.jalralio.data.retrofit.models) read.
package stub.backend;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Builds the API's JSON answers from four data files read once at construction. The constructor
 * sorts stories, shows, debates, polls and notifications newest first and indexes the story, show,
 * debate, poll and catalog kinds by id, so get and has find an item by kind and id, and an unknown
 * id becomes a 404 ApiError. The builder methods rename stored short keys such as h, d, img, cat
 * and media to the fields the app reads, and build every link on base. Every string in the data
 * ending in .jpg is gathered into imageFiles, and counts put into plays from outside are added to
 * the stored views when videos are ranked.
 */
final class BackendData {
    /**
     * Root of every URL the builders write; each path is appended beginning with a slash, as in
     * base + "/storage/".
     */
    final String base;
    /**
     * Whole parsed files; bySlug scans the catalog's lists directly rather than the index.
     */
    final JsonObject catalog, people;
    /** Newest first (by "d", then by id). */
    final List<JsonObject> stories, shows, debates, polls, notifications;
    /** Every image file name the data mentions; /storage/ serves only these. */
    final Set<String> imageFiles = new HashSet<>();
    /** Plays per video id / media id, counted by the tracker stand-in; they add to the stored views. */
    final Map<String, Integer> plays = new ConcurrentHashMap<>();
    /**
     * Maps a kind name such as "story" or "tag" to a map from id to item; only the constructor
     * fills it.
     */
    private final Map<String, Map<Long, JsonObject>> index = new HashMap<>();

    /**
     * Each index call records one kind and returns its list unchanged, so a sorted list is both
     * kept in a field and indexed. Catalog kinds are indexed without sorting, and notifications
     * are sorted but not indexed. A missing or unreadable file fails the whole construction.
     */
    BackendData(Path dir, String base) {
        this.base = base;
        catalog = read(dir.resolve("catalog.json"));
        people = read(dir.resolve("people.json"));
        JsonObject storyFile = read(dir.resolve("stories.json")), video = read(dir.resolve("video.json"));
        stories = index("story", newestFirst(list(storyFile, "stories")), "id");
        shows = index("show", newestFirst(list(video, "shows")), "id");
        debates = index("debate", newestFirst(list(video, "debates")), "id");
        polls = index("poll", newestFirst(list(people, "polls")), "id");
        notifications = newestFirst(list(people, "notifications"));
        index("category", list(catalog, "categories"), "id");
        index("sub-category", list(catalog, "sub_categories"), "id");
        // Tags, personalities and channels are keyed by tag_id, personality_id and channel_id
        // rather than id.
        index("tag", list(catalog, "tags"), "tag_id");
        index("author", list(catalog, "authors"), "id");
        index("personality", list(catalog, "personalities"), "personality_id");
        index("channel", list(catalog, "channels"), "channel_id");
        // Walks all four files, so an image named only in the catalog or people file is collected
        // too.
        for (JsonObject o : new JsonObject[]{catalog, people, storyFile, video}) collectImages(o);
    }

    // ---- plain JSON helpers ----

    private static JsonObject read(Path file) {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            // The top level of each file must be a JSON object; getAsJsonObject throws
            // IllegalStateException otherwise.
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read backend data " + file.toAbsolutePath(), e);
        }
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        // Keeps the array's order; a missing key gives an empty list, and a non-object element
        // throws.
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    static String s(JsonObject o, String k) {
        // A missing key and JSON null both give ""; a number comes back as its text, so 42 gives
        // "42".
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static long n(JsonObject o, String k) {
        // A missing key and JSON null give 0; a numeric string such as "42" parses to 42.
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsLong() : 0;
    }

    static boolean b(JsonObject o, String k) {
        // A missing key reads as false.
        return o.has(k) && o.get(k).getAsBoolean();
    }

    /** A JSON object from key/value pairs; values may be String, Number, Boolean, JsonElement, a Collection or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Arguments alternate key and value, so obj("id", 7, "live", true) gives
        // {"id":7,"live":true}; a repeated key keeps the last value, because JsonObject.add
        // replaces it.
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    /**
     * Converts recursively, so a List<JsonObject> becomes an array of objects and a List<String>
     * an array of strings.
     */
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        // Any value not matched above must be a Collection; the cast throws ClassCastException for
        // anything else, a Map included.
        JsonArray a = new JsonArray();
        for (Object x : (Collection<?>) v) a.add(json(x));
        return a;
    }

    static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        // A missing key gives an empty list; numbers come back as their text.
        if (o.has(k)) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    static String slugify(String text) {
        // Lower-cases the text, turns each run of characters outside a-z and 0-9 into one dash,
        // and trims a dash at either end. For example, "Tom & Jerry's Show!" gives
        // tom-jerry-s-show. Accented letters count as separators.
        return text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", "");
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        // reversed() flips the whole comparator, so both keys sort descending: of two items with
        // the same d, id 7 comes before id 3. The d values are compared as strings, so they order
        // by time only when written with fixed-width fields, largest unit first. An item without d
        // comes last. The list is sorted in place and returned.
        items.sort(Comparator.comparing((JsonObject o) -> s(o, "d")).thenComparingLong(o -> n(o, "id")).reversed());
        return items;
    }

    private List<JsonObject> index(String kind, List<JsonObject> items, String idKey) {
        Map<Long, JsonObject> byId = new HashMap<>();
        // An item without idKey lands under 0. Of two items with one id, the later one wins the
        // map, while both stay in the list.
        for (JsonObject o : items) byId.put(n(o, idKey), o);
        index.put(kind, byId);
        return items;
    }

    private void collectImages(JsonElement e) {
        // Visits every object value and array element and records each string ending in .jpg,
        // matched case-sensitively, whatever key holds it.
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> collectImages(en.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::collectImages);
        else if (e.isJsonPrimitive() && e.getAsString().endsWith(".jpg")) imageFiles.add(e.getAsString());
    }

    /** The item of this kind with this id, or the 404 the app shows as an error. */
    JsonObject get(String kind, long id) {
        // kind must be one of the names the constructor registered.
        JsonObject o = index.get(kind).get(id);
        if (o == null) throw new BackendServer.ApiError(404, "Unknown " + kind + " id " + id);
        return o;
    }

    boolean has(String kind, long id) {
        // Same lookup as get, but a missing id gives false instead of a 404.
        return index.get(kind).containsKey(id);
    }

    /**
     * Returns the first catalog entry under listKey whose slug or name equals slug, ignoring case,
     * so "Sports" finds a category with slug sports or name Sports.
     */
    JsonObject bySlug(String listKey, String slug) {
        // The app sends a category's name (category_name) where it asks by slug: either names it.
        for (JsonObject o : list(catalog, listKey)) if (s(o, "slug").equalsIgnoreCase(slug) || s(o, "name").equalsIgnoreCase(slug)) return o;
        // The message derives the kind from listKey: sub_categories becomes sub-category, and
        // categories becomes category.
        throw new BackendServer.ApiError(404, "Unknown " + listKey.replace('_', '-').replaceAll("ies$", "y") + " slug " + slug);
    }

    static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        // Returns a new list in the same order and leaves items as it is.
        return items.stream().filter(keep).collect(Collectors.toList());
    }

    // ---- stories ----

    JsonObject subCategory(JsonObject story) {
        // Null when the story has no sub key; a sub id missing from the index throws the 404.
        return story.has("sub") ? get("sub-category", n(story, "sub")) : null;
    }

    JsonObject category(JsonObject story) {
        JsonObject sub = subCategory(story);
        // A sub-category's own cat wins over the story's, so a story with sub 4 gets the category
        // that sub 4 points to.
        return get("category", sub != null ? n(sub, "cat") : n(story, "cat"));
    }

    String storyUrl(JsonObject st) {
        JsonObject sub = subCategory(st);
        // A stored slug wins; otherwise the headline h is slugified.
        String slug = st.has("slug") ? s(st, "slug") : slugify(s(st, "h"));
        return base + "/" + s(category(st), "slug") + "-news/" + (sub != null ? s(sub, "slug") + "/" : "") + slug + ".html";
    }

    String image(String dir, String file) {
        // An empty file name gives "" rather than a bare folder URL. dir must end with a slash, as
        // in image("thumbs/", "a.jpg") giving base/storage/thumbs/a.jpg.
        return file.isEmpty() ? "" : base + "/storage/" + dir + file;
    }

    String thumb(JsonObject o) {
        return image("thumbs/", s(o, "img"));
    }

    JsonObject tag(JsonObject o) {
        // Keeps only the three tag fields the app reads. An item without tag looks up id 0 and
        // gets the 404 unless some tag has that id.
        JsonObject t = get("tag", n(o, "tag"));
        return obj("tag_id", n(t, "tag_id"), "name", s(t, "name"), "slug", s(t, "slug"));
    }

    JsonObject storyCard(JsonObject st) {
        // The promo fields carry the bare img file name, while thumb is a full URL. title passes
        // the stored element through, so an absent title becomes JSON null here but "" in
        // storyTopItem.
        return obj("story_id", n(st, "id"), "type", s(st, "type"), "headline", s(st, "h"), "title", st.get("title"),
                "promo_small", s(st, "img"), "promo_large", s(st, "img"), "promo_tall", s(st, "img"),
                "pub_datetime", s(st, "d"), "primary_tag", tag(st), "url", storyUrl(st), "hacks", strings(st, "hacks"),
                "thumb", thumb(st), "color_code", s(st, "color"));
    }

    JsonObject storyListItem(JsonObject st) {
        // Uses the same naming as storyCard but with id instead of story_id and no tag lookup, so
        // a story without a tag cannot fail here.
        return obj("id", n(st, "id"), "type", s(st, "type"), "url", storyUrl(st), "headline", s(st, "h"),
                "title", st.get("title"), "pub_datetime", s(st, "d"), "color_code", s(st, "color"),
                "promo_large", s(st, "img"), "hacks", strings(st, "hacks"));
    }

    JsonObject storyTopItem(JsonObject st) {
        JsonObject sub = subCategory(st);
        // The placeholder is the small-promo URL built from the same img file name that
        // promo_large carries bare.
        return obj("id", n(st, "id"), "type", s(st, "type"), "url", storyUrl(st), "headline", s(st, "h"),
                "title", s(st, "title"), "pub_datetime", s(st, "d"), "color_code", s(st, "color"),
                "promo_large", s(st, "img"), "placeholder", image("stories/promosmall/", s(st, "img")),
                "thumb", thumb(st), "category_name", s(category(st), "name"), "sub_category_name", sub != null ? s(sub, "name") : "");
    }

    JsonObject newStoryCard(JsonObject st) {
        return obj("id", n(st, "id"), "type", s(st, "type"), "headline", s(st, "h"),
                "placeholder", image("stories/promosmall/", s(st, "img")));
    }

    /** Video stories, most watched first: stored views plus the plays the tracker stand-in has seen. */
    List<JsonObject> popularVideos() {
        // Any story with a media key counts as a video.
        List<JsonObject> videos = filter(stories, st -> st.has("media"));
        // The sort is stable, so videos with equal views keep the newest-first order of stories.
        videos.sort(Comparator.comparingLong((JsonObject st) -> views(st)).reversed());
        return videos;
    }

    long views(JsonObject item) {
        // Plays are looked up under both the media id and the item id as text. For example, stored
        // views 100, with 3 plays under its media id and 2 under "42", give 105.
        return n(item, "views") + plays.getOrDefault(s(item, "media"), 0) + plays.getOrDefault(String.valueOf(n(item, "id")), 0);
    }

    /** Up to five stories to read next: other videos for a video, else the newest of the same section. */
    List<JsonObject> recommended(JsonObject st) {
        // sectionId is the resolved category, so a story filed under a sub-category is grouped
        // with the category that sub-category names.
        long id = n(st, "id"), sectionId = n(category(st), "id");
        // Videos are drawn from every section, ordered by views; other stories come from their own
        // section, newest first.
        List<JsonObject> pool = st.has("media") ? popularVideos() : filter(stories, o -> n(category(o), "id") == sectionId);
        // The story itself is dropped before the limit, so five others are returned when that many
        // exist.
        return pool.stream().filter(o -> n(o, "id") != id).limit(5).collect(Collectors.toList());
    }

    /** A story's page title: the data's own, else its headline, as every published story has one. */
    static String title(JsonObject st) {
        return st.has("title") ? s(st, "title") : s(st, "h");
    }

    JsonObject storyDetail(JsonObject st, JsonObject poll) {
        // The author comes from the a id; the author field is the slugified name, not a stored
        // slug.
        JsonObject author = get("author", n(st, "a")), sub = subCategory(st);
        // poll may be null, which obj writes as JSON null. personality is the whole stored object,
        // and each recommended story is cut down to id, type and headline.
        JsonObject o = obj("story_id", n(st, "id"), "type", s(st, "type"), "author", slugify(s(author, "name")),
                "author_name", s(author, "name"), "author_description", s(author, "description"),
                "author_picture", s(author, "picture"), "title", title(st), "headline", s(st, "h"),
                "short_description", s(st, "desc"), "story_text_url", base + "/text/story?id=" + n(st, "id"),
                "promo_large", s(st, "img"), "promo_tall", s(st, "img"), "pub_datetime", s(st, "d"),
                "personality", st.has("pers") ? get("personality", n(st, "pers")) : null, "primary_tag", tag(st),
                "images", imageStories(st), "poll", poll, "url", storyUrl(st),
                "recommended_stories", recommended(st).stream().map(r -> obj("story_id", n(r, "id"),
                        "type", s(r, "type"), "headline", s(r, "h"))).collect(Collectors.toList()),
                "hacks", strings(st, "hacks"), "sub_category_slug", sub != null ? s(sub, "slug") : "",
                "category_name", s(category(st), "name"), "thumb", thumb(st), "color_code", s(st, "color"));
        // Appends the video fields last, with the headline as video_name.
        addVideo(o, st, s(st, "h"));
        return o;
    }

    private List<JsonObject> imageStories(JsonObject st) {
        List<JsonObject> out = new ArrayList<>();
        // Each images entry is an array of at least three strings: file name, caption and source.
        if (st.has("images")) for (JsonElement e : st.getAsJsonArray("images")) {
            JsonArray a = e.getAsJsonArray();
            // The app loads picture_path as it is (gallery and lounge pages), so it is the full URL.
            out.add(obj("picture_path", image("stories/images/", a.get(0).getAsString()), "picture_caption", a.get(1).getAsString(), "picture_source", a.get(2).getAsString()));
        }
        return out;
    }

    /** The video fields of a story, show or debate, all derived from its media id. */
    void addVideo(JsonObject out, JsonObject item, String name) {
        // With media m1, the links are base/media/m1/playlist.m3u8, portrait.m3u8, landscape.mp4
        // and portrait.mp4. Without media, every field, media_id included, is "". addProperty
        // replaces a field of the same name already in out.
        String m = s(item, "media"), dir = base + "/media/" + m + "/";
        boolean has = !m.isEmpty();
        out.addProperty("video_mp4_path_landscape", has ? dir + "landscape.mp4" : "");
        out.addProperty("video_mp4_path_portrait", has ? dir + "portrait.mp4" : "");
        out.addProperty("media_id", m);
        out.addProperty("video_name", has ? name : "");
        out.addProperty("video_path", has ? dir + "playlist.m3u8" : "");
        out.addProperty("video_path_portrait", has ? dir + "portrait.m3u8" : "");
    }

    /** The story, show or debate whose video has this media id, or null. */
    JsonObject byMedia(String mediaId) {
        // Searches stories, then shows, then debates, and returns the first item whose media
        // equals mediaId.
        for (List<JsonObject> l : List.of(stories, shows, debates))
            for (JsonObject o : l) if (s(o, "media").equals(mediaId)) return o;
        return null;
    }

    // ---- shows, channels, debates ----

    JsonObject channel(JsonObject c) {
        // The URL is built from the slugified channel name, not a stored slug.
        return obj("channel_id", n(c, "channel_id"), "name", s(c, "name"), "promo_large", s(c, "promo_large"),
                "url", base + "/shows/" + slugify(s(c, "name")));
    }

    String showUrl(JsonObject sh) {
        // The channel comes from the show's ch id. Channel name Morning Show, headline "Top 10
        // Picks" and id 12 give base/shows/morning-show/top-10-picks-12.html.
        return base + "/shows/" + slugify(s(get("channel", n(sh, "ch")), "name")) + "/" + slugify(s(sh, "h")) + "-" + n(sh, "id") + ".html";
    }

    JsonObject showItem(JsonObject sh) {
        return obj("show_id", n(sh, "id"), "headline", s(sh, "h"), "title", s(sh, "title"), "promo_large", s(sh, "img"),
                "pub_datetime", s(sh, "d"), "primary_tag", tag(sh), "thumb", thumb(sh), "color_code", s(sh, "color"),
                "url", showUrl(sh));
    }

    JsonObject showDetail(JsonObject sh) {
        // show_channel carries only the channel's name.
        JsonObject o = obj("show_id", n(sh, "id"), "title", s(sh, "title"), "headline", s(sh, "h"),
                "show_text_url", base + "/text/show?id=" + n(sh, "id"), "pub_datetime", s(sh, "d"), "primary_tag", tag(sh),
                "url", showUrl(sh), "show_channel", obj("name", s(get("channel", n(sh, "ch")), "name")));
        addVideo(o, sh, s(sh, "h"));
        return o;
    }

    String debateUrl(JsonObject d) {
        // The app reads the id from the segment after the slug: /the-debate/<slug>/<id>
        return base + "/the-debate/" + slugify(s(d, "hashtag")) + "/" + n(d, "id");
    }

    JsonObject debateCard(JsonObject d) {
        // promo_small and promo_large carry the same img file name.
        return obj("debate_id", n(d, "id"), "question", s(d, "q"), "hashtag", s(d, "hashtag"), "promo_small", s(d, "img"),
                "promo_large", s(d, "img"), "pub_datetime", s(d, "d"), "color_code", s(d, "color"), "thumb", thumb(d),
                "url", debateUrl(d));
    }

    /**
     * order comes from the caller and is sent as text, so 3 becomes "3".
     */
    JsonObject debateDetail(JsonObject d, int order) {
        // The edge and archived links all share this folder, base/media/ followed by the media id.
        String media = base + "/media/" + s(d, "media") + "/";
        // video_comment is on only while the debate is not live, and text_comment is always on.
        // The hashtag doubles as edge_title and, slugified, as slug.
        JsonObject o = obj("debate_id", n(d, "id"), "question", s(d, "q"), "slug", slugify(s(d, "hashtag")),
                "hashtag", s(d, "hashtag"), "debate_order", String.valueOf(order), "live_now", b(d, "live"),
                "promo_small", s(d, "img"), "promo_large", s(d, "img"), "edge_title", s(d, "hashtag"),
                "edge_video_path", media + "edge.mp4", "edge_image_path", image("debates/promo_large/", s(d, "img")),
                "archived_url", media + "landscape.mp4", "archived_url_portrait", media + "portrait.mp4",
                "summary_url", base + "/text/debate?id=" + n(d, "id"), "video_comment", !b(d, "live"), "text_comment", true,
                "video_duration", s(d, "dur"), "url", debateUrl(d), "pub_datetime", s(d, "d"), "description", s(d, "desc"));
        // The question q becomes video_name.
        addVideo(o, d, s(d, "q"));
        return o;
    }
}
