/*
 * RxJava Consumer that passes each PreferencesAndUserData value, together with the held
 * repository, to AuthRepository.saveUserData.
 */
package app.data.network;

import com.jalralio.domain.entities.PreferencesAndUserData;

public final class PreferencesConsumer<T> implements io.reactivex.functions.Consumer {
    public final AuthRepository headerRecorder;

    @Override
    public void accept(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            // Input of another type fails at this cast with ClassCastException.
            AuthRepository.saveUserData(this.headerRecorder, (PreferencesAndUserData) it);
        }
    }

    public PreferencesConsumer(AuthRepository headerRecorder) {
        this.headerRecorder = headerRecorder;
    }
}
