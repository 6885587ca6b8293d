/*
 * Sends a user's feedback text, together with the name, user id and phone read from the session
 * store, and reports the outcome to a FeedbackDialogView. submitFeedback sets
 * RefreshState.isRefreshing, builds a SubmitFeedbackUseCase and subscribes to its Completable with
 * two local function-reference handlers. Completion goes through FunctionAction and errors through
 * FunctionConsumer2. Each handler hides progress, shows success or error on the attached view and
 * then clears isRefreshing, the flag that blocks overlapping submissions.
 */
package app.polls;

import app.model.paging.RefreshState;
import app.mvp.base.MvpPresenter;
import app.support.UserSessionStore;
import app.usecases.UseCaseFactory;
import app.usecase.user.SubmitFeedbackUseCase;
import app.view.polls.FeedbackDialogView;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class FeedbackPresenter extends MvpPresenter<FeedbackDialogView, RefreshState> {
    public final UseCaseFactory useCaseFactory;
    /**
     * Source of the submitter's name, user id and phone, read again on every submit call.
     */
    public final UserSessionStore userInfoProvider;

    /**
     * Both dependencies must be non-null. checkNotNullParameter throws a NullPointerException
     * carrying the given name, so the throw null after it never runs.
     */
    public FeedbackPresenter(UseCaseFactory useCaseFactory, UserSessionStore userSessionStore) {
        if (useCaseFactory == null) {
            Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        } else if (userSessionStore != null) {
            this.useCaseFactory = useCaseFactory;
            this.userInfoProvider = userSessionStore;
        } else {
            Intrinsics.checkNotNullParameter(userSessionStore, "userInfoProvider");
            throw null;
        }
    }

    /**
     * str is the feedback text. A null one throws a NullPointerException named feedback, and this
     * check runs before the in-progress guard.
     */
    public final void submitFeedback(String str) {
        if (str != null) {
            // Ignore new submissions while one is still in progress.
            if (!((RefreshState) getPresentationModel()).isRefreshing) {
                ((RefreshState) getPresentationModel()).isRefreshing = true;
                UseCaseFactory useCaseFactory = this.useCaseFactory;
                // The session values are read at submit time, so the current stored user is sent
                // rather than the one present at construction.
                String name = this.userInfoProvider.getName();
                // getUserId feeds the use case's email argument and getPhone its socialId
                // argument, matched by position in the constructor call below.
                String email = this.userInfoProvider.getUserId();
                String socialId = this.userInfoProvider.getPhone();
                // Each session value must be non-null. A null one throws a NullPointerException
                // naming the use case parameter it would feed.
                if (name == null) {
                    Intrinsics.checkNotNullParameter(name, "userName");
                    throw null;
                } else if (email == null) {
                    Intrinsics.checkNotNullParameter(email, "email");
                    throw null;
                } else if (socialId != null) {
                    // provide() is cast to Completable, so the outcome is only completion or an
                    // error, never a value.
                    Completable completable = (Completable) new SubmitFeedbackUseCase(useCaseFactory.rxTransformerProvider, useCaseFactory.databaseEntityGateway, str, name, email, socialId).provide();
                    // Function reference to the presenter's onFeedbackSuccess. getName, getOwner
                    // and getSignature describe that target for Kotlin reflection, while invoke2
                    // does the work and reads the presenter back from receiver.
                    final class FeedbackSuccessHandler extends FunctionReference implements Function0 {
                        public FeedbackSuccessHandler(FeedbackPresenter feedbackPresenter) {
                            super(0, feedbackPresenter);
                        }

                        @Override // kotlin.jvm.functions.Function0
                        public Unit invoke() {
                            invoke2();
                            return Unit.INSTANCE;
                        }

                        @Override // kotlin.jvm.internal.CallableReference
                        public final String getName() {
                            return "onFeedbackSuccess";
                        }

                        @Override // kotlin.jvm.internal.CallableReference
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(FeedbackPresenter.class);
                        }

                        @Override // kotlin.jvm.internal.CallableReference
                        public final String getSignature() {
                            return "onFeedbackSuccess()V";
                        }

                        /**
                         * mvpView is re-read before each call and the call is skipped when it is
                         * null, since the view may have detached while the request ran.
                         * isRefreshing is cleared last, which allows the next submitFeedback.
                         */
                        public final void invoke2() {
                            FeedbackPresenter feedbackPresenter = (FeedbackPresenter) this.receiver;
                            FeedbackDialogView feedbackDialogView = (FeedbackDialogView) feedbackPresenter.mvpView;
                            if (feedbackDialogView != null) {
                                feedbackDialogView.hideProgress();
                            }
                            FeedbackDialogView feedbackDialogView2 = (FeedbackDialogView) feedbackPresenter.mvpView;
                            if (feedbackDialogView2 != null) {
                                feedbackDialogView2.showFeedbackSuccess();
                            }
                            ((RefreshState) feedbackPresenter.getPresentationModel()).isRefreshing = false;
                        }
                    }
                    // A new handler is built per submission, bound to this presenter as its
                    // receiver.
                    FeedbackSuccessHandler feedbackSuccessHandler = new FeedbackSuccessHandler(this);
                    // Failure counterpart of the success handler, referring to onFeedbackFailure
                    // and taking the error as its single argument.
                    final class FeedbackFailureHandler extends FunctionReference implements Function1 {
                        public FeedbackFailureHandler(FeedbackPresenter feedbackPresenter) {
                            super(1, feedbackPresenter);
                        }

                        /** The Function1 entry point: the value is a Throwable. */
                        @Override
                        public Object invoke(Object value) {
                            return invoke((Throwable) value);
                        }

                        public Unit invoke(Throwable th) {
                            invoke2(th);
                            return Unit.INSTANCE;
                        }

                        @Override // kotlin.jvm.internal.CallableReference
                        public final String getName() {
                            return "onFeedbackFailure";
                        }

                        @Override // kotlin.jvm.internal.CallableReference
                        public final KDeclarationContainer getOwner() {
                            return Reflection.getOrCreateKotlinClass(FeedbackPresenter.class);
                        }

                        @Override // kotlin.jvm.internal.CallableReference
                        public final String getSignature() {
                            return "onFeedbackFailure(Ljava/lang/Throwable;)V";
                        }

                        /**
                         * Takes the same steps as the success path but shows an error instead. The
                         * throwable's content is not used, and a null one throws a
                         * NullPointerException naming p1.
                         */
                        public final void invoke2(Throwable th) {
                            if (th != null) {
                                FeedbackPresenter feedbackPresenter = (FeedbackPresenter) this.receiver;
                                FeedbackDialogView feedbackDialogView = (FeedbackDialogView) feedbackPresenter.mvpView;
                                if (feedbackDialogView != null) {
                                    feedbackDialogView.hideProgress();
                                }
                                FeedbackDialogView feedbackDialogView2 = (FeedbackDialogView) feedbackPresenter.mvpView;
                                if (feedbackDialogView2 != null) {
                                    feedbackDialogView2.showFeedbackError();
                                }
                                ((RefreshState) feedbackPresenter.getPresentationModel()).isRefreshing = false;
                            } else {
                                Intrinsics.checkNotNullParameter(th, "p1");
                                throw null;
                            }
                        }
                    }
                    // Both adapters require the wrapped handler to return non-null, which holds
                    // because each returns Unit.INSTANCE.
                    completable.subscribe(new FunctionAction(feedbackSuccessHandler), new FunctionConsumer2(new FeedbackFailureHandler(this)));
                } else {
                    Intrinsics.checkNotNullParameter(socialId, "socialId");
                    throw null;
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(str, "feedback");
            throw null;
        }
    }
}
