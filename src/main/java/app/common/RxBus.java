package app.common;

public final class RxBus {
    public static final RxBus INSTANCE = null;
    /**
     * One static publisher is shared by the whole process and every subscriber.
     */
    public static final t.c.a0.a_2<Object> publisher = new t.c.a0.a_2<>();

    public static final <T> t.c.l<T> eventsOfType(Class<T> eventType) {
        t.c.l<T> events = publisher.a(eventType);
        return events;
    }
}
