/*
 * Presenter for a gallery story screen with a poll. attach starts up to three ad requests and the
 * story fetch, but only when the model holds no story; their results come back through the
 * function-reference callbacks wrapped in FunctionConsumer. onDetach disposes those subscriptions
 * and clears the stored story, so the next attach fetches again. The PollState model holds the
 * story and its poll, which vote submission, vote percentages and the image count read.
 * requestAuthentication records a pending option and position that StorySuccessRef later submits
 * through submitPollVote.
 */
package app.story.detail.presenter;

import app.model.stories.PollState;
import app.mvp.base.MvpPresenter;
import app.support.RxSchedulers;
import app.support.ConfigProvider;
import app.gateways.PollEntityGateway;
import app.support.UserSessionStore;
import app.usecases.UseCaseFactory;
import app.usecase.poll.SubmitPollOptionUseCase;
import app.view.detail.GalleryDetailView;

import com.jalralio.domain.entities.ImageStory;
import com.jalralio.domain.entities.Poll;
import com.jalralio.domain.entities.PollOptionSubmit;
import com.jalralio.domain.entities.PollOptions;
import com.jalralio.domain.entities.Stories;

import java.util.List;

import io.reactivex.Single;

public final class StoryDetailPresenter extends MvpPresenter<GalleryDetailView, PollState> {
    /**
     * Supplies the ad switch read in attach and the header image prefix read in
     * FetchStorySuccessRef.
     */
    public final ConfigProvider configProvider;
    /**
     * Subscriptions of the first, second and third ad requests started in attach; onDetach
     * disposes each one that is set.
     */
    public io.reactivex.disposables.Disposable adFetchDisposable;
    public io.reactivex.disposables.Disposable adRetryDisposable;
    public io.reactivex.disposables.Disposable ad3FetchDisposable;
    /**
     * -1 means no pending vote; requestAuthentication sets this pair and StorySuccessRef resets it
     * after submitting.
     */
    public int pendingPollOption = -1;
    public int pendingPollPosition = -1;
    /**
     * Hold the latest vote submission and story fetch so onDetach can dispose them.
     */
    public io.reactivex.disposables.Disposable pollSubmitDisposable;
    public io.reactivex.disposables.Disposable storyFetchDisposable;
    public final UseCaseFactory useCaseFactory;
    public final UserSessionStore userInfoProvider;

