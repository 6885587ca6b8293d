/*
 * Presents the live TV screen: it holds the config and session stores and starts the view once for
 * each presentation model. attach uses the model's visible flag as a run-once marker. On the first
 * attach it calls onCreate for the LIVE_TV type and addVideoFragment for any other type, then sets
 * the flag.
 */
package app.story.detail.presenter;

import app.support.ConfigProvider;
import app.support.SessionStore;
import app.mvp.base.MvpPresenter;
import app.model.stories.ItemTypeState;
import app.story.livetv.view.LiveTvView;


public final class LiveTvPresenter extends MvpPresenter {

    public final ConfigProvider configProvider;
    public final SessionStore appInfoProvider;

    /**
     * The three live channels the toggle offers (English, Hindi, Bangla), from the saved config.
     */
    public static final class StreamConfig {
        /**
         * The high, medium and low slots hold the default, Hindi and Bangla URLs and video ids, in
         * the order the constructor reads them.
         */
        public final String highUrl, mediumUrl, lowUrl, highVideoId, mediumVideoId, lowVideoId;

        StreamConfig(ConfigProvider config) {
            highUrl = config.getLiveTvM3u8Url();
            mediumUrl = config.getLiveTvHindiM3u8Url();
            lowUrl = config.getLiveTvBanglaM3u8();
            highVideoId = config.getLiveTvMobileVideoId();
            mediumVideoId = config.getLiveTvBharatVideoId();
            lowVideoId = config.getLiveTvBanglaVideoId();
        }
    }

    /** Read on each call, so a config saved later is seen. */
    public final StreamConfig getStreamConfig() {
        return new StreamConfig(configProvider);
    }

    public LiveTvPresenter(ConfigProvider configProvider, SessionStore appInfoProvider) {
        // Both stores are required; a null one is rejected by checkNotNullParameter before either
        // field is set.
        if (configProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        } else if (appInfoProvider != null) {
            this.configProvider = configProvider;
            this.appInfoProvider = appInfoProvider;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appInfoProvider, "appInfoProvider");
            throw null;
        }
    }

    @Override
    public void attach(Object obj, Object obj2) {
        LiveTvView liveTvView2 = (LiveTvView) obj;
        ItemTypeState itemTypeState2 = (ItemTypeState) obj2;
        if (liveTvView2 == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(liveTvView2, "mvpView");
            throw null;
        } else if (itemTypeState2 != null) {
            super.attach(liveTvView2, itemTypeState2);
            // visible is false on the first attach and set to true at the end of this block, so a
            // re-attach with the same model does not repeat onCreate or addVideoFragment;
            // handleOrientationChange is also called only in that first pass.
            if (!itemTypeState2.visible) {
                liveTvView2.handleOrientationChange();
                // The type is read through getPresentationModel after super.attach has stored the
                // model, and it must be non-null because hashCode is called on it.
                String type = ((ItemTypeState) getPresentationModel()).type;
                // The hash comparison is a quick pre-check before equals. Only the exact string
                // LIVE_TV goes to onCreate; any other value, including a different letter case,
                // goes to addVideoFragment.
                if (type.hashCode() == 902303413 && type.equals("LIVE_TV")) {
                    LiveTvView x = (LiveTvView) this.mvpView;
                    if (x != null) {
                        x.onCreate();
                    }
                } else {
                    LiveTvView x2 = (LiveTvView) this.mvpView;
                    if (x2 != null) {
                        x2.addVideoFragment();
                    }
                }
                // The flag is set even when mvpView was null and neither view call ran.
                itemTypeState2.visible = true;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemTypeState2, "presentationModel");
            throw null;
        }
    }
}
