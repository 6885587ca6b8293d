package app.presenter.config;

import lombok.RequiredArgsConstructor;

/**
 * Wraps ConfigSaveSuccessFunction in ConfigSavePresenter; run() only forwards to state.a().
 */
@RequiredArgsConstructor
public final class SubscribeAction implements t.c.x.a_2 {

    public final v.m.a.a_2 state;

    @Override
    public void run() {
        state.a();
    }
}