    /**
     * Sends a vote for the option at optionIndex of the current poll; pollId and the option id
     * each fall back to 0 when the story, poll or option is missing. When the option list exists,
     * optionIndex must be a valid index, since List.get throws otherwise. position is only passed
     * on to showPollResult.
     */
    public final void submitPollVote(int optionIndex, final int position) {
        int pollId;
        Poll poll;
        Stories stories = ((PollState) getPresentationModel()).stories;
        if (stories == null || (poll = stories.getPoll()) == null) {
            pollId = 0;
        } else {
            pollId = poll.getPollId();
        }
        GalleryDetailView galleryDetailView = (GalleryDetailView) this.mvpView;
        if (galleryDetailView != null) {
            // Progress is shown before the request; both the success and the error callback hide
            // it.
            galleryDetailView.showProgress();
        }
        UseCaseFactory factory = this.useCaseFactory;
        Stories currentStories = ((PollState) getPresentationModel()).stories;
        Integer optionId = null;
        Poll currentPoll = currentStories != null ? currentStories.getPoll() : null;
        if (currentPoll != null) {
            List<PollOptions> pollOptions = currentPoll.getPollOptions();
            if (pollOptions != null) {
                PollOptions option = pollOptions.get(optionIndex);
                if (option != null) {
                    optionId = Integer.valueOf(option.getPollOptionId());
                }
            }
        }
        // A missing option is sent as option id 0.
        PollOptionSubmit submit = new PollOptionSubmit(optionId != null ? optionId.intValue() : 0);
        PollEntityGateway gateway = factory.pollEntityGateway;
        RxSchedulers schedulers = factory.rxTransformerProvider;
        // Each call replaces the stored subscription, and onDetach disposes only the one stored
        // last.
        this.pollSubmitDisposable = new SubmitPollOptionUseCase(schedulers, gateway, pollId, submit).provide().subscribe(new io.reactivex.functions.Consumer<Poll>() {
            @Override
            public void accept(Poll submittedPoll) {
                if (submittedPoll == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submittedPoll, "poll");
                    throw null;
                }
                Stories pollStories = ((PollState) StoryDetailPresenter.this.getPresentationModel()).stories;
                if (pollStories != null) {
                    // The returned poll replaces the story's poll, so later getVotePercentage
                    // calls read the new counts.
                    pollStories.setPoll(submittedPoll);
                }
                GalleryDetailView resultView = (GalleryDetailView) StoryDetailPresenter.this.mvpView;
                if (resultView != null) {
                    // The result is shown before the progress is hidden.
                    resultView.showPollResult(position);
                }
                GalleryDetailView progressView = (GalleryDetailView) StoryDetailPresenter.this.mvpView;
                if (progressView != null) {
                    progressView.hideProgress();
                }
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public void accept(Throwable o) {
                if ((Throwable) o == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, "it");
                    throw null;
                }
                // On failure the progress is hidden first, then a fixed message is shown.
                GalleryDetailView progressView = (GalleryDetailView) StoryDetailPresenter.this.mvpView;
                if (progressView != null) {
                    progressView.hideProgress();
                }
                GalleryDetailView messageView = (GalleryDetailView) StoryDetailPresenter.this.mvpView;
                if (messageView != null) {
                    messageView.showMessage("Unable to submit poll. Please try again later..");
                }
            }
        });
    }

    /**
     * Shared by the three ad failure callbacks: the error is ignored, and the only effect is a
     * NullPointerException when presenter is null.
     */
    public static final void onAdFetchFailure(StoryDetailPresenter presenter, Throwable error) {
        if (presenter == null) {
            throw null;
        }
    }

    /**
     * Returns the option's votes as a percent of all options' votes. With counts 3 and 1, index 0
     * gives 3 / 4 * 100 = 75.0. A missing story, poll, list or option returns 0. With every count
     * at zero and the option present, the float division 0/0 yields NaN.
     */
    public final float getVotePercentage(int optionIndex) {
        Poll poll;
        List<PollOptions> pollOptions;
        Poll allPoll;
        List<PollOptions> allOptions;
        Stories stories = ((PollState) getPresentationModel()).stories;
        Long number = null;
        if (!(stories == null || (poll = stories.getPoll()) == null || (pollOptions = poll.getPollOptions()) == null)) {
            PollOptions option = pollOptions.get(optionIndex);
            if (option != null) {
                number = option.getVoteCount();
            }
        }
        float totalVotes = 0.0f;
        Stories allStories = ((PollState) getPresentationModel()).stories;
        if (!(allStories == null || (allPoll = allStories.getPoll()) == null || (allOptions = allPoll.getPollOptions()) == null)) {
            // The total includes every option, the requested one as well.
            for (PollOptions pollOption : allOptions) {
                totalVotes += (float) pollOption.getVoteCount();
            }
        }
        if (number != null) {
            return (((float) number.longValue()) / totalVotes) * ((float) 100);
        }
        return 0.0f;
    }

    /**
     * A missing story or image list gives 0, and so does any exception thrown while reading them.
     */
    public final int getImageCount() {
        try {
            Stories stories = ((PollState) getPresentationModel()).stories;
            if (stories != null) {
                List<ImageStory> images = stories.getImages();
                if (images != null) {
                    return images.size();
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    public final String getLanguage() {
        GalleryDetailView galleryDetailView = (GalleryDetailView) this.mvpView;
        // "" when no view is attached; otherwise "English" or "Hindi" from isEnglish.
        return galleryDetailView != null ? galleryDetailView.isEnglish() ? "English" : "Hindi" : "";
    }

    public final int getStoredValue(int index) {
        Integer num = ((PollState) getPresentationModel()).selectedOptions.get(index);
        // A null entry reads as 0.
        return num != null ? num.intValue() : 0;
    }

    /**
     * Disposes each subscription that has been set, then clears the stored story so the next
     * attach starts the fetches again.
     */
    @Override
    public void onDetach() {
        io.reactivex.disposables.Disposable adFetch = this.adFetchDisposable;
        if (adFetch != null) {
            adFetch.dispose();
        }
        io.reactivex.disposables.Disposable adRetry = this.adRetryDisposable;
        if (adRetry != null) {
            adRetry.dispose();
        }
        io.reactivex.disposables.Disposable ad3Fetch = this.ad3FetchDisposable;
        if (ad3Fetch != null) {
            ad3Fetch.dispose();
        }
        io.reactivex.disposables.Disposable pollSubmit = this.pollSubmitDisposable;
        if (pollSubmit != null) {
            pollSubmit.dispose();
        }
        io.reactivex.disposables.Disposable storyFetch = this.storyFetchDisposable;
        if (storyFetch != null) {
            storyFetch.dispose();
        }
        // An exception while clearing the story is printed, not rethrown, so detaching still
        // finishes.
        try {
            ((PollState) getPresentationModel()).stories = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * type must be non-null or a NullPointerException naming it is thrown. The option and position
     * are stored before showLogin, and they stay stored even when no view is attached.
     */
    public final void requestAuthentication(String type, int option, int position) {
        if (type != null) {
            this.pendingPollOption = option;
            this.pendingPollPosition = position;
            GalleryDetailView galleryDetailView = (GalleryDetailView) this.mvpView;
            if (galleryDetailView != null) {
                galleryDetailView.showLogin(type);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        throw null;
    }

    /**
     * Both arguments must be non-null, checked view first. No request starts when the model
     * already holds a story.
     */
    @Override
    public void attach(GalleryDetailView galleryDetailView, PollState pollState) {
        if (galleryDetailView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryDetailView, "mvpView");
            throw null;
        } else if (pollState != null) {
            super.attach(galleryDetailView, pollState);
            Stories stories = pollState.stories;
            if (stories == null) {
                // The gallery's ad unit ids are stored under the fixed slug "_gallery_story_detail",
                // so they are asked for at once, without waiting for the story.
                if (this.configProvider.isAdEnabled()) {
                    // The mask 4 lets the last flag take its default value
                    this.adFetchDisposable = ((Single<String>) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, "_gallery_story_detail", true, false, 4).provide()).subscribe(new FunctionConsumer(new Ad1FetchSuccessRef(this)), new FunctionConsumer(new Ad1FetchFailureRef(this)));
                    this.adRetryDisposable = ((Single<String>) UseCaseFactory.storyTypeUseCase$default(this.useCaseFactory, "_gallery_story_detail", false, false, 4).provide()).subscribe(new FunctionConsumer(new Ad2FetchSuccessRef(this)), new FunctionConsumer(new Ad2FetchFailureRef(this)));
                    this.ad3FetchDisposable = this.useCaseFactory.storyTypeUseCase("_gallery_story_detail", false, true).provide().subscribe(new FunctionConsumer(new Ad3FetchSuccessRef(this)), new FunctionConsumer(new Ad3FetchFailureRef(this)));
                }
                // The story fetch runs whether or not ads are enabled, using the model's storyId;
                // success goes to FetchStorySuccessRef and errors to FetchStoryErrorRef.
                this.storyFetchDisposable = this.useCaseFactory.storiesUseCase(((PollState) getPresentationModel()).storyId).provide().subscribe(new FunctionConsumer(new FetchStorySuccessRef(this)), new FunctionConsumer(new FetchStoryErrorRef(this)));
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pollState, "presentationModel");
            throw null;
        }
    }

    /**
     * Delegates to the session store and keeps no state of its own.
     */
    public final boolean isUserLoggedIn() {
        return this.userInfoProvider.isLoggedIn();
    }

    /**
     * Each dependency is checked in order, and the first null one throws a NullPointerException
     * naming it.
     */
    public StoryDetailPresenter(UseCaseFactory useCaseFactory, ConfigProvider configProvider, UserSessionStore userInfoProvider) {
        if (useCaseFactory == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        } else if (configProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        } else if (userInfoProvider != null) {
            this.useCaseFactory = useCaseFactory;
            this.configProvider = configProvider;
            this.userInfoProvider = userInfoProvider;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfoProvider, "userInfoProvider");
            throw null;
        }
    }
}
