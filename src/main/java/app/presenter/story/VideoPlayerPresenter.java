package app.presenter.story;

import app.support.ConfigProvider;
import app.support.Logger;
import app.support.SessionStore;
import app.usecases.SendVideoEventFactory;
import app.mvp.base.MvpPresenter;
import app.model.news.VideoPlayerModel;
import app.core.presentation.view.news.VideoPlayerView;

import java.util.Map;

/**
 * Presenter for the video player. It binds player data from a string map and sends playback events
 * while analytics is enabled.
 */
public final class VideoPlayerPresenter extends MvpPresenter<VideoPlayerView, VideoPlayerModel> {
    public final SessionStore appInfoProvider;
    public final ConfigProvider configProvider;
    public final SendVideoEventFactory eventUseCase;

    public VideoPlayerPresenter(ConfigProvider configProvider, SessionStore sessionStore, SendVideoEventFactory sendVideoEventFactory) {
        if (configProvider == null) {
            v.m.b.g.a("configProvider");
            throw null;
        } else if (sessionStore == null) {
            v.m.b.g.a("appInfoProvider");
            throw null;
        } else if (sendVideoEventFactory != null) {
            this.configProvider = configProvider;
            this.appInfoProvider = sessionStore;
            this.eventUseCase = sendVideoEventFactory;
        } else {
            v.m.b.g.a("usecase");
            throw null;
        }
    }

    /**
     * event must be non-null. Nothing is sent while analytics is disabled. A failed send goes to
     * BrightcoveErrorConsumer, which only logs it.
     */
    public final void trackEvent(final String str) {
        if (str == null) {
            v.m.b.g.a("event");
            throw null;
        } else if (this.configProvider.isAnalyticsEnabled()) {
            ((t.c.b) this.eventUseCase.sendVideoEvent(str, this.configProvider.getPlatform(), getPresentationModel().videoId, getPresentationModel().videoName).provide()).a(new t.c.x.a_2() {
                @Override
                public final void run() {
                    // A player load is followed by the catalog and play requests
                    if (v.m.b.g.a((Object) str, (Object) "player_load")) {
                        VideoPlayerPresenter.this.trackEvent("catalog_request");
                        VideoPlayerPresenter.this.trackEvent("play_request");
                    }
                }
            }, BrightcoveErrorConsumer.INSTANCE);
        }
    }

    public final String currentUrl() {
        return getPresentationModel().url;
    }

    /**
     * True only for type "LIVE_TV".
     */
    public final boolean isLiveTv() {
        return v.m.b.g.a((Object) getPresentationModel().type, (Object) "LIVE_TV");
    }

    /**
     * videoViewSent is set only in the success callback. A failed send is therefore tried again on
     * the next call, and calls made before the first send completes can send again.
     */
    public final void trackVideoView() {
        if (this.configProvider.isAnalyticsEnabled() && !getPresentationModel().videoViewSent) {
            ((t.c.b) this.eventUseCase.sendVideoEvent("video_view", this.configProvider.getPlatform(), getPresentationModel().videoId, getPresentationModel().videoName).provide()).a(new t.c.x.a_2() {
                @Override
                public final void run() {
                    VideoPlayerPresenter.this.getPresentationModel().videoViewSent = true;
                    Logger.INSTANCE.log("send successfully");
                }
            }, VideoViewErrorConsumer.INSTANCE);
        }
    }

    /**
     * Copies the known keys into the model, storing a missing value as an empty string. It
     * prepares the player only when preparation has been reset or has never run.
     */
    public final void bindVideo(Map<String, String> map) {
        if (map == null) {
            v.m.b.g.a("data");
            throw null;
        }
        String url = map.get("url");
        String fallback = "";
        // A different, non-empty url means the player has to be prepared again
        if (!v.q.h.a(url, "", false) && !v.q.h.a(map.get("url"), getPresentationModel().url, false)) {
            getPresentationModel().playerPrepared = false;
        }
        VideoPlayerModel urlModel = getPresentationModel();
        String newUrl = map.get("url");
        urlModel.url = newUrl == null ? "" : newUrl;
        VideoPlayerModel idModel = getPresentationModel();
        String videoId = map.get("videoId");
        idModel.videoId = videoId == null ? "" : videoId;
        VideoPlayerModel nameModel = getPresentationModel();
        String videoName = map.get("videoName");
        nameModel.videoName = videoName == null ? "" : videoName;
        VideoPlayerModel headlineModel = getPresentationModel();
        String headline = map.get("headline");
        headlineModel.headline = headline == null ? "" : headline;
        VideoPlayerModel typeModel = getPresentationModel();
        String type = map.get("type");
        typeModel.type = type == null ? "" : type;
        VideoPlayerModel programModel = getPresentationModel();
        String program = map.get("program");
        if (programModel == null) {
            throw null;
        }
        VideoPlayerModel channelModel = getPresentationModel();
        String channelName = map.get("channelName");
        if (channelModel == null) {
            throw null;
        }
        // Runs once per url, because playerPrepared is reset above when a different url arrives.
        if (!getPresentationModel().playerPrepared) {
            VideoPlayerView verticalView = this.mvpView;
            if (verticalView != null) {
                String verticalVideo = map.get("isVerticalVideo");
                // Vertical only for the exact string "true". A missing key counts as not vertical.
                verticalView.setVerticalVideo(v.m.b.g.a(verticalVideo != null ? (Object) verticalVideo : (Object) fallback, (Object) "true"));
            }
            VideoPlayerView prepareView = this.mvpView;
            if (prepareView != null) {
                prepareView.preparePlayer();
            }
            VideoPlayerView playbackView = this.mvpView;
            if (playbackView != null) {
                playbackView.startPlayback();
            }
            VideoPlayerView headlineView = this.mvpView;
            if (headlineView != null) {
                headlineView.showHeadline(getPresentationModel().headline);
            }
            // Set before the live check, so the live indicator is shown only together with a fresh
            // preparation.
            getPresentationModel().playerPrepared = true;
            if (v.m.b.g.a((Object) getPresentationModel().type, (Object) "LIVE_TV")) {
                VideoPlayerView liveView = this.mvpView;
                if (liveView != null) {
                    liveView.showLiveIndicator();
                }
            }
        }
    }
}
