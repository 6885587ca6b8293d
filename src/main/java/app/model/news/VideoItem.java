/*
 * Holds a video's id, type, optional detail record and a flag for whether slug stories were
 * requested, and gives URL and title strings read from the detail that are never null.
 */
package app.model.news;

import com.jalralio.domain.entities.VideoDetailDto;

public final class VideoItem {
    public long videoId;
    public String type;
    public VideoDetailDto videoDetail;
    public boolean slugStoriesRequested;

    /**
     * videoDetail stays null and slugStoriesRequested false until set.
     */
    public VideoItem(long videoId, String type) {
        this.videoId = videoId;
        this.type = type;
    }

    public final String getVideoUrl() {
        VideoDetailDto videoDetailDto = this.videoDetail;
        // Returns an empty string when no detail is set or its URL is null.
        return videoDetailDto != null && videoDetailDto.getUrl() != null ? videoDetailDto.getUrl() : "";
    }

    public final String getVideoTitle() {
        VideoDetailDto videoDetailDto = this.videoDetail;
        // Prefers the title and then the headline; if both are null or the detail is missing, an
        // empty string is returned.
        String title = videoDetailDto != null && videoDetailDto.getTitle() != null
                ? videoDetailDto.getTitle()
                : videoDetailDto != null ? videoDetailDto.getHeadline() : null;
        return title != null ? title : "";
    }
}
