package app.gallery;

import a.f.b.d.h.a.vl2;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ViewIds;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Toggles the clear button and runs the search 600 ms after the last input. */
public final class SearchTextHandler extends Lambda implements Function1<String, Unit> {
    public final SearchStoriesFragment gallery;

    @Override
    public Unit invoke(String str) {
        if (str == null) {
            v.m.b.g.a("searchText");
            throw null;
        } else if (v.q.h.b(v.q.h.c(str).toString())) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) this.gallery.findCachedView(ViewIds.ivClear);
            v.m.b.g.a(appCompatImageView, "ivClear");
            vl2.c(appCompatImageView);
            t.c.v.b disposable = this.gallery.disposable;
            if (disposable != null) {
                // Calling b() on the earlier disposable before overwriting the field leaves only
                // the newest query referenced.
                disposable.b();
            }
            this.gallery.disposable = t.c.b.a(600L, TimeUnit.MILLISECONDS).a(t.c.u.a.a_2.a()).a(new SearchRunnable(this, str), ErrorConsumer.INSTANCE);
            return Unit.INSTANCE;
        } else {
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.gallery.findCachedView(ViewIds.ivClear);
            v.m.b.g.a(appCompatImageView2, "ivClear");
            vl2.d(appCompatImageView2);
            t.c.v.b disposable2 = this.gallery.disposable;
            if (disposable2 != null) {
                disposable2.b();
            }
            this.gallery.disposable = t.c.b.a(600L, TimeUnit.MILLISECONDS).a(t.c.u.a.a_2.a()).a(new SearchRunnable(this, str), ErrorConsumer.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    public SearchTextHandler(SearchStoriesFragment searchStoriesFragment) {
        super(1);
        this.gallery = searchStoriesFragment;
    }
}
