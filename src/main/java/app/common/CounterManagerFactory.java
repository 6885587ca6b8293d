package app.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.support.SessionStore;

public final class CounterManagerFactory implements Factory {
    public final Provider<SessionStore> appInfoProvider;

    @Override
    public Object get() {
        // Every get builds a new CounterManager with its own subject, so results are not shared.
        return new CounterManager(this.appInfoProvider.get());
    }

    public CounterManagerFactory(Provider<SessionStore> appInfoProvider) {
        this.appInfoProvider = appInfoProvider;
    }
}
