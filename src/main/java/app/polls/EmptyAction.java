/*
 * Shared RxJava Action whose run does nothing, for completions that need no reaction.
 */
package app.polls;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override // io.reactivex.functions.Action
    public final void run() {
    }
}
