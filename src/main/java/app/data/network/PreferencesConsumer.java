package app.data.network;

import com.jalralio.domain.entities.PreferencesAndUserData;

public final class PreferencesConsumer<T> implements t.c.x.c {
    public final AuthRepository headerRecorder;

    @Override
    public void a(Object it) {
        if (it == null) {
            v.m.b.g.a("it");
            throw null;
        } else {
            // The cast to PreferencesAndUserData throws ClassCastException for any other type,
            // before saveUserData runs.
            AuthRepository.saveUserData(this.headerRecorder, (PreferencesAndUserData) it);
        }
    }

    public PreferencesConsumer(AuthRepository headerRecorder) {
        this.headerRecorder = headerRecorder;
    }
}
