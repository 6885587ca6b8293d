/*
 * Presenter for a grid of hero shows and channels with two ad slots. On the first attach it starts
 * up to two ad requests, whose results land in the state's name and description, and one shows
 * request, whose result becomes channelWrapper. Each callback is a function object wrapped in
 * HeroShowsConsumer. The view then pulls rows through getItemCount, getAdId, getHeroPubDate and
 * getSpanSize, which read only the shared ChannelListState.
 */
package app.shows.presenter;

import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.showcache.HeroShowsSingle;
import app.mvp.base.MvpPresenter;
import app.state.channel.ChannelListState;
import app.mvp.view.shows.HeroView;
import com.jalralio.domain.entities.HeroShowsChannelWrapper;
import com.jalralio.domain.entities.Show;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

/**
 * Binds the presentation state to the {@link HeroView}. Loads data
 * from business layer and pushes into Presentation Model.
 */
public final class HeroShowsPresenter extends MvpPresenter<HeroView, ChannelListState> {

    public final UseCaseFactory useCaseFactory;

    public final ConfigProvider configProvider;

    /**
     * Subscription for the first ad request; it stays null when ads are skipped in attach.
     */
    public Disposable heroDisposable;

    public Disposable adDisposable;

    public HeroShowsPresenter(final UseCaseFactory useCaseFactory,
                              final ConfigProvider configProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(useCaseFactory, "useCaseFactory");
        Intrinsics.checkParameterIsNotNull(configProvider, "configProvider");
        this.useCaseFactory = useCaseFactory;
        this.configProvider = configProvider;
    }


    @Override
    public void attach(final HeroView mvpView, final ChannelListState presentationModel) {
        Intrinsics.checkParameterIsNotNull(mvpView, "mvpView");
        Intrinsics.checkParameterIsNotNull(presentationModel, "presentationModel");
        super.attach(mvpView, presentationModel);
        // load the ads and the hero shows
        if (presentationModel.channelWrapper == null) {
            // Ads are requested only when the state has a non-empty slug and the config enables
            // ads. The shows load runs either way.
            if (!Intrinsics.areEqual(presentationModel.slug, "") && configProvider.isAdEnabled()) {
                // the last argument is the default-parameter mask
                final Single ad1 = (Single) UseCaseFactory.storyTypeUseCase$default(useCaseFactory, getPresentationModel().slug, true, false, 4).provide();
                // The two ad requests differ in the boolean argument, true for the first and false
                // for the second. Their results feed getAdId for position 0 and for non-zero
                // positions respectively.
                heroDisposable = ad1.subscribe(new HeroShowsConsumer(new Ad1FetchSuccessFunction(this)),
                    new HeroShowsConsumer(new Ad1FetchFailureFunction(this)));

                final Single ad2 = (Single) UseCaseFactory.storyTypeUseCase$default(useCaseFactory, getPresentationModel().slug, false, false, 4).provide();
                adDisposable = ad2.subscribe(new HeroShowsConsumer(new Ad2FetchSuccessFunction(this)),
                    new HeroShowsConsumer(new Ad2FetchFailureFunction(this)));
            }
            loadShows();
        }
    }


    /**
     * Position 0 gets the first ad's value and any other position gets the second's; for example,
     * positions 1 and 7 both return description. Either may still hold its initial value until its
     * request succeeds.
     */
    public final String getAdId(final int position) {
        return position == 0 ? getPresentationModel().name : getPresentationModel().description;
    }

