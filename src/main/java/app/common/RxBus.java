/*
 * Process-wide event bus backed by one PublishSubject. eventsOfType filters the stream by class,
 * and subscribers see only events emitted after they subscribe.
 */
package app.common;

public final class RxBus {
    public static final RxBus INSTANCE = null;
    public static final io.reactivex.subjects.PublishSubject<Object> publisher = io.reactivex.subjects.PublishSubject.create();

    public static final <T> io.reactivex.Observable<T> eventsOfType(Class<T> eventType) {
        io.reactivex.Observable<T> events = publisher.ofType(eventType);
        return events;
    }
}
