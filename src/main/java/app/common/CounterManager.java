package app.common;

import app.support.SessionStore;
import app.view.StoryDetailView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public final class CounterManager implements StoryDetailView {
    public final PublishSubject<String> countSubject;
    public final SessionStore appInfoProvider;

    @Override
    public void showProgress() {
        // Floors at 0: a stored count of 3 emits "2", and 0 or a negative count emits "0".
        int count = this.appInfoProvider.getPosition();
        if (count > 0) {
            --count;
        } else {
            count = 0;
        }

        this.appInfoProvider.setPosition(count);
        this.emitCount(count);
    }

    @Override
    public void showStory() {
        this.appInfoProvider.setPosition(0);
        this.emitCount(0);
    }

    @Override
    public void hideProgress() {
        // There is no upper cap, so a count of Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
        int count = this.appInfoProvider.getPosition() + 1;
        this.appInfoProvider.setPosition(count);
        this.emitCount(count);
    }

    @Override
    public Observable<String> getShareText() {
        Observable<String> shareText = this.countSubject.ofType(String.class).observeOn(AndroidSchedulers.mainThread());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) shareText, "publisher.ofType(String:…dSchedulers.mainThread())");
        return shareText;
    }

    @Override
    public void showRetry() {
        // Re-emits the current count without storing anything.
        this.emitCount(this.appInfoProvider.getPosition());
    }

    public final void emitCount(int count) {
        // Counts are emitted as decimal strings, e.g. 12 becomes "12".
        this.countSubject.onNext(String.valueOf(count));
    }

    public CounterManager(SessionStore appInfoProvider) {
        if (appInfoProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appInfoProvider, "appInfoProvider");
            throw null;
        }
        this.appInfoProvider = appInfoProvider;
        // Each manager creates its own subject.
        this.countSubject = PublishSubject.create();
    }
}
