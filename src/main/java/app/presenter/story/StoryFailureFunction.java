package app.presenter.story;

import v.k;
import v.m.a.l;
import app.util.jvm.f;
import app.util.jvm.j;

/**
 * Failure callback for VideoDetailPresenter's story fetch.
 */
public final class StoryFailureFunction extends f implements l<Throwable, k> {

    @Override
    public Object a(Object o) {
        Throwable throwable = (Throwable) o;
        // Delegates to the presenter's static handler, passing the presenter bound at
        // construction.
        VideoDetailPresenter.onDetailFailure((VideoDetailPresenter) this.b_3, throwable);
        return k.a;
    }

    public StoryFailureFunction(VideoDetailPresenter presenter) {
        super(1, presenter);
    }

    @Override
    public final String c() {
        return "onFetchStoryFailure";
    }

    @Override
    public final v.o.c d() {
        return j.a(VideoDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onFetchStoryFailure(Ljava/lang/Throwable;)V";
    }

}
