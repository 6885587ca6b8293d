package app.common;

import app.support.SessionStore;

public final class CounterManagerFactory implements s.a.b {
    public final u.a.a_2<SessionStore> appInfoProvider;

    @Override
    public Object get() {
        // Every get builds a new CounterManager with its own subject, so results are not shared.
        return new CounterManager(this.appInfoProvider.get());
    }

    public CounterManagerFactory(u.a.a_2<SessionStore> appInfoProvider) {
        this.appInfoProvider = appInfoProvider;
    }
}
