/*
 * Presenter for a channel's episode list. On first attach it requests the channel and its shows by
 * the state's channelId and routes the result to ShowsFetchSuccessFunction or
 * ShowsFetchFailureFunction, each wrapped in a ShowsFetchConsumer. Those callbacks fill the
 * ChannelState and update the ShowsView. playEpisode later reads the filled shows list to open one
 * episode.
 */
package app.shows.presenter;

import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.showcache.ChannelAndShowsSingle;
import app.mvp.base.MvpPresenter;
import app.state.channel.ChannelState;
import app.view.shows.ShowsView;
import io.reactivex.Single;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the presentation state to the {@link ShowsView}. Loads data
 * from business layer and pushes into Presentation Model.
 */
public final class EpisodePresenter extends MvpPresenter<ShowsView, ChannelState> {

    public final UseCaseFactory useCaseFactory;

    public final ConfigProvider configProvider;

    public EpisodePresenter(final UseCaseFactory useCaseFactory,
                            final ConfigProvider configProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
        Intrinsics.checkParameterIsNotNull(configProvider, "configProvider");
        this.useCaseFactory = useCaseFactory;
        this.configProvider = configProvider;
    }


    @Override
    public void attach(final ShowsView mvpView, final ChannelState presentationModel) {
        Intrinsics.checkParameterIsNotNull(mvpView, "mvpView");
        Intrinsics.checkParameterIsNotNull(presentationModel, "presentationModel");
        super.attach(mvpView, presentationModel);
        // load the channel and its shows only once
        if (presentationModel.shows.isEmpty()) {
            final long channelId = getPresentationModel().channelId;
            final Single channelAndShowsSingle = (Single) new ChannelAndShowsSingle(useCaseFactory.rxTransformerProvider,
                useCaseFactory.showEntityGateway, channelId).provide();
            // The same consumer class wraps both callbacks: RxJava calls the first with the
            // ShowsWrapper and the second with the Throwable.
            channelAndShowsSingle.subscribe(new ShowsFetchConsumer(new ShowsFetchSuccessFunction(this)),
                new ShowsFetchConsumer(new ShowsFetchFailureFunction(this)));
        }
    }


    /**
     * Opens the show at position with the title "Episode Story-" followed by its headline; for
     * example, headline "Pilot" gives "Episode Story-Pilot". position must index the loaded shows
     * list, or get throws. Returns null when no view is attached and Unit otherwise.
     */
    public final Unit playEpisode(final int position) {
        final ShowsView view = mvpView;
        Unit result;
        if (view != null) {
            view.openContent(getPresentationModel().shows.get(position).getShowId(),
                new StringBuilder()
                    .append("Episode Story-")
                    .append(getPresentationModel().shows.get(position).getHeadline()).toString(),
                getPresentationModel().shows.get(position).getUrl());
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

}
