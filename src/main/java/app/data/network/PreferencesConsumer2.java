/*
 * RxJava consumer that saves signed-in user data. Each PreferencesAndUserData it receives is
 * passed, together with the held AuthRepository, to saveUserData, which fills the session store. A
 * null value fails the named null check before anything is saved.
 */
package app.data.network;

import com.jalralio.domain.entities.PreferencesAndUserData;

public final class PreferencesConsumer2<T> implements io.reactivex.functions.Consumer {

    public final AuthRepository repository;

    @Override
    public void accept(Object obj) {
        PreferencesAndUserData preferencesAndUserData = (PreferencesAndUserData) obj;
        if (preferencesAndUserData != null) {
            AuthRepository.saveUserData(repository, preferencesAndUserData);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferencesAndUserData, "it");
            throw null;
        }
    }

    public PreferencesConsumer2(AuthRepository authRepository) {
        this.repository = authRepository;
    }
}
