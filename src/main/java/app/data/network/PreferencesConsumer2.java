package app.data.network;

import com.jalralio.domain.entities.PreferencesAndUserData;

/**
 * This step only stores the received PreferencesAndUserData through AuthRepository.saveUserData.
 * Null input throws.
 */
public final class PreferencesConsumer2<T> implements t.c.x.c {

    public final AuthRepository repository;

    @Override
    public void a(Object obj) {
        PreferencesAndUserData preferencesAndUserData = (PreferencesAndUserData) obj;
        if (preferencesAndUserData != null) {
            AuthRepository.saveUserData(repository, preferencesAndUserData);
        } else {
            v.m.b.g.a("it");
            throw null;
        }
    }

    public PreferencesConsumer2(AuthRepository authRepository) {
        this.repository = authRepository;
    }
}
