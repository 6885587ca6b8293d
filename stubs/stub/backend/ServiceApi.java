// Local stand-in for the app's side backends: Recotap (/reco/), the Brightcove metrics tracker
// (/metrics/v2/tracker), the JW media API (/jw/v2/media/{media_id}), the corona widget
// (/corona/widget), the story text pages the app opens in a WebView (/text/{story|show|debate}?id=), the
// app's own pages (/pages/{slug}: privacy policy, terms, careers, grievances), the video ad tags (/ads/vast/...),
// image storage (/storage/..., each image the data names is drawn on the fly) and the HLS playlists of
// the videos (/media/{media_id}/...) and live TV channels (/live/{channel}/...).
package stub.backend;

import static stub.backend.BackendData.*;

import com.google.gson.*;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.List;
import java.util.concurrent.*;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static stub.backend.BackendServer.GSON;

import stub.backend.BackendServer.*;

final class ServiceApi {
    /** The zone the stored pub_datetime values are in; Recotap answers in UTC. */
    private static final ZoneId NEWSROOM_ZONE = ZoneId.of("Asia/Kolkata");
    private static final DateTimeFormatter STORED = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Every tracker hit in arrival order: its query parameters plus "received_at". */
    final List<Map<String, String>> trackerEvents = new CopyOnWriteArrayList<>();
    private final BackendData data;
    private final Map<String, JsonObject> recoClientByToken = new ConcurrentHashMap<>();
    private final Map<String, Long> recoTokenExpiry = new ConcurrentHashMap<>();
    private final Map<String, String> recoSessionToken = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();

    ServiceApi(BackendData data) {
        this.data = data;
    }

    static boolean handles(String path) {
        for (String prefix : new String[]{"/reco/", "/metrics/", "/jw/", "/corona/", "/text/", "/pages/", "/ads/vast/", "/storage/", "/media/", "/live/"})
            if (path.startsWith(prefix)) return true;
        return false;
    }

    Reply handle(Req r) {
        String p = r.path;
        boolean get = r.method.equals("GET");
        if (p.equals("/reco/oauth/token") && r.method.equals("POST")) return recoToken(r);
        if (p.equals("/reco/session") && get) {
            String token = recoToken(r.bearer()), id = UUID.randomUUID().toString();
            recoSessionToken.put(id, token);
            return Reply.json(200, obj("session_id", id, "session_start_time", Instant.now().toString()));
        }
        if (p.startsWith("/reco/video/popular24/") && get) return popular(r, p.substring(22));
        if (p.equals("/metrics/v2/tracker")) return track(r);
        if (p.equals("/metrics/v2/events") && get) return Reply.json(200, GSON.toJsonTree(trackerEvents)); // for tests
        if (p.startsWith("/jw/v2/media/") && get) return jwMedia(p.substring(13));
        if (p.equals("/corona/widget") && get) return Reply.json(200, corona());
        if (p.startsWith("/text/") && get) return new Reply(200, "text/html; charset=utf-8", text(p.substring(6), r).getBytes(StandardCharsets.UTF_8));
        if (p.startsWith("/pages/") && get) {
            JsonObject page = data.catalog.getAsJsonObject("pages").getAsJsonObject(p.substring(7));
            if (page == null) throw new ApiError(404, "No page " + p);
            return new Reply(200, "text/html; charset=utf-8", html(s(page, "title"), "", List.of(s(page, "text"))).getBytes(StandardCharsets.UTF_8));
        }
        // No ad server stands behind the ad tags: each answers the empty VAST document, "no ad".
        if (p.startsWith("/ads/vast/") && get) return new Reply(200, "application/xml", "<VAST version=\"3.0\"/>".getBytes(StandardCharsets.UTF_8));
        if (p.startsWith("/storage/") && get) return new Reply(200, "image/png", image(p));
        if ((p.startsWith("/media/") || p.startsWith("/live/")) && get) return media(p);
        throw new ApiError(404, "No endpoint " + r.method + " " + p);
    }

    // ---- Recotap ----

