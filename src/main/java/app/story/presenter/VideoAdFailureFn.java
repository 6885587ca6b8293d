package app.story.presenter;

/**
 * Bound to VideoDetailPresenter as the ad-fetch error callback; the video view is never told about
 * ad failures.
 */
public final class VideoAdFailureFn extends v.m.b.f implements v.m.a.l<Throwable, v.k> {
    @Override // v.m.a.l
    public Object a(Object value) {
        Throwable throwable = (Throwable) value;
        // A non-null error just returns, so a failed ad leaves the video screen unchanged.
        if (throwable != null) {
            // the presenter ignores ad failures; only the receiver is checked
            if ((VideoDetailPresenter) this.b_3 == null) {
                throw null;
            }
            return v.k.a;
        }
        // A null error is rejected; the throw below raises a NullPointerException.
        v.m.b.g.a("p1");
        throw null;
    }

    public VideoAdFailureFn(VideoDetailPresenter videoDetailPresenter) {
        super(1, videoDetailPresenter);
    }

    @Override
    public final String c() {
        return "onAdFetchFailure";
    }

    @Override
    public final v.o.c d() {
        return v.m.b.j.a(VideoDetailPresenter.class);
    }

    @Override
    public final String e() {
        return "onAdFetchFailure(Ljava/lang/Throwable;)V";
    }
}
