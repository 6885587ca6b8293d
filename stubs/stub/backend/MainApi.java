// Local stand-in for the app's main REST backend (com.jalralio.data.retrofit.RetrofitApiService and
// GET /notifications): every answer is computed from BackendData and the request, wrapped in the
// ApiResponseWrapper {status, data, error, message} that app.data.network.BaseRepository unwraps.
package stub.backend;

import static stub.backend.BackendData.*;

import com.google.gson.*;

import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import stub.backend.BackendServer.*;

final class MainApi {
    private final BackendData data;
    private final SecureRandom random = new SecureRandom();
    /** Current vote count per poll option id: the stored counts plus the votes received. */
    private final Map<Long, Long> voteCounts = new ConcurrentHashMap<>();
    /** user id -> (poll id -> option id) for votes cast with a known Access-Token. */
    private final Map<Long, Map<Long, Long>> userVotes = new ConcurrentHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> userByToken = new HashMap<>();
    private final Map<Long, String> tokenByUser = new HashMap<>();

    MainApi(BackendData data) {
        this.data = data;
        for (JsonObject p : data.polls)
            for (JsonElement o : p.getAsJsonArray("opts")) voteCounts.put(o.getAsJsonArray().get(0).getAsLong(), o.getAsJsonArray().get(2).getAsLong());
        for (JsonObject u : list(data.people, "users")) users.add(u.deepCopy());
    }

    static JsonObject wrap(boolean ok, JsonElement payload, String error) {
        return obj("status", ok, "data", payload, "error", error, "message", ok ? "Success" : "Request failed");
    }

    private static Reply ok(JsonElement payload) {
        return Reply.json(200, wrap(true, payload, null));
    }

    Reply handle(Req r) {
        String p = r.path;
        if (r.method.equals("POST")) {
            if (p.matches("/polls/-?\\d+")) return ok(vote(r, Long.parseLong(p.substring(7))));
            if (p.equals("/users/google")) return login(r, "google_id");
            if (p.equals("/users/facebook")) return login(r, "facebook_id");
            throw new ApiError(404, "No endpoint POST " + p);
        }
        if (!r.method.equals("GET")) throw new ApiError(405, "Method " + r.method + " not allowed");
        switch (p) {
            case "/homepage/stories":
                JsonObject home = data.catalog.getAsJsonObject("homepage");
                return ok(obj("heroes", byIds(home, "heroes"), "top_stories", byIds(home, "top_stories")));
            case "/homepage/sections": return ok(sections(r));
            case "/stories": return ok(obj("story", storyDetail(data.get("story", r.num("story_id")), r)));
            case "/stories/cards": return ok(storyCards(r));
            case "/category/stories": {
                // The home tabs ask this listing for sub-category menu items too (the app's StoryTypeMapper
                // gives every CATEGORY and SUB_CATEGORY item the category listing): such an id lists its sub-category.
                long asked = r.num("category_id");
                if (data.has("sub-category", asked)) return ok(cursorPage(filter(data.stories, st -> n(st, "sub") == asked), r, data::storyListItem));
                long id = n(data.get("category", asked), "id");
                return ok(cursorPage(filter(data.stories, st -> n(data.category(st), "id") == id), r, data::storyListItem));
            }
            case "/sub-category/stories": {
                // A home page group's "View more" lists through here too (the app lists every mapper type but CATEGORY here).
                long asked = r.num("sub_category_id");
                if (!data.has("sub-category", asked)) return ok(cursorPage(sectionStories("GROUP", asked), r, data::storyListItem));
                long id = n(data.get("sub-category", asked), "id");
                return ok(cursorPage(filter(data.stories, st -> n(st, "sub") == id), r, data::storyListItem));
            }
            case "/werecommended/stories": return ok(related(r));
            case "/shows/home": return ok(heroShows());
            case "/shows": {
                long id = n(data.get("channel", r.num("channel_id")), "channel_id");
                return ok(page("shows", filter(data.shows, sh -> n(sh, "ch") == id), r, data::showItem));
            }
            case "/debates": {
                JsonObject d = data.get("debate", r.num("debate_id"));
                return ok(obj("debate", data.debateDetail(d, data.debates.size() - data.debates.indexOf(d))));
            }
            case "/debates/cards": return ok(page("debates", data.debates, r, data::debateCard));
            case "/polls": {
                JsonObject user = userByToken(r);
                return ok(page("polls", data.polls, r, poll -> pollView(poll, user)));
            }
            case "/notifications":
                return ok(obj("notifications", data.notifications.stream().map(this::notification).collect(Collectors.toList())));
            default:
        }
        if (p.startsWith("/shows/channels/")) {
            JsonObject c = data.get("channel", pathId(p, "/shows/channels/", "channel"));
            return ok(obj("channel", data.channel(c), "shows", filter(data.shows, sh -> n(sh, "ch") == n(c, "channel_id"))
                    .stream().map(data::showItem).collect(Collectors.toList())));
        }
        if (p.startsWith("/shows/")) return ok(obj("show", data.showDetail(data.get("show", pathId(p, "/shows/", "show")))));
        if (p.startsWith("/video-viewcount/")) return viewCount(p.substring(17));
        return ok(BackendData.json(redirect(p)));
    }

