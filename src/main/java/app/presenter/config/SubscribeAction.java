/*
 * Adapts a Kotlin no-argument function to an RxJava Action, run when the save completes.
 */
package app.presenter.config;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class SubscribeAction implements io.reactivex.functions.Action {

    public final kotlin.jvm.functions.Function0 state;

    @Override
    public void run() {
        state.invoke();
    }
}
