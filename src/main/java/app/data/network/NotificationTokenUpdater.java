package app.data.network;

import com.jalralio.domain.entities.FacebookSignUpRequest;

public final class NotificationTokenUpdater extends v.m.b.h implements v.m.a.l<String, v.k> {
    public final FacebookSignUpRequest request;

    @Override
    public Object a(Object it) {
        if (it == null) {
            v.m.b.g.a("it");
            throw null;
        } else {
            // Changes the captured request in place instead of building a new one, so every holder
            // of that request sees the token.
            this.request.setNotificationToken((String) it);
            return v.k.a;
        }
    }

    public NotificationTokenUpdater(FacebookSignUpRequest request) {
        super(1);
        this.request = request;
    }
}