    private static long pathId(String path, String prefix, String kind) {
        try {
            return Long.parseLong(path.substring(prefix.length()));
        } catch (NumberFormatException e) {
            throw new ApiError(404, "Unknown " + kind + " id " + path.substring(prefix.length()));
        }
    }

    // ---- paging ----

    /** Page-numbered listing (page_no from 1, limit >= 1) with meta.last_page. */
    private static JsonObject page(String key, List<JsonObject> all, Req r, Function<JsonObject, JsonObject> view) {
        int limit = (int) r.num("limit"), pageNo = (int) r.num("page_no");
        if (limit < 1 || pageNo < 1) throw new ApiError(400, "limit and page_no must be at least 1");
        int from = (int) Math.min(all.size(), (long) (pageNo - 1) * limit), to = Math.min(all.size(), from + limit);
        return obj(key, all.subList(from, to).stream().map(view).collect(Collectors.toList()), "meta", obj("last_page", to >= all.size()));
    }

    /** Cursor listing: the `limit` stories after the one with id cursor_story_id (0 or absent: from the start). */
    private static JsonObject cursorPage(List<JsonObject> all, Req r, Function<JsonObject, JsonObject> view) {
        int limit = (int) r.num("limit");
        long cursor = r.num("cursor_story_id", 0);
        if (limit < 1) throw new ApiError(400, "limit must be at least 1");
        int from = 0;
        if (cursor != 0) {
            while (from < all.size() && n(all.get(from), "id") != cursor) from++;
            if (from == all.size()) throw new ApiError(400, "cursor_story_id " + cursor + " is not in this listing");
            from++;
        }
        int to = Math.min(all.size(), from + limit);
        return obj("stories", all.subList(from, to).stream().map(view).collect(Collectors.toList()), "meta", obj("last_page", to >= all.size()));
    }

    // ---- stories ----

