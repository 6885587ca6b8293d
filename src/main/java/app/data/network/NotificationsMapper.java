/*
 * Singleton RxJava Function that converts a NotificationWrapperResponse into notifications by
 * calling toNotifications. It has no instance state, so the one INSTANCE can serve every stream.
 */
package app.data.network;

import com.jalralio.data.retrofit.models.NotificationWrapperResponse;

public final class NotificationsMapper<T, R> implements io.reactivex.functions.Function {
    public static final NotificationsMapper INSTANCE;

    @Override
    public final Object apply(Object it) {
        if (it == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return ((NotificationWrapperResponse)it).toNotifications();
        }
    }

    static {
        NotificationsMapper instance = new NotificationsMapper();
        INSTANCE = instance;
    }
}
