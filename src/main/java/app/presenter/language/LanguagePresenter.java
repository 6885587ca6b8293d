/*
 * Switches the app language. changeLanguage starts a use case with do-nothing callbacks, clears
 * the cached config, stores the language string through the session store and sends the view to
 * the splash screen. The two nested classes are the ignore-everything completion and error
 * callbacks for that unawaited call.
 */
package app.presenter.language;

import app.model.NewsConstants;
import app.mvp.base.MvpPresenter;
import app.support.ConfigProvider;
import app.support.SessionStore;
import app.support.UserSessionStore;
import app.usecases.UseCaseFactory;
import app.view.language.LanguageView;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class LanguagePresenter extends MvpPresenter<LanguageView, NewsConstants> {
    public final SessionStore appInfoProvider;
    public final ConfigProvider configProvider;
    public final UseCaseFactory useCaseFactory;

    /**
     * Every argument must be non-null. checkNotNullParameter throws a NullPointerException with
     * the given name, so the throw null after each check never runs.
     */
    public LanguagePresenter(UserSessionStore userSessionStore, SessionStore sessionStore, ConfigProvider configProvider, UseCaseFactory useCaseFactory) {
        if (userSessionStore == null) {
            Intrinsics.checkNotNullParameter(userSessionStore, "userInfoProvider");
            throw null;
        } else if (sessionStore == null) {
            Intrinsics.checkNotNullParameter(sessionStore, "appInfoProvider");
            throw null;
        } else if (configProvider == null) {
            Intrinsics.checkNotNullParameter(configProvider, "configProvider");
            throw null;
        } else if (useCaseFactory != null) {
            this.appInfoProvider = sessionStore;
            this.configProvider = configProvider;
            this.useCaseFactory = useCaseFactory;
        } else {
            Intrinsics.checkNotNullParameter(useCaseFactory, "useCaseFactory");
            throw null;
        }
    }

    public final void changeLanguage(String str) {
        if (str != null) {
            ((Completable) this.useCaseFactory.miscellaneousUseCase().provide()).subscribe(NoOpAction.INSTANCE, NoOpErrorConsumer.INSTANCE);
            // The use case result is not awaited: clearing the cache and saving the language
            // follow right after subscribe returns, and any error it reports is dropped by
            // NoOpErrorConsumer.
            this.configProvider.clearCache();
            // The chosen language string is stored through setToken on the session store.
            this.appInfoProvider.setToken(str);
            // With no view attached, the method ends without navigating, but the cache clear and
            // the saved language above have already taken effect.
            LanguageView languageView = (LanguageView) this.mvpView;
            if (languageView != null) {
                languageView.navigateToSplash();
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(str, "language");
        throw null;
    }

    /** Completion callback that does nothing. */
    public static final class NoOpAction implements Action {
        /**
         * Single shared instance, passed as the completion callback in changeLanguage.
         */
        public static final NoOpAction INSTANCE = new NoOpAction();

        @Override // io.reactivex.functions.Action
        public final void run() {
        }
    }

    /** Error callback that only rejects a null error. */
    public static final class NoOpErrorConsumer<T> implements Consumer {
        public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

        @Override // io.reactivex.functions.Consumer
        public void accept(Object obj) {
            if ((Throwable) obj == null) {
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            }
        }
    }
}