    /**
     * Starts one hero-shows request and binds its two callbacks as local function classes whose
     * receiver is this presenter. Each call makes a new request, and a later success replaces
     * channelWrapper and offset.
     */
    public final void loadShows() {
        final UseCaseFactory factory = useCaseFactory;
        final Single newsShowsSingle = (Single) new HeroShowsSingle(factory.rxTransformerProvider, factory.showEntityGateway)
            .provide();

        final class HeroShowsSuccessFunction extends FunctionReference implements Function1 {

            public HeroShowsSuccessFunction(HeroShowsPresenter heroShowsPresenter) {
                super(1, heroShowsPresenter);
            }

            @Override
            public final String getName() {
                return "onShowsSuccess";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(HeroShowsPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "onShowsSuccess(Lcom/jalralio/domain/entities/HeroShowsChannelWrapper;)V";
            }

            @Override
            public Unit invoke(Object wrapperObject) {
                HeroShowsChannelWrapper wrapper = (HeroShowsChannelWrapper) wrapperObject;
                Intrinsics.checkParameterIsNotNull(wrapper, "p1");
                HeroShowsPresenter presenter = (HeroShowsPresenter) this.receiver;
                ChannelListState state = presenter.getPresentationModel();
                state.channelWrapper = wrapper;
                // one extra item for the hero row when there are hero shows
                state.offset = !wrapper.getHero().isEmpty() ? 1 : 0;
                // mvpView is read afresh before each call and skipped when null, so a result
                // arriving while no view is set still updates the state.
                HeroView heroView = presenter.mvpView;
                if (heroView != null) {
                    heroView.hideLoader();
                }
                HeroView heroView2 = presenter.mvpView;
                if (heroView2 != null) {
                    heroView2.notifyShowsChanged();
                }
                HeroView heroView3 = presenter.mvpView;
                if (heroView3 != null) {
                    heroView3.hideError();
                }
                return Unit.INSTANCE;
            }
        }

        final class HeroShowsFailureFunction extends FunctionReference implements Function1 {

            public HeroShowsFailureFunction(HeroShowsPresenter heroShowsPresenter) {
                super(1, heroShowsPresenter);
            }

            @Override
            public final String getName() {
                return "onShowsFailure";
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(HeroShowsPresenter.class);
            }

            @Override
            public final String getSignature() {
                return "onShowsFailure(Ljava/lang/Throwable;)V";
            }

            @Override
            public Unit invoke(Object thObject) {
                Throwable th = (Throwable) thObject;
                Intrinsics.checkParameterIsNotNull(th, "p1");
                HeroShowsPresenter presenter = (HeroShowsPresenter) this.receiver;
                HeroView heroView = presenter.mvpView;
                if (heroView != null) {
                    heroView.hideLoader();
                }
                // The error is shown only when no earlier load succeeded. If channelWrapper
                // already holds data, a failed reload just hides the loader and keeps the old
                // rows.
                if (presenter.getPresentationModel().channelWrapper == null) {
                    HeroView heroView2 = presenter.mvpView;
                    if (heroView2 != null) {
                        heroView2.showError();
                    }
                }
                return Unit.INSTANCE;
            }
        }

        newsShowsSingle.subscribe(new HeroShowsConsumer(new HeroShowsSuccessFunction(this)),
            new HeroShowsConsumer(new HeroShowsFailureFunction(this)));
    }

    /**
     * Row count is the channel count plus offset for the hero row. For example, 5 channels with a
     * non-empty hero list gives 6, and with an empty hero list gives 5. Before the shows load, or
     * if reading the state throws, it is 0.
     */
    public final int getItemCount() {
        try {
            return getPresentationModel().channelWrapper == null ? 0 : getPresentationModel().channelWrapper.getChannels().size() + getPresentationModel().offset;
        } catch (final Exception e) {
            return 0;
        }
    }

    /**
     * position indexes the hero list directly and must be in range, because get is not guarded. A
     * missing wrapper, a null list, a null show or a null date each give an empty string instead
     * of null.
     */
    public final String getHeroPubDate(final int position) {
        final HeroShowsChannelWrapper wrapper = getPresentationModel().channelWrapper;
        if (wrapper != null) {
            final List<Show> hero = wrapper.getHero();
            if (hero != null) {
                final Show show = hero.get(position);
                if (show != null) {
                    final String pubDatetime = show.getPubDatetime();
                    if (pubDatetime != null) {
                        return pubDatetime;
                    }
                }
            }
        }
        return "";
    }

    public final int getSpanSize(final int position) {
        // indexMap holds a span per position. A position with no entry gets 0; for example, an
        // empty map yields 0 for every position.
        final Integer span = getPresentationModel().indexMap.get(position);
        return span != null ? span : 0;
    }

    @Override
    public void onDetach() {
        // Each disposable is checked for null because both are set only when the ad branch in
        // attach ran.
        if (heroDisposable != null) {
            heroDisposable.dispose();
        }
        if (adDisposable != null) {
            adDisposable.dispose();
        }
    }
}
