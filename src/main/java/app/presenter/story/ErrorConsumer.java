package app.presenter.story;

import lombok.RequiredArgsConstructor;
import t.c.x.c;
import v.m.a.l;

/**
 * Passes each value unchanged to function; anything it throws propagates.
 */
@RequiredArgsConstructor
public final class ErrorConsumer implements c {

    public final l function;

    @Override
    public void a(Object o) {
        function.a(o);
    }

}
