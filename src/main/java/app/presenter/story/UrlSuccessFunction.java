/*
 * Handles a resolved player URL for a VideoDetailPresenter. It writes the first playable file into
 * the current video detail as both its landscape and its portrait MP4 source. If a view is
 * present, it then sends a key-value description of the video through showFilterContent. The map
 * is built from the VideoItem presentation model, uses empty strings where detail fields are
 * missing, and carries whether the video counts as vertical.
 */
package app.presenter.story;

import kotlin.Unit;
import app.model.news.VideoItem;
import app.core.presentation.view.news.AdView;
import com.jalralio.domain.entities.JwPlayerSource;
import com.jalralio.domain.entities.JwPlayerSourceItem;
import com.jalralio.domain.entities.JwPlayerVideoUrl;
import com.jalralio.domain.entities.VideoDetailDto;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class UrlSuccessFunction extends FunctionReference implements Function1 {

    @Override
    public Object invoke(Object o) {
        JwPlayerVideoUrl url = (JwPlayerVideoUrl) o;
        VideoDetailPresenter presenter = (VideoDetailPresenter) this.receiver;
        VideoDetailDto landscapeDetail = ((VideoItem) presenter.getPresentationModel()).videoDetail;
        // vertical stays false unless the view branch below finds a distinct portrait source; it
        // is only sent when a view exists.
        boolean vertical = false;
        if (landscapeDetail != null) {
            List<JwPlayerSource> playlist = url.getPlaylist();
            JwPlayerSource source;
            List<JwPlayerSourceItem> sources;
            JwPlayerSourceItem item;
            String file;
            // Only the first source of the first playlist entry is used, so get(0) needs a
            // non-empty playlist and source list. A null playlist, entry, source list or item
            // leaves file null.
            if (playlist != null && (source = playlist.get(0)) != null && (sources = source.getSources()) != null
                    && (item = sources.get(0)) != null) {
                file = item.getFile();
            } else {
                file = null;
            }
            // String.valueOf turns a null file into the text "null", so this setter never receives
            // null here.
            landscapeDetail.setVideoMp4Landscape(String.valueOf(file));
        }
        VideoDetailDto portraitDetail = ((VideoItem) presenter.getPresentationModel()).videoDetail;
        if (portraitDetail != null) {
            List<JwPlayerSource> playlist = url.getPlaylist();
            JwPlayerSource source;
            List<JwPlayerSourceItem> sources;
            JwPlayerSourceItem item;
            String file;
            if (playlist != null && (source = playlist.get(0)) != null && (sources = source.getSources()) != null
                    && (item = sources.get(0)) != null) {
                file = item.getFile();
            } else {
                file = null;
            }
            // The portrait source is filled from the same first file, looked up again the same
            // way.
            portraitDetail.setVideoMp4Portrait(String.valueOf(file));
        }
        AdView view = (AdView) presenter.mvpView;
        if (view != null) {
            VideoItem videoItem = (VideoItem) presenter.getPresentationModel();
            // A LinkedHashMap keeps the keys in insertion order: url, headline, type, videoId,
            // videoName, program, isVerticalVideo.
            HashMap<String, String> map = new LinkedHashMap<>();
            VideoDetailDto detail = videoItem.videoDetail;
            String landscape = "";
            // url takes the landscape source written above, or an empty string when there is no
            // video detail.
            map.put("url", detail != null ? detail.getVideoMp4Landscape() : "");
            map.put("headline", videoItem.getVideoTitle());
            map.put("type", videoItem.type);
            VideoDetailDto idDetail = videoItem.videoDetail;
            String videoId;
            // Each detail field is read again from the model and becomes an empty string when the
            // detail or the field is null.
            if (idDetail == null || (videoId = idDetail.getVideoId()) == null) {
                videoId = "";
            }
            map.put("videoId", videoId);
            VideoDetailDto nameDetail = videoItem.videoDetail;
            String videoName;
            if (nameDetail == null || (videoName = nameDetail.getVideoName()) == null) {
                videoName = "";
            }
            map.put("videoName", videoName);
            VideoDetailDto programDetail = videoItem.videoDetail;
            String program;
            if (programDetail == null || (program = programDetail.getProgram()) == null) {
                program = "";
            }
            map.put("program", program);
            VideoDetailDto portraitSource = videoItem.videoDetail;
            String videoMp4Portrait;
            if (portraitSource == null || (videoMp4Portrait = portraitSource.getVideoMp4Portrait()) == null) {
                videoMp4Portrait = "";
            }
            VideoDetailDto landscapeSource = videoItem.videoDetail;
            if (landscapeSource != null) {
                String videoMp4Landscape = landscapeSource.getVideoMp4Landscape();
                if (videoMp4Landscape != null) {
                    landscape = videoMp4Landscape;
                }
            }
            // A video counts as vertical when it has its own non-blank portrait source.
            if (!kotlin.text.StringsKt.isBlank(videoMp4Portrait) && !kotlin.jvm.internal.Intrinsics.areEqual((Object) videoMp4Portrait, (Object) landscape)) {
                vertical = true;
            } else {
                kotlin.jvm.internal.Intrinsics.areEqual((Object) videoMp4Portrait, (Object) landscape);
            }
            // Example: a portrait source "a.mp4" with a landscape source "b.mp4" gives "true",
            // while equal sources or a blank portrait give "false". The flag is sent as text.
            map.put("isVerticalVideo", String.valueOf(vertical));
            view.showFilterContent(map);
        }
        return Unit.INSTANCE;
    }

    public UrlSuccessFunction(VideoDetailPresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String getName() {
        return "onFetchUrlSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchUrlSuccess(Lcom/jalralio/domain/entities/JwPlayerVideoUrl;)V";
    }

}
