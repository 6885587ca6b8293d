package app.common;

public final class RxBus2 {
    /**
     * This is static, so one publisher is shared by every caller of eventsOf in the process.
     */
    public static final t.c.a0.a_2<Object> publisher = new t.c.a0.a_2<Object>();

    public static final <T> t.c.l<T> eventsOf(Class<T> eventType) {
        if (eventType == null) {
            v.m.b.g.a("eventType");
            throw null;
        }
        t.c.l events = publisher.a(eventType);
        v.m.b.g.a((Object) events, "publisher.ofType(eventType)");
        return events;
    }
}
