package app.home;

import a.f.b.d.h.a.vl2;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import app.util.jvm.g;

public final class DebatePaddingConsumer<T> implements t.c.x.c {
    public final DebateFragment story;

    public DebatePaddingConsumer(DebateFragment debateFragment) {
        this.story = debateFragment;
    }

    @Override
    public void a(Object o) {
        String str = (String) o;
        if (str != null) {
            RecyclerView recyclerView = (RecyclerView) this.story.findCachedView(ViewIds.rvDebates);
            // Only bottom padding varies, chosen by comparing the string with "true": 120 in that
            // case, otherwise 40. The other sides are reset to 0.
            int bottomPadding = (int) vl2.a(g.a((Object) str, (Object) "true") ? 120.0f : 40.0f);
            int i = 0;
            recyclerView.setPadding(i, i, i, bottomPadding);
            return;
        }
        g.a("it");
        throw null;
    }
}
