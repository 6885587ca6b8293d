/*
 * Handles a video URL response by walking playlist[0].sources[0].file. When every step is
 * non-null, it stores the file as the state's tag and, if the state already holds a videoDetail,
 * pushes the content URL, title, headline, tag name, author, publish date and video source to the
 * view, then marks the state as playing. A null at any step ends the call with Unit and no view
 * change. Each view call re-reads mvpView and is skipped when no view is attached.
 */
package app.story.presenter;

import app.state.lounge.LoungeVideoState;
import app.news.ui.view.video.VideoView;
import com.jalralio.domain.entities.JwPlayerSource;
import com.jalralio.domain.entities.JwPlayerSourceItem;
import com.jalralio.domain.entities.JwPlayerVideoUrl;
import com.jalralio.domain.entities.VideoDetailDto;

import java.util.List;

/**
 * Function reference to the presenter's onFetchUrlSuccess: stores the first playable file
 * and pushes the video details to the view.
 */
public final class UrlSuccessFunction extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
    @Override
    public Object invoke(Object value) {
        JwPlayerVideoUrl urlResponse = (JwPlayerVideoUrl) value;
        if (urlResponse == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urlResponse, "p1");
            throw null;
        }
        // The receiver is the presenter passed to the constructor; a null receiver throws before
        // the response is read.
        VideoDetailPresenter videoDetailPresenter = (VideoDetailPresenter) this.receiver;
        if (videoDetailPresenter == null) {
            throw null;
        }
        // Only the first playlist entry and its first source are used; an empty list makes get(0)
        // throw IndexOutOfBoundsException instead of skipping.
        List<JwPlayerSource> playlist = urlResponse.getPlaylist();
        if (playlist != null) {
            JwPlayerSource jwPlayerSource = playlist.get(0);
            if (jwPlayerSource != null) {
                List<JwPlayerSourceItem> sources = jwPlayerSource.getSources();
                if (sources != null) {
                    JwPlayerSourceItem jwPlayerSourceItem = sources.get(0);
                    if (jwPlayerSourceItem != null) {
                        String file = jwPlayerSourceItem.getFile();
                        // The file is stored as tag before videoDetail is checked, so it is kept
                        // in the state even when no details are loaded yet.
                        if (file != null) {
                            ((LoungeVideoState) videoDetailPresenter.getPresentationModel()).tag = file;
                            VideoDetailDto videoDetail = ((LoungeVideoState) videoDetailPresenter.getPresentationModel()).videoDetail;
                            if (videoDetail != null) {
                                // The video id and name are required to be present.
                                LoungeVideoState presentationModel = (LoungeVideoState) videoDetailPresenter.getPresentationModel();
                                String videoId = videoDetail.getVideoId();
                                if (presentationModel == null) {
                                    throw null;
                                }
                                // A null id or name makes checkNotNullParameter throw before any
                                // view call, so the view receives either all of the fields below
                                // or none.
                                if (videoId == null) {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "<set-?>");
                                    throw null;
                                }
                                LoungeVideoState presentationModel2 = (LoungeVideoState) videoDetailPresenter.getPresentationModel();
                                String videoName = videoDetail.getVideoName();
                                if (presentationModel2 == null) {
                                    throw null;
                                }
                                if (videoName == null) {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoName, "<set-?>");
                                    throw null;
                                }
                                VideoView videoView = (VideoView) videoDetailPresenter.mvpView;
                                if (videoView != null) {
                                    videoView.setContentWebUrl(videoDetail.getContentWebUrl());
                                }
                                VideoView videoView2 = (VideoView) videoDetailPresenter.mvpView;
                                // The title falls back to the headline: with a null title and a
                                // headline "Match report", setTitle gets "Match report".
                                if (videoView2 != null) {
                                    String title = videoDetail.getTitle();
                                    if (title == null) {
                                        title = videoDetail.getHeadline();
                                    }
                                    videoView2.setTitle(title);
                                }
                                VideoView videoView3 = (VideoView) videoDetailPresenter.mvpView;
                                if (videoView3 != null) {
                                    videoView3.setHeadline(videoDetail.getHeadline());
                                }
                                VideoView videoView4 = (VideoView) videoDetailPresenter.mvpView;
                                if (videoView4 != null) {
                                    videoView4.setTag(videoDetail.getTagName());
                                }
                                VideoView videoView5 = (VideoView) videoDetailPresenter.mvpView;
                                if (videoView5 != null) {
                                    // The author comes from the state's videoDetail, the same
                                    // object read above, and a missing author is shown as an empty
                                    // string.
                                    VideoDetailDto currentDetail = ((LoungeVideoState) videoDetailPresenter.getPresentationModel()).videoDetail;
                                    String author = currentDetail == null ? null : currentDetail.getAuthor();
                                    if (author == null) {
                                        author = "";
                                    }
                                    videoView5.setAuthor(author);
                                }
                                VideoView videoView6 = (VideoView) videoDetailPresenter.mvpView;
                                if (videoView6 != null) {
                                    videoView6.setPublishDate(videoDetail.getPubDatetime());
                                }
                                VideoView videoView7 = (VideoView) videoDetailPresenter.mvpView;
                                if (videoView7 != null) {
                                    // The video source is the tag set above, that is, the first
                                    // source's file.
                                    videoView7.setVideoSource(((LoungeVideoState) videoDetailPresenter.getPresentationModel()).tag);
                                }
                                // The flag is only ever set to true here and is never cleared.
                                if (!((LoungeVideoState) videoDetailPresenter.getPresentationModel()).playing) {
                                    ((LoungeVideoState) videoDetailPresenter.getPresentationModel()).playing = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Unit is returned both after a complete update and after any early null.
        return kotlin.Unit.INSTANCE;
    }

    public UrlSuccessFunction(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    @Override
    public final String getName() {
        return "onFetchUrlSuccess";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(VideoDetailPresenter.class);
    }

    @Override
    public final String getSignature() {
        return "onFetchUrlSuccess(Lcom/jalralio/domain/entities/JwPlayerVideoUrl;)V";
    }
}
