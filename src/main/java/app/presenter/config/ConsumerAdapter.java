package app.presenter.config;

import lombok.RequiredArgsConstructor;
import t.c.x.c;
import v.m.a.l;

/**
 * Each value goes unchanged to function; nothing is caught here.
 */
@RequiredArgsConstructor
public final class ConsumerAdapter implements c {

    public final l function;

    @Override
    public void a(Object o) {
        function.a(o);
    }
}