    private Reply recoToken(Req r) {
        JsonObject body = r.json();
        for (JsonObject c : list(data.people, "reco_clients"))
            if (s(c, "key").equals(r.q("key")) && s(c, "client_id").equals(s(body, "client_id"))
                    && s(c, "client_secret").equals(s(body, "client_secret"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                recoClientByToken.put(token, c);
                recoTokenExpiry.put(token, System.currentTimeMillis() + 1000 * n(c, "token_ttl"));
                return Reply.json(200, obj("token", token, "expires", n(c, "token_ttl")));
            }
        throw new ApiError(401, "invalid_client");
    }

    /** The token itself when it was issued here and has not expired. */
    private String recoToken(String bearer) {
        Long expiry = bearer == null ? null : recoTokenExpiry.get(bearer);
        if (expiry == null || expiry < System.currentTimeMillis()) throw new ApiError(401, "invalid_token");
        return bearer;
    }

    private Reply popular(Req r, String pageText) {
        String token = recoToken(r.bearer());
        String session = r.need("session_id");
        // A session outlives the token that opened it: after signing in again the app keeps its session id.
        String opener = recoSessionToken.get(session);
        if (opener == null || recoClientByToken.get(opener) != recoClientByToken.get(token)) throw new ApiError(401, "Unknown session " + session);
        int page, size = (int) n(recoClientByToken.get(token), "page_size");
        try {
            page = Integer.parseInt(pageText);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "Invalid page " + pageText);
        }
        if (page < 1) throw new ApiError(400, "Pages start at 1");
        List<JsonObject> videos = data.popularVideos();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : videos.subList(Math.min(videos.size(), (page - 1) * size), Math.min(videos.size(), page * size))) {
            JsonObject sub = data.subCategory(st);
            String utc = LocalDateTime.parse(s(st, "d"), STORED).atZone(NEWSROOM_ZONE).toInstant().toString();
            out.add(obj("id", n(st, "id"), "title", s(st, "h"), "color_code", s(st, "color"),
                    "web_url", data.storyUrl(st).substring(data.base.length() + 1),
                    "optimized_image", data.image("stories/promolarge/", s(st, "img")),
                    "pub_datetime", utc.length() == 20 ? utc.replace("Z", ".000Z") : utc,
                    "sub_category_name", sub != null ? s(sub, "name") : s(data.category(st), "name"),
                    "thumb", data.thumb(st), "url", data.storyUrl(st)));
        }
        return Reply.json(200, obj("trending_last_24", out));
    }

    // ---- Brightcove tracker ----

    private Reply track(Req r) {
        if (!r.method.equals("POST") && !r.method.equals("GET")) throw new ApiError(405, "Method " + r.method + " not allowed");
        String event = r.need("event"), account = r.need("account");
        if (!strings(data.people, "brightcove_accounts").contains(account)) throw new ApiError(400, "Unknown account " + account);
        if (r.q("domain") != null && !r.q("domain").equals("videocloud")) throw new ApiError(400, "Unknown domain " + r.q("domain"));
        Map<String, String> hit = new LinkedHashMap<>(r.query);
        hit.put("received_at", Instant.now().toString());
        trackerEvents.add(hit);
        if (event.equals("video_view") && r.q("video") != null) data.plays.merge(r.q("video"), 1, Integer::sum);
        return new Reply(200, "text/plain", new byte[0]);
    }

    // ---- JW media ----

    private Reply jwMedia(String mediaId) {
        JsonObject item = data.byMedia(mediaId);
        if (item == null) throw new ApiError(404, "Unknown media " + mediaId);
        String dir = data.base + "/media/" + mediaId + "/", title = item.has("q") ? s(item, "q") : s(item, "h");
        JsonArray sources = new JsonArray();
        sources.add(obj("file", dir + "playlist.m3u8", "type", "application/vnd.apple.mpegurl"));
        sources.add(obj("file", dir + "landscape.mp4", "type", "video/mp4"));
        sources.add(obj("file", dir + "portrait.mp4", "type", "video/mp4"));
        // The JW Player v2 media API gives each playlist item more fields than this, such as a
        // description and a duration; this stub gives each item only its media id, title, image
        // and three sources, all built from the story, show or debate record.
        JsonObject entry = obj("mediaid", mediaId, "title", title, "image", data.image(item.has("q") ? "debates/promo_large/"
                : item.has("type") ? "stories/promolarge/" : "shows/promolarge/", s(item, "img")), "sources", sources);
        return Reply.json(200, obj("title", title, "playlist", List.of(entry)));
    }

