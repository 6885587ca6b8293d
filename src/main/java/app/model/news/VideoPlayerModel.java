package app.model.news;

/**
 * The video the player shows: its stream url, ids and names for the video events, headline and type
 * ("LIVE_TV" for live TV), and whether it is vertical. playerPrepared is reset when another url is
 * bound; videoViewSent records that the video_view event went out.
 */
public final class VideoPlayerModel {
    public String url = "";
    public String videoId = "";
    public String videoName = "";
    public String headline = "";
    public String type = "";
    public boolean vertical;
    public boolean playerPrepared;
    public boolean videoViewSent;
}
