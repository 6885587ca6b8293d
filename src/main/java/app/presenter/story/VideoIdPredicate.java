package app.presenter.story;

public final class VideoIdPredicate<T> implements t.c.x.e {
    public final long videoId;

    /**
     * True only when the given id equals videoId. A null id ends in throw null.
     */
    @Override
    public boolean a(Object obj) {
        Long l = (Long) obj;
        if (l != null) {
            return this.videoId - l.longValue() == 0;
        }
        v.m.b.g.a("it");
        throw null;
    }

    public VideoIdPredicate(long videoId) {
        this.videoId = videoId;
    }
}
