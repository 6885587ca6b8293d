/*
 * Presents a paged list of recommended videos for VideoView and keeps the paging state in
 * RecoListState. attach calls loadVideos only when recos is empty. loadVideos increments position,
 * builds a RecoListSingle for that page, and subscribes the success and failure callbacks through
 * VideoConsumer. Success merges the page into recos and refreshes the view, while failure rolls
 * position back and shows an error only when nothing is loaded. onDetach disposes the request and
 * clears the state.
 */
package app.shows.presenter;

import app.support.ConfigProvider;
import app.usecases.UseCaseFactory;
import app.reco.RecoListSingle;
import app.mvp.base.MvpPresenter;
import app.state.channel.RecoListState;
import app.view.video.VideoView;
import com.jalralio.domain.entities.RecoSingleModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class VideoPresenter extends MvpPresenter {
    public final ConfigProvider configProvider;
    public final UseCaseFactory useCaseFactory;
    /**
     * Holds the latest video request; onDetach disposes it.
     */
    private Disposable videoDisposable;

    /**
     * Disposes the request before clearing state. Resetting position to 0 and clearing recos makes
     * the next attach reload page 1, and exceptions from the reset are printed and swallowed.
     */
    @Override
    public void onDetach() {
        if (videoDisposable != null) {
            videoDisposable.dispose();
        }
        try {
            ((RecoListState) getPresentationModel()).position = 0;
            ((RecoListState) getPresentationModel()).recos.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * View and model must be non-null. A model that already has recos is reused without a new
     * request.
     */
    @Override
    public void attach(Object view, Object model) {
        VideoView videoView = (VideoView) view;
        RecoListState recoListState = (RecoListState) model;
        if (videoView == null) {
            Intrinsics.checkNotNullParameter(videoView, "mvpView");
            throw null;
        } else if (recoListState != null) {
            super.attach(videoView, recoListState);
            if (recoListState.recos.isEmpty()) {
                loadVideos();
            }
        } else {
            Intrinsics.checkNotNullParameter(recoListState, "presentationModel");
            throw null;
        }
    }

    /**
     * Failure handler for a video page request; it hides the loader and rolls back the paging
     * position.
     */
    private final class RecoFailureCallback extends FunctionReference implements Function1 {

        RecoFailureCallback(VideoPresenter videoPresenter) {
            super(1, videoPresenter);
        }

        @Override
        public final String getName() {
            return "onVideoFailure";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(VideoPresenter.class);
        }

        @Override
        public final String getSignature() {
            return "onVideoFailure(Ljava/lang/Throwable;)V";
        }

        @Override
        public Unit invoke(Object throwableObject) {
            Throwable throwable = (Throwable) throwableObject;
            if (throwable != null) {
                VideoPresenter videoPresenter = (VideoPresenter) this.receiver;
                VideoView videoView = (VideoView) videoPresenter.mvpView;
                if (videoView != null) {
                    videoView.hideLoader();
                }
                // When hasMore is set, position jumps to count. Otherwise it drops by one: for
                // example, a failed page 2 leaves position at 1, so the next loadVideos retries
                // page 2. hasMore is cleared in both cases.
                if (((RecoListState) videoPresenter.getPresentationModel()).hasMore) {
                    ((RecoListState) videoPresenter.getPresentationModel()).position = ((RecoListState) videoPresenter.getPresentationModel()).count;
                } else {
                    ((RecoListState) videoPresenter.getPresentationModel()).position = ((RecoListState) videoPresenter.getPresentationModel()).position - 1;
                }
                ((RecoListState) videoPresenter.getPresentationModel()).hasMore = false;
                // The error is shown only when no recos are loaded. Otherwise the list stays and
                // only the loader is hidden.
                if (((RecoListState) videoPresenter.getPresentationModel()).recos.isEmpty()) {
                    videoView = (VideoView) videoPresenter.mvpView;
                    if (videoView != null) {
                        videoView.showError();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(throwable, "p1");
            throw null;
        }
    }

    /**
     * Success handler that merges a returned page into recos and updates the view.
     */
    private final class VideoSuccessCallback extends FunctionReference implements Function1 {

        VideoSuccessCallback(VideoPresenter videoPresenter) {
            super(1, videoPresenter);
        }

        @Override
        public final String getName() {
            return "onVideoSuccess";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(VideoPresenter.class);
        }

        @Override
        public final String getSignature() {
            return "onVideoSuccess(Ljava/util/List;)V";
        }

        @Override
        public Unit invoke(Object listObject) {
            List<? extends RecoSingleModel> list = (List<? extends RecoSingleModel>) listObject;
            if (list != null) {
                VideoPresenter videoPresenter = (VideoPresenter) this.receiver;
                // When hasMore is set the result replaces the list; otherwise it is appended.
                if (((RecoListState) videoPresenter.getPresentationModel()).hasMore) {
                    ((RecoListState) videoPresenter.getPresentationModel()).recos.clear();
                }
                ((RecoListState) videoPresenter.getPresentationModel()).hasMore = false;
                RecoListState recoListState = (RecoListState) videoPresenter.getPresentationModel();
                recoListState.recos.addAll(list);
                // loading becomes true when the page came back empty and false otherwise.
                recoListState.loading = list.isEmpty();
                // Each view call re-reads mvpView and is skipped when it is null.
                VideoView videoView = (VideoView) videoPresenter.mvpView;
                if (videoView != null) {
                    videoView.refreshAdapter();
                }
                videoView = (VideoView) videoPresenter.mvpView;
                if (videoView != null) {
                    videoView.hideLoader();
                }
                videoView = (VideoView) videoPresenter.mvpView;
                if (videoView != null) {
                    videoView.hideError();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(list, "p1");
            throw null;
        }
    }

    /**
     * Pre-increments position and passes the new value to RecoListSingle, so position 0 requests
     * page 1. The request also uses the factory's transformer provider and reco gateway.
     */
    public final void loadVideos() {
        Single provide = (Single) new RecoListSingle(this.useCaseFactory.rxTransformerProvider, this.useCaseFactory.recoEntityGateway, ++((RecoListState) getPresentationModel()).position).provide();
        VideoSuccessCallback videoSuccessCallback = new VideoSuccessCallback(this);
        VideoConsumer successConsumer = new VideoConsumer(videoSuccessCallback);
        RecoFailureCallback recoFailureCallback = new RecoFailureCallback(this);
        // Both callbacks are bound to this presenter as their receiver and are adapted through
        // VideoConsumer.
        videoDisposable = provide.subscribe(successConsumer, new VideoConsumer(recoFailureCallback));
    }

    /**
     * Both dependencies are required; a null one makes checkNotNullParameter throw before any
     * field is set.
     */
    public VideoPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider) {
        if (useCaseFactory == null) {
            Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        } else if (configProvider != null) {
            this.useCaseFactory = useCaseFactory;
            this.configProvider = configProvider;
        } else {
            Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        }
    }
}
