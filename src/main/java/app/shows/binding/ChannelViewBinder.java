/*
 * Connects a ChannelView to its TitleState on attach and copies the state's title into the view
 * once.
 */
package app.shows.binding;

import app.mvp.base.MvpPresenter;
import app.state.title.TitleState;
import app.view.channel.ChannelView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the presentation state to the {@link ChannelView}.
 */
public final class ChannelViewBinder extends MvpPresenter<ChannelView, TitleState> {

    @Override
    public void attach(final ChannelView mvpView, final TitleState presentationModel) {
        // Both arguments must be non-null. These checks throw before super.attach runs, so a null
        // never reaches the base class.
        Intrinsics.checkParameterIsNotNull(mvpView, "mvpView");
        Intrinsics.checkParameterIsNotNull(presentationModel, "presentationModel");

        super.attach(mvpView, presentationModel);
        mvpView.setTitle(presentationModel.title);
    }
}
