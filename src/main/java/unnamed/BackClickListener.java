/*
 * Implements back navigation for a StoryFragment. Id 0 pops the activity's fragment back stack,
 * and id 1 clicks the cached back image view. Any other id throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.res.ViewIds;
import app.story.StoryFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
            // Delegates to whatever listener the back icon has; a missing cached view causes a
            // NullPointerException.
            if (i == 1) {
                ((AppCompatImageView) ((StoryFragment) this.target).findCachedView(ViewIds.ivBack)).performClick();
                return;
            }
            throw null;
        }
        StoryFragment storyFragment = (StoryFragment) this.target;
        // A fragment that is not attached returns a null activity, and then the click is ignored.
        FragmentActivity activity = storyFragment.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }
}
