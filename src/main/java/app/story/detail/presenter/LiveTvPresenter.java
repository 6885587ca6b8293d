package app.story.detail.presenter;

import app.support.ConfigProvider;
import app.support.SessionStore;
import app.mvp.base.MvpPresenter;
import app.model.stories.ItemTypeState;
import app.core.ui.view.detail.LiveTvView;

import app.util.jvm.g;

public final class LiveTvPresenter extends MvpPresenter {

    public final ConfigProvider configProvider;
    public final SessionStore appInfoProvider;

    /**
     * Both dependencies are required; a null one ends in throw null.
     */
    public LiveTvPresenter(ConfigProvider configProvider, SessionStore appInfoProvider) {
        if (configProvider == null) {
            g.a("configProvider");
            throw null;
        } else if (appInfoProvider != null) {
            this.configProvider = configProvider;
            this.appInfoProvider = appInfoProvider;
        } else {
            g.a("appInfoProvider");
            throw null;
        }
    }

    @Override
    public void attach(Object obj, Object obj2) {
        LiveTvView liveTvView2 = (LiveTvView) obj;
        ItemTypeState itemTypeState2 = (ItemTypeState) obj2;
        if (liveTvView2 == null) {
            g.a("mvpView");
            throw null;
        } else if (itemTypeState2 != null) {
            super.attach(liveTvView2, itemTypeState2);
            // The visible flag makes the choice run once per state. Later attaches with the same
            // state skip both loading and the view choice.
            if (!itemTypeState2.visible) {
                liveTvView2.showLoading();
                String type = ((ItemTypeState) getModel()).type;
                // Only the exact type "LIVE_TV" shows live TV. Every other type, including one
                // that differs only in case, shows the other TV view.
                if (type.hashCode() == 902303413 && type.equals("LIVE_TV")) {
                    LiveTvView x = (LiveTvView) this.view;
                    if (x != null) {
                        x.showLiveTv();
                    }
                } else {
                    LiveTvView x2 = (LiveTvView) this.view;
                    if (x2 != null) {
                        x2.showOtherTv();
                    }
                }
                itemTypeState2.visible = true;
            }
        } else {
            g.a("presentationModel");
            throw null;
        }
    }
}
