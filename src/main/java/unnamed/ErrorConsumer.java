/*
 * Accepts Throwables and takes no action on them. The two shared instances, with ids 0 and 1, only
 * check for null. A null value calls g.a with the parameter name and then throws. Any other id
 * throws a NullPointerException.
 */
package unnamed;

import app.util.jvm.g;

public final class ErrorConsumer<T> implements t.c.x.c {
    public static final ErrorConsumer FIRST_ERROR_CONSUMER = new ErrorConsumer<>(0);
    public static final ErrorConsumer SECOND_ERROR_CONSUMER = new ErrorConsumer<>(1);
    public final int id;

    public ErrorConsumer(int id) {
        this.id = id;
    }

    @Override
    public final void a(Object obj) {
        int i = this.id;
        if (i == 0) {
            Throwable th = (Throwable) obj;
            if (th == null) {
                g.a("it");
                throw null;
            }
        } else if (i != 1) {
            throw null;
        } else if (((Throwable) obj) == null) {
            g.a("it");
            throw null;
        }
    }
}