    private List<JsonObject> byIds(JsonObject home, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : home.getAsJsonArray(key)) out.add(data.storyTopItem(data.get("story", id.getAsLong())));
        return out;
    }

    /** The stories a home page section (or menu entry) stands for. */
    private List<JsonObject> sectionStories(String mapperType, long id) {
        if (mapperType.equals("CATEGORY")) return filter(data.stories, st -> n(data.category(st), "id") == id);
        if (mapperType.equals("SUB_CATEGORY")) return filter(data.stories, st -> n(st, "sub") == id);
        if (mapperType.equals("GROUP") && id == 10) return filter(data.stories, st -> st.has("media")); // the videos group
        throw new ApiError(500, "Section " + mapperType + id + " has no story source");
    }

    private JsonObject sections(Req r) {
        JsonObject home = data.catalog.getAsJsonObject("homepage");
        List<JsonObject> all = list(home, "sections");
        int perPage = (int) n(home, "sections_per_page"), pageNo = (int) r.num("page_no");
        if (pageNo < 1) throw new ApiError(400, "page_no must be at least 1");
        int from = Math.min(all.size(), (pageNo - 1) * perPage), to = Math.min(all.size(), from + perPage);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sec : all.subList(from, to)) {
            String type = s(sec, "mapper_type");
            long id = n(sec, "mapper_id");
            String url = type.equals("CATEGORY") ? data.base + "/" + s(data.get("category", id), "slug")
                    : type.equals("SUB_CATEGORY") ? data.base + "/" + s(data.get("category", n(data.get("sub-category", id), "cat")), "slug")
                    + "-news/" + s(data.get("sub-category", id), "slug") : data.base + "/videos";
            out.add(obj("title", s(sec, "title"), "mapper_type", type, "mapper_id", id, "url", url, "stories",
                    sectionStories(type, id).stream().limit(n(home, "section_size")).map(data::storyTopItem).collect(Collectors.toList())));
        }
        return obj("sections", out, "meta", obj("last_page", to >= all.size()));
    }

    /** Hero: the newest episode of each channel; channels: those that have episodes. */
    private JsonObject heroShows() {
        Map<Long, JsonObject> newest = new LinkedHashMap<>();
        for (JsonObject sh : data.shows) newest.putIfAbsent(n(sh, "ch"), sh);
        return obj("hero", newest.values().stream().map(data::showItem).collect(Collectors.toList()), "channels",
                newest.keySet().stream().sorted().map(id -> data.channel(data.get("channel", id))).collect(Collectors.toList()));
    }

    private JsonObject storyDetail(JsonObject st, Req r) {
        return data.storyDetail(st, st.has("poll") ? pollView(data.get("poll", n(st, "poll")), userByToken(r)) : null);
    }

    /** GET /stories/cards serves three listings; the query parameters decide which. */
    private JsonObject storyCards(Req r) {
        if (r.q("channel_id") != null) {
            JsonObject c = data.get("channel", r.num("channel_id"));
            JsonObject out = page("stories", filter(data.stories, st -> n(st, "ch") == n(c, "channel_id")), r, data::storyCard);
            out.add("channel", data.channel(c));
            return out;
        }
        if (r.q("query") != null) {
            String q = r.q("query").trim().toLowerCase(Locale.ROOT);
            if (q.isEmpty()) throw new ApiError(400, "query must not be empty");
            List<JsonObject> found = filter(data.stories, st -> s(st, "h").toLowerCase(Locale.ROOT).contains(q));
            if (found.isEmpty()) throw new ApiError(404, "No records found!");
            return cursorPage(found, r, data::storyCard);
        }
        if (r.q("in_story_ids") != null) {
            List<JsonObject> picked = new ArrayList<>();
            for (String id : r.q("in_story_ids").split(",")) {
                if (id.isBlank()) continue;
                try {
                    picked.add(data.get("story", Long.parseLong(id.trim())));
                } catch (NumberFormatException e) {
                    throw new ApiError(400, "Invalid story id " + id);
                }
            }
            return page("stories", picked, r, data::storyCard);
        }
        throw new ApiError(400, "One of channel_id, query or in_story_ids is required");
    }

    private JsonObject related(Req r) {
        JsonObject cat = data.bySlug("categories", r.need("category_slug"));
        String subSlug = r.q("sub_category_slug");
        JsonObject sub = subSlug == null || subSlug.isEmpty() ? null : data.bySlug("sub_categories", subSlug);
        if (sub != null && n(sub, "cat") != n(cat, "id"))
            throw new ApiError(400, "Sub-category " + subSlug + " is not in category " + s(cat, "slug"));
        return page("stories", filter(data.stories, st -> n(data.category(st), "id") == n(cat, "id")
                && (sub == null || n(st, "sub") == n(sub, "id"))), r, data::newStoryCard);
    }

    private Reply viewCount(String videoId) {
        JsonObject item = data.byMedia(videoId);
        if (item == null && videoId.matches("\\d+")) item = data.get("story", Long.parseLong(videoId));
        if (item == null || !item.has("media"))
            return Reply.json(404, obj("status", false, "count", null, "error", "Unknown video " + videoId));
        return Reply.json(200, obj("status", true, "count", data.views(item), "error", null));
    }

    /** GET /{endPoint}: what a site URL (or path, with or without .html) points at. */
    private List<JsonObject> redirect(String path) {
        String wanted = normalize(path);
        if (wanted.isEmpty()) throw new ApiError(404, "No endpoint GET /");
        for (JsonObject st : data.stories)
            if (normalize(data.storyUrl(st)).equals(wanted)) return List.of(obj("story_id", n(st, "id"), "type", s(st, "type"), "mapper_type", "S"));
        for (JsonObject sh : data.shows)
            if (normalize(data.showUrl(sh)).equals(wanted)) return List.of(obj("story_id", n(sh, "id"), "type", "SHOWS", "mapper_type", "SH"));
        for (JsonObject d : data.debates)
            if (normalize(data.debateUrl(d)).equals(wanted)) return List.of(obj("story_id", n(d, "id"), "type", "DEBATE", "mapper_type", "D"));
        throw new ApiError(404, "Nothing found at " + path);
    }

    private static String normalize(String urlOrPath) {
        return urlOrPath.replaceFirst("^/*(https?:/+[^/]+)?/*", "").replaceFirst("(\\.html)?/*$", "");
    }

    // ---- polls ----

    private JsonObject pollView(JsonObject poll, JsonObject user) {
        Long mine = user == null ? null : userVotes.getOrDefault(n(user, "user_id"), Map.of()).get(n(poll, "id"));
        List<JsonObject> options = new ArrayList<>();
        long total = 0;
        for (JsonElement o : poll.getAsJsonArray("opts")) total += voteCounts.get(o.getAsJsonArray().get(0).getAsLong());
        for (JsonElement e : poll.getAsJsonArray("opts")) {
            long id = e.getAsJsonArray().get(0).getAsLong(), votes = voteCounts.get(id);
            options.add(obj("poll_option_id", id, "poll_option", e.getAsJsonArray().get(1).getAsString(), "vote_count", votes,
                    "selected", Long.valueOf(id).equals(mine), "percentage", total == 0 ? 0 : Math.round(votes * 1000.0 / total) / 10.0));
        }
        return obj("poll_id", n(poll, "id"), "poll_question", s(poll, "q"), "poll_options", options);
    }

    private synchronized JsonObject vote(Req r, long pollId) {
        JsonObject poll = data.get("poll", pollId);
        JsonObject body = r.json();
        long option;
        try {
            option = body.get("poll_option_id").getAsLong();
        } catch (RuntimeException e) {
            throw new ApiError(400, "poll_option_id must be an option id");
        }
        boolean inPoll = false;
        for (JsonElement o : poll.getAsJsonArray("opts")) inPoll |= o.getAsJsonArray().get(0).getAsLong() == option;
        if (!inPoll) throw new ApiError(400, "Option " + option + " is not in poll " + pollId);
        JsonObject user = userByToken(r);
        if (user != null) {
            Long previous = userVotes.computeIfAbsent(n(user, "user_id"), k -> new HashMap<>()).put(pollId, option);
            if (previous != null) voteCounts.merge(previous, -1L, Long::sum);
        }
        voteCounts.merge(option, 1L, Long::sum);
        JsonObject view = pollView(poll, user);
        if (user == null) // an anonymous voter still sees the option just chosen
            for (JsonElement o : view.getAsJsonArray("poll_options"))
                o.getAsJsonObject().addProperty("selected", n(o.getAsJsonObject(), "poll_option_id") == option);
        return obj("poll", view);
    }

    // ---- users ----

    /** The user of the request's "Authorization: Bearer <Access-Token>", or null (unknown tokens count as anonymous). */
    private synchronized JsonObject userByToken(Req r) {
        String token = r.bearer();
        return token == null ? null : userByToken.get(token);
    }

    private synchronized Reply login(Req r, String idField) {
        JsonObject body = r.json();
        String socialId = s(body, "social_id").trim(), email = s(body, "email").trim();
        if (socialId.isEmpty()) throw new ApiError(400, "social_id is required");
        JsonObject user = null;
        for (JsonObject u : users) if (s(u, idField).equals(socialId)) user = u;
        if (user == null && !email.isEmpty())
            for (JsonObject u : users) if (s(u, "email").equalsIgnoreCase(email)) user = u;
        if (user == null) {
            long id = 1 + users.stream().mapToLong(u -> n(u, "user_id")).max().orElse(1000);
            String[] name = s(body, "name").trim().split("\\s+", 2);
            user = obj("user_id", id, "email", email, "first_name", name[0], "last_name", name.length > 1 ? name[1] : "",
                    "gender", s(body, "gender"), "birthday", "", "mobile", s(body, "mobile"),
                    "profile_image", s(body, "profile_image"), "verified", !email.isEmpty());
            users.add(user);
        }
        user.addProperty(idField, socialId);
        String token = tokenByUser.get(n(user, "user_id"));
        if (token == null) {
            byte[] bytes = new byte[24];
            random.nextBytes(bytes);
            token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
            tokenByUser.put(n(user, "user_id"), token);
            userByToken.put(token, user);
        }
        JsonObject out = obj("user_id", n(user, "user_id"), "verified", b(user, "verified"));
        for (String k : Arrays.asList("email", "mobile", "first_name", "last_name", "gender", "birthday"))
            out.addProperty(k, s(user, k));
        String picture = s(user, "profile_image");
        out.addProperty("profile_image", picture.startsWith("http") ? picture : data.image("users/", picture));
        return ok(obj("user", out)).header("Access-Token", token);
    }

    // ---- notifications ----

    private JsonObject notification(JsonObject nt) {
        String type = s(nt, "type");
        long ref = n(nt, type.equals("BR") ? "story" : "ref");
        JsonObject it, out;
        switch (type) {
            case "S": case "BR":
                it = data.get("story", ref);
                out = note(s(it, "h"), s(it, "desc"), data.image("stories/promosmall/", s(it, "img")), s(it, "type"), data.storyUrl(it));
                if (type.equals("S")) out.addProperty("section_type_id", String.valueOf(it.has("sub") ? n(it, "sub") : n(data.category(it), "id")));
                break;
            case "P":
                it = data.get("poll", ref);
                out = note("Poll: " + s(it, "q"), "Cast your vote", "", "POLL", "");
                break;
            case "D":
                it = data.get("debate", ref);
                out = note(s(it, "q"), s(it, "desc"), data.image("debates/promo_small/", s(it, "img")), "DEBATE", data.debateUrl(it));
                out.addProperty("debate_id", String.valueOf(ref));
                break;
            case "SH":
                it = data.get("show", ref);
                out = note(s(it, "title") + ": " + s(it, "h"), s(it, "desc"), data.image("shows/promolarge/", s(it, "img")), "SHOWS", data.showUrl(it));
                break;
            case "C":
                it = data.get("channel", ref);
                out = note(s(it, "name"), "", data.image("channels/promolarge/", s(it, "promo_large")), "SHOWS_CHANNEL", s(data.channel(it), "url"));
                break;
            default: throw new ApiError(500, "Notification type " + type + " is not supported");
        }
        for (String k : new String[]{"title", "body"}) if (nt.has(k)) out.addProperty(k, s(nt, k));
        out.addProperty("mapper_type", type);
        out.addProperty("mapper_id", String.valueOf(ref));
        out.addProperty("created_on", s(nt, "d"));
        return out;
    }

    private static JsonObject note(String title, String body, String image, String sectionType, String url) {
        return obj("title", title, "body", body, "image", image, "section_type", sectionType, "breaking_news_url", url,
                "debate_id", "", "parent_comment_id", "", "section_type_id", "");
    }
}
