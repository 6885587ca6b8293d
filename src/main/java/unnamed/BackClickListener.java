package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ViewIds;
import app.story.StoryFragment;

import r.l.a.e;
import r.l.a.j;

/**
 * id 0 calls d() on the activity's fragment manager; id 1 forwards to a click on the ivBack view.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public BackClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            // There is no null check here, so a missing ivBack view throws.
            if (i == 1) {
                ((AppCompatImageView) ((StoryFragment) this.target)._$_findCachedViewById(ViewIds.ivBack)).performClick();
                return;
            }
            // Any other id throws a NullPointerException.
            throw null;
        }
        StoryFragment storyFragment = (StoryFragment) this.target;
        e activity = storyFragment.e0();
        // A fragment without an activity ignores the click.
        if (activity != null) {
            j fragmentManager = activity.d0();
            if (fragmentManager != null) {
                fragmentManager.d();
            }
        }
    }
}
