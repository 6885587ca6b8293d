/*
 * Handles each change of the search text by updating the clear button, cancelling any pending
 * search and scheduling a new one. The pending timer's Disposable lives on the fragment, so only
 * the last text within 600 ms is searched. Timer errors go to ErrorConsumer.
 */
package app.gallery;

import app.util.ViewUtils;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ViewIds;

import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Toggles the clear button and runs the search 600 ms after the last input. */
public final class SearchTextHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final SearchStoriesFragment gallery;

    @Override
    public Unit invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "searchText");
        // Text that is empty or whitespace after trimming makes the clear button invisible. It is
        // still searched after the delay, using the untrimmed text.
        if (StringsKt.isBlank(StringsKt.trim((CharSequence) str).toString())) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) this.gallery.requireView().findViewById(ViewIds.ivClear);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "ivClear");
            ViewUtils.invisible(appCompatImageView);
            // Disposing the previous timer is what debounces: typing "a" then "ab" within 600 ms
            // cancels the search for "a".
            Disposable disposable = this.gallery.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            // observeOn moves completion onto the main thread, since Completable.timer fires on
            // RxJava's computation scheduler.
            this.gallery.disposable = Completable.timer(600L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchRunnable(this, str), ErrorConsumer.INSTANCE);
            return Unit.INSTANCE;
        } else {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.gallery.requireView().findViewById(ViewIds.ivClear);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "ivClear");
            // Non-blank text shows the clear button; the scheduling that follows matches the blank
            // branch.
            ViewUtils.show(appCompatImageView2);
            Disposable disposable2 = this.gallery.disposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
            this.gallery.disposable = Completable.timer(600L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchRunnable(this, str), ErrorConsumer.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    public SearchTextHandler(SearchStoriesFragment searchStoriesFragment) {
        super(1);
        this.gallery = searchStoriesFragment;
    }
}
