/*
 * Predicate that is true when a Long equals the stored video id; null throws. The difference is
 * zero, even after wraparound, only when the two values are equal.
 */
package app.presenter.story;

public final class VideoIdPredicate<T> implements io.reactivex.functions.Predicate {
    public final long videoId;

    @Override
    public boolean test(Object obj) {
        Long l = (Long) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(l, "it");
        return this.videoId - l.longValue() == 0;
    }

    public VideoIdPredicate(long videoId) {
        this.videoId = videoId;
    }
}
