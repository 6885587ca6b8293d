package app.home;

import a.f.b.d.h.a.vl2;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import app.util.jvm.g;

public final class StoriesPaddingConsumer<T> implements t.c.x.c {

    public final NewsFragment owner;

    public StoriesPaddingConsumer(NewsFragment newsFragment) {
        this.owner = newsFragment;
    }

    @Override
    public void a(Object o) {
        String str = (String) o;
        float padding;
        if (str != null) {
            RecyclerView recyclerView = (RecyclerView) this.owner.findCachedView(ViewIds.rvStories);
            // parseBoolean ignores case, so "TRUE" gives 130; anything else, including "yes",
            // gives 50.
            if (Boolean.parseBoolean(str)) {
                padding = 130.0f;
            } else {
                padding = 50.0f;
            }
            int bottomPadding = (int) vl2.a(padding);
            int i2 = 0;
            // Only bottom padding changes; left, top and right are reset to 0.
            recyclerView.setPadding(i2, i2, i2, bottomPadding);
            return;
        }
        g.a("it");
        throw null;
    }
}
