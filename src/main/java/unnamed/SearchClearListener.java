package unnamed;

import a.f.b.d.h.a.vl2;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;
import app.gallery.SearchStoriesFragment;

import r.l.a.e;
import r.l.a.j;

public final class SearchClearListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public SearchClearListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        // id 0 passes the activity to vl2.a, then calls e() on its fragment manager; id 1 empties
        // the search field.
        if (i != 0) {
            // There is no null check here, so a missing etSearch view throws.
            if (i == 1) {
                ((AppCompatEditText) ((SearchStoriesFragment) this.target)._$_findCachedViewById(ViewIds.etSearch)).setText("");
                return;
            }
            // Any other id throws a NullPointerException.
            throw null;
        } else {
            e activity = ((SearchStoriesFragment) this.target).e0();
            if (activity != null) {
                vl2.a(activity);
            }
            // The activity is read again, so vl2.a always runs before the fragment manager call.
            e activity2 = ((SearchStoriesFragment) this.target).e0();
            if (activity2 != null) {
                j fragmentManager = activity2.d0();
                if (fragmentManager != null) {
                    fragmentManager.e();
                }
            }
        }
    }
}
