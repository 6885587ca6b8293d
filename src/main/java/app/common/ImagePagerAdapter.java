package app.common;

import android.view.ViewGroup;

import com.jalralio.domain.entities.ImageStory;

import java.util.List;

/**
 * Holds the given list without copying it, so later changes to that list change what a() reports.
 */
public final class ImagePagerAdapter extends r.l.a.q_2 {
    public final List<ImageStory> images;

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (container == null) {
            v.m.b.g.a("container");
            throw null;
        } else if (object == null) {
            v.m.b.g.a("object");
            throw null;
        }
        super.a(container, position, object);
    }

    @Override
    public int a() {
        // An empty list gives zero.
        return this.images.size();
    }

    public ImagePagerAdapter(List<ImageStory> images, r.l.a.j fragmentManager) {
        // Java requires super() first, so fragmentManager reaches the superclass before the null
        // checks below run.
        super(fragmentManager);
        if (images == null) {
            v.m.b.g.a("images");
            throw null;
        } else if (fragmentManager == null) {
            v.m.b.g.a("fragmentManager");
            throw null;
        } else {
            this.images = images;
        }
    }
}