    // ---- HLS media ----

    /** The renditions every master playlist offers: name, bandwidth, resolution. */
    private static final String[][] VARIANTS = {{"720p", "2500000", "1280x720"}, {"360p", "800000", "640x360"}};
    private static final int SEGMENT_SECONDS = 10;
    /** A segment is one MPEG-TS null packet: a valid transport stream that carries no samples. */
    private static final byte[] SEGMENT = new byte[188];

    static {
        Arrays.fill(SEGMENT, (byte) 0xff);
        SEGMENT[0] = 0x47;
        SEGMENT[1] = 0x1f;
        SEGMENT[3] = 0x10;
    }

    /**
     * /media/{media_id}/ (a video of the data) or /live/{channel}/ (a channel of catalog live_channels), then
     * playlist.m3u8 (master), portrait.m3u8 or {variant}.m3u8 (media playlists) or seg-{n}.ts. A video lasts
     * its "dur"; live TV and a debate marked live are live playlists (a moving window, no end).
     */
    private Reply media(String p) {
        String[] parts = p.split("/");
        if (parts.length != 4) throw new ApiError(404, "No media at " + p);
        boolean channel = parts[1].equals("live");
        JsonObject item = channel ? null : data.byMedia(parts[2]);
        if (channel ? !strings(data.catalog, "live_channels").contains(parts[2]) : item == null)
            throw new ApiError(404, "Unknown " + (channel ? "channel " : "media ") + parts[2]);
        String file = parts[3];
        if (file.matches("seg-\\d+\\.ts")) return new Reply(200, "video/mp2t", SEGMENT);
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n");
        if (file.equals("playlist.m3u8")) {
            for (String[] v : VARIANTS)
                m3u8.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(v[1]).append(",RESOLUTION=").append(v[2]).append('\n').append(v[0]).append(".m3u8\n");
        } else if (file.equals("portrait.m3u8") || Arrays.stream(VARIANTS).anyMatch(v -> file.equals(v[0] + ".m3u8"))) {
            m3u8.append("#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS).append('\n');
            if (channel || b(item, "live")) {
                long first = Instant.now().getEpochSecond() / SEGMENT_SECONDS;
                m3u8.append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
                for (long n = first; n < first + 3; n++) m3u8.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\nseg-").append(n).append(".ts\n");
            } else {
                long seconds = LocalTime.parse(s(item, "dur")).toSecondOfDay();
                m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MEDIA-SEQUENCE:0\n");
                for (long n = 0; n * SEGMENT_SECONDS < seconds; n++)
                    m3u8.append("#EXTINF:").append(Math.min(SEGMENT_SECONDS, seconds - n * SEGMENT_SECONDS)).append(".0,\nseg-").append(n).append(".ts\n");
                m3u8.append("#EXT-X-ENDLIST\n");
            }
        } else {
            throw new ApiError(404, "No media file " + p);
        }
        return new Reply(200, "application/vnd.apple.mpegurl", m3u8.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- corona widget ----

    private JsonObject corona() {
        JsonObject c = data.catalog.getAsJsonObject("corona");
        String[] names = {"cases", "active", "recovered", "deaths"};
        long[] now = new long[4], prev = new long[4], states = new long[4];
        for (JsonObject st : list(c, "states"))
            for (int i = 0; i < 4; i++) {
                long v = st.getAsJsonArray("now").get(i).getAsLong();
                now[i] += v;
                prev[i] += st.getAsJsonArray("prev").get(i).getAsLong();
                if (v > 0) states[i]++;
            }
        JsonObject blog = data.get("story", n(c, "live_blog"));
        String url = data.storyUrl(blog);
        JsonObject out = obj("live_blog_slug", url.substring(data.base.length() + 1), "live_blog_complete_slug", url);
        for (int i = 0; i < 4; i++) {
            out.addProperty("total_" + names[i] + "_india", now[i]);
            out.addProperty("total_" + names[i] + "_india_diff", now[i] - prev[i]);
            out.addProperty("total_" + names[i] + "_states", states[i]);
        }
        out.addProperty("updated_at", s(c, "updated_at"));
        out.addProperty("updated_at_f", LocalDateTime.parse(s(c, "updated_at"), STORED)
                .format(DateTimeFormatter.ofPattern("d MMM yyyy, hh:mm a", Locale.ENGLISH)));
        return out;
    }

    // ---- text pages ----

    private String text(String kind, Req r) {
        long id = r.num("id");
        String title, meta = "";
        List<String> paras = new ArrayList<>();
        switch (kind) {
            case "story": {
                JsonObject st = data.get("story", id);
                title = s(st, "h");
                meta = s(data.get("author", n(st, "a")), "name") + " | " + s(st, "d");
                paras.addAll(List.of((st.has("body") ? s(st, "body") : s(st, "desc")).split("\n")));
                if (st.has("images"))
                    for (JsonElement e : st.getAsJsonArray("images")) paras.add(e.getAsJsonArray().get(1).getAsString());
                if ("true".equals(r.q("hack_flag")))
                    paras.addAll(strings(st, "hacks").stream().map(h -> "\u2022 " + h).collect(Collectors.toList()));
                break;
            }
            case "show": {
                JsonObject sh = data.get("show", id);
                title = s(sh, "title") + ": " + s(sh, "h");
                paras.add(s(sh, "desc"));
                break;
            }
            case "debate": {
                JsonObject d = data.get("debate", id);
                title = s(d, "q");
                meta = "#" + s(d, "hashtag");
                paras.add(s(d, "desc"));
                break;
            }
            default: throw new ApiError(404, "No text pages of kind " + kind);
        }
        return html(title, meta, paras);
    }

    private static String html(String title, String meta, List<String> paras) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>"
                + "body{font-family:sans-serif;margin:16px}body.nightmedium{background:#121212;color:#e0e0e0}"
                + ".meta{color:#888;font-size:13px}</style></head><body class=\"daymedium\"><h1>")
                .append(escape(title)).append("</h1><p class=\"meta\">").append(escape(meta)).append("</p>");
        for (String p : paras) html.append("<p>").append(escape(p)).append("</p>");
        return html.append("</body></html>").toString();
    }

    private static String escape(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- images ----

    /** A PNG for any image file the data names, under any storage folder; the folder picks the shape. */
    private byte[] image(String path) {
        String file = path.substring(path.lastIndexOf('/') + 1);
        if (!data.imageFiles.contains(file)) throw new ApiError(404, "No image " + path);
        int w = 640, h = 360;
        if (path.contains("/thumbs/")) { w = 32; h = 18; }
        else if (path.contains("promotall")) { w = 360; h = 640; }
        else if (path.contains("/personalities/") || path.contains("/users/")) { w = 200; h = 200; }
        int width = w, height = h;
        return images.computeIfAbsent(width + "x" + height + "/" + file, k -> draw(file, width, height));
    }

    private static byte[] draw(String file, int w, int h) {
        System.setProperty("java.awt.headless", "true");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color base = Color.getHSBColor((file.hashCode() & 0xffff) / 65536f, 0.45f, 0.75f);
        g.setColor(base);
        g.fillRect(0, 0, w, h);
        g.setColor(base.darker());
        g.fillRect(0, h * 2 / 3, w, h - h * 2 / 3);
        g.setColor(base.brighter());
        g.fillOval(w / 10, h / 8, Math.min(w, h) / 3, Math.min(w, h) / 3);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
