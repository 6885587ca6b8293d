/*
 * Kotlin lambda of arity one that writes a notification token into the captured
 * GoogleSignUpRequest. Its String-to-Unit shape matches the callback that fetchNotificationToken
 * takes. Because FirebaseTokenListener replaces a missing token with an empty string, a token
 * arriving through it is never null.
 */
package app.data.network;

import com.jalralio.domain.entities.GoogleSignUpRequest;

public final class NotificationTokenSetter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final GoogleSignUpRequest $this_setNotificationToken;

    @Override
    public kotlin.Unit invoke(String notificationToken) {
        String it = (String) notificationToken;
        if (it != null) {
            this.$this_setNotificationToken.setNotificationToken(it);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        throw null;
    }

    public NotificationTokenSetter(GoogleSignUpRequest googleSignUpRequest) {
        super(1);
        this.$this_setNotificationToken = googleSignUpRequest;
    }
}
