/*
 * Presents configuration data to a ConfigView. FlagState.visible ensures the config is shown only
 * once per presentation state: attach loads it on the first attach, and showIndex forwards a
 * selection to whichever view is attached.
 */
package app.presenter.config2;

import app.state.flags.FlagState;
import app.mvp.base.MvpPresenter;
import app.support.ConfigProvider;
import app.view.config.ConfigView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigPresenter extends MvpPresenter<ConfigView, FlagState> {
    public final ConfigProvider configProvider;

    public ConfigPresenter(ConfigProvider configProvider) {
        if (configProvider != null) {
            this.configProvider = configProvider;
        } else {
            Intrinsics.throwParameterIsNullException("configProvider");
            throw null;
        }
    }

    @Override // app.mvp.base.MvpPresenter
    public void attach(ConfigView configView, FlagState flagState) {
        if (configView == null) {
            Intrinsics.throwParameterIsNullException("mvpView");
            throw null;
        } else if (flagState != null) {
            super.attach(configView, flagState);
            // visible is set after the config is shown, so attaching again with the same FlagState
            // neither fetches nor shows it a second time.
            if (!flagState.visible) {
                configView.showLoading();
                configView.showConfig(this.configProvider.getConfig());
                flagState.visible = true;
            }
        } else {
            Intrinsics.throwParameterIsNullException("presentationModel");
            throw null;
        }
    }

    /**
     * Returns Unit when a view received the index and null when none is attached, so callers can
     * tell whether the selection was delivered.
     */
    public final Unit showIndex(int i) {
        ConfigView configView = (ConfigView) this.mvpView;
        if (configView != null) {
            configView.selectIndex(i);
            return Unit.INSTANCE;
        }
        return null;
    }
}
