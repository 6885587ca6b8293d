package app.data.network;

import com.jalralio.domain.entities.GoogleSignUpRequest;

/**
 * Writes each received token into the wrapped GoogleSignUpRequest. A null token throws, and
 * FirebaseTokenListener never passes one.
 */
public final class NotificationTokenSetter extends v.m.b.h implements v.m.a.l<String, v.k> {
    public final GoogleSignUpRequest $this_setNotificationToken;

    @Override
    public Object a(Object notificationToken) {
        String it = (String) notificationToken;
        if (it != null) {
            this.$this_setNotificationToken.setNotificationToken(it);
            return v.k.a;
        }
        v.m.b.g.a("it");
        throw null;
    }

    public NotificationTokenSetter(GoogleSignUpRequest googleSignUpRequest) {
        super(1);
        this.$this_setNotificationToken = googleSignUpRequest;
    }
}
