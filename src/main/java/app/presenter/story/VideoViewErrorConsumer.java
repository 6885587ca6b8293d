package app.presenter.story;

import app.support.Logger;

public final class VideoViewErrorConsumer<T> implements t.c.x.c {
    public static final VideoViewErrorConsumer INSTANCE = new VideoViewErrorConsumer();

    /**
     * Logs a failed video_view send. videoViewSent stays false, so trackVideoView may send again.
     */
    @Override
    public void a(Object obj) {
        Throwable throwable = (Throwable) obj;
        if (throwable != null) {
            Logger.INSTANCE.log("error sending event");
            throwable.printStackTrace();
            return;
        }
        v.m.b.g.a("it");
        throw null;
    }
}
