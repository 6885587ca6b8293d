/*
 * Kotlin lambda that stores each string it receives as the notification token of the captured
 * FacebookSignUpRequest and returns Unit. Every call changes the same request object, so the last
 * token passed in is the one that stays.
 */
package app.data.network;

import com.jalralio.domain.entities.FacebookSignUpRequest;

public final class NotificationTokenUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final FacebookSignUpRequest request;

    @Override
    public kotlin.Unit invoke(String it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            this.request.setNotificationToken((String) it);
            return kotlin.Unit.INSTANCE;
        }
    }

    public NotificationTokenUpdater(FacebookSignUpRequest request) {
        // The 1 is the arity: the lambda takes exactly one argument.
        super(1);
        this.request = request;
    }
}
