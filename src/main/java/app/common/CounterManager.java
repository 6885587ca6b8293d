package app.common;

import app.support.SessionStore;
import app.view.StoryDetailView;

public final class CounterManager implements StoryDetailView {
    public final t.c.a0.a_2<String> countSubject;
    public final SessionStore appInfoProvider;

    @Override
    public void showProgress() {
        // Floors at 0: a stored count of 3 emits "2", and 0 or a negative count emits "0".
        int count = this.appInfoProvider.getCount();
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
        int count = this.appInfoProvider.getCount() + 1;
        this.appInfoProvider.setPosition(count);
        this.emitCount(count);
    }

    @Override
    public t.c.l<String> getShareText() {
        t.c.l shareText = this.countSubject.a(String.class).a(t.c.u.a.a_2.a());
        v.m.b.g.a((Object) shareText, "publisher.ofType(String:…dSchedulers.mainThread())");
        return shareText;
    }

    @Override
    public void showRetry() {
        // Re-emits the current count without storing anything.
        this.emitCount(this.appInfoProvider.getCount());
    }

    public final void emitCount(int count) {
        // Counts are emitted as decimal strings, e.g. 12 becomes "12".
        this.countSubject.a(String.valueOf(count));
    }

    public CounterManager(SessionStore appInfoProvider) {
        if (appInfoProvider == null) {
            v.m.b.g.a("appInfoProvider");
            throw null;
        }
        this.appInfoProvider = appInfoProvider;
        // Each manager creates its own subject.
        this.countSubject = new t.c.a0.a_2<String>();
    }
}
