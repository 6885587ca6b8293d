package app.common;

public final class RxBus2 {
    /**
     * This is static, so one publisher is shared by every caller of eventsOf in the process.
     */
    public static final io.reactivex.subjects.PublishSubject<Object> publisher = io.reactivex.subjects.PublishSubject.create();

    public static final <T> io.reactivex.Observable<T> eventsOf(Class<T> eventType) {
        if (eventType == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventType, "eventType");
            throw null;
        }
        io.reactivex.Observable<T> events = publisher.ofType(eventType);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object) events, "publisher.ofType(eventType)");
        return events;
    }
}
