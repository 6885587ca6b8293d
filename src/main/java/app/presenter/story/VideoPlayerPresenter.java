/*
 * Presents the video player. bindVideo copies a string map into the model and prepares the view
 * once per URL, and two methods send analytics events when the config enables them. The model's
 * playerPrepared flag links the two stages of binding, and videoViewSent makes the view event go
 * out once per model after it succeeds. Events carry the configured account id and the model's
 * video id and name, which bindVideo sets.
 */
package app.presenter.story;

import app.support.ConfigProvider;
import app.support.Logger;
import app.support.SessionStore;
import app.usecases.SendVideoEventFactory;
import app.mvp.base.MvpPresenter;
import app.model.news.VideoPlayerModel;
import app.view.story.VideoPlayerView;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

import java.util.Map;

public final class VideoPlayerPresenter extends MvpPresenter<VideoPlayerView, VideoPlayerModel> {
    public final SessionStore appInfoProvider;
    public final ConfigProvider configProvider;
    public final SendVideoEventFactory eventUseCase;

    public VideoPlayerPresenter(ConfigProvider configProvider, SessionStore sessionStore, SendVideoEventFactory sendVideoEventFactory) {
        if (configProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        } else if (sessionStore == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionStore, "appInfoProvider");
            throw null;
        } else if (sendVideoEventFactory != null) {
            this.configProvider = configProvider;
            this.appInfoProvider = sessionStore;
            this.eventUseCase = sendVideoEventFactory;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sendVideoEventFactory, "usecase");
            throw null;
        }
    }

    /**
     * Sends the named event when analytics are enabled. When a "player_load" event completes, it
     * sends "catalog_request" and "play_request", and neither of those cascades further.
     * BrightcoveErrorConsumer logs any failure, and nothing is retried.
     */
    public final void sendVideoErrorEvent(final String str) {
        if (str == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "event");
            throw null;
        } else if (this.configProvider.isBrightcoveAnalyticsEnabled()) {
            ((Completable) this.eventUseCase.sendVideoEvent(str, this.configProvider.getBrightcoveAccountId(), getPresentationModel().videoId, getPresentationModel().videoName).provide()).subscribe(new Action() {
                @Override
                public final void run() {
                    // A player load is followed by the catalog and play requests
                    if (kotlin.jvm.internal.Intrinsics.areEqual((Object) str, (Object) "player_load")) {
                        VideoPlayerPresenter.this.sendVideoErrorEvent("catalog_request");
                        VideoPlayerPresenter.this.sendVideoErrorEvent("play_request");
                    }
                }
            }, BrightcoveErrorConsumer.INSTANCE);
        }
    }

    public final String getVideoUrl() {
        return getPresentationModel().url;
    }

    /**
     * True when the bound video is vertical.
     */
    public final boolean hasVerticalVideos() {
        return getPresentationModel().vertical;
    }

    public final boolean isLiveTv() {
        // This is an exact, case-sensitive match on "LIVE_TV"; bindVideo uses the same test for
        // the live badge.
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) getPresentationModel().type, (Object) "LIVE_TV");
    }

    public final void onPlay() {
        // The event is sent only while videoViewSent is false. The flag is set only on success, so
        // a failed send lets the next onPlay try again.
        if (this.configProvider.isBrightcoveAnalyticsEnabled() && !getPresentationModel().videoViewSent) {
            ((Completable) this.eventUseCase.sendVideoEvent("video_view", this.configProvider.getBrightcoveAccountId(), getPresentationModel().videoId, getPresentationModel().videoName).provide()).subscribe(new Action() {
                @Override
                public final void run() {
                    VideoPlayerPresenter.this.getPresentationModel().videoViewSent = true;
                    Logger.INSTANCE.log("send successfully");
                }
            }, VideoViewErrorConsumer.INSTANCE);
        }
    }

    public final void bindVideo(Map<String, String> map) {
        if (map == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "data");
            throw null;
        }
        // Missing keys become "" in the model. A missing url also clears playerPrepared:
        // equals(null, "") is false, so the check passes, and null differs from any non-null
        // stored url. For example, a stored "a.m3u8" with no url key resets the flag and stores
        // "". An explicit "" url keeps the flag.
        String url = map.get("url");
        String fallback = "";
        // A different, non-empty url means the player has to be prepared again
        if (!kotlin.text.StringsKt.equals(url, "", false) && !kotlin.text.StringsKt.equals(map.get("url"), getPresentationModel().url, false)) {
            // For example, a stored "a" and a new "b" reset the flag, while binding "a" again
            // keeps it, so the view is not prepared twice.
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
        // Only the exact string "true" marks the video as vertical; "TRUE" or a missing key gives
        // false.
        getPresentationModel().vertical = "true".equals(map.get("isVerticalVideo"));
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
        // Runs once per URL. It locks the controls for vertical videos, shows preparation, sets up
        // live controls and sets the title, in this order, then marks the player prepared.
        if (!getPresentationModel().playerPrepared) {
            VideoPlayerView verticalView = this.mvpView;
            if (verticalView != null) {
                String verticalVideo = map.get("isVerticalVideo");
                verticalView.setControlsLocked(kotlin.jvm.internal.Intrinsics.areEqual(verticalVideo != null ? (Object) verticalVideo : (Object) fallback, (Object) "true"));
            }
            VideoPlayerView prepareView = this.mvpView;
            if (prepareView != null) {
                prepareView.onPreparing();
            }
            VideoPlayerView playbackView = this.mvpView;
            if (playbackView != null) {
                playbackView.setupLiveControls();
            }
            VideoPlayerView headlineView = this.mvpView;
            if (headlineView != null) {
                headlineView.setTitle(getPresentationModel().headline);
            }
            // This is set before the live-badge check and even with no view attached, so a rebind
            // with the same URL skips this block.
            getPresentationModel().playerPrepared = true;
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object) getPresentationModel().type, (Object) "LIVE_TV")) {
                VideoPlayerView liveView = this.mvpView;
                if (liveView != null) {
                    liveView.showLiveBadge();
                }
            }
        }
    }
}
