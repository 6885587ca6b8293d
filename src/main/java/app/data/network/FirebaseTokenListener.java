package app.data.network;

import a.f.d.t.a_2;

/**
 * Calls callback only when task.d() is true. Otherwise it stays silent.
 */
public final class FirebaseTokenListener<TResult> implements a.f.b.d.n.c<a_2> {
    public final v.m.a.l callback;

    @Override
    public final void a(a.f.b.d.n.h<a_2> task) {
        if (task == null) {
            v.m.b.g.a("task");
            throw null;
        }
        if (task.d()) {
            v.m.a.l tokenCallback = callback;
            a_2 result = task.b();
            String token;
            // A missing result or token becomes "", so callback never receives null.
            if (result == null || (token = result.a()) == null) {
                token = "";
            }
            tokenCallback.a(token);
        }
    }

    public FirebaseTokenListener(v.m.a.l callback) {
        this.callback = callback;
    }
}
