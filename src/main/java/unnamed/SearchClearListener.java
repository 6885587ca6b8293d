/*
 * Handles two controls on a SearchStoriesFragment by id. Id 0 hides the keyboard, then pops the
 * back stack. Id 1 clears the search field. Any other id throws a NullPointerException.
 */
package unnamed;

import app.util.ViewUtils;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.ViewIds;
import app.gallery.SearchStoriesFragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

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
        if (i != 0) {
            // requireView throws IllegalStateException if the fragment has no view yet or any
            // longer.
            if (i == 1) {
                ((AppCompatEditText) ((SearchStoriesFragment) this.target).requireView().findViewById(ViewIds.etSearch)).setText("");
                return;
            }
            throw null;
        } else {
            // Hiding the keyboard comes before popping so that it runs while the activity still
            // shows this screen. Both steps are skipped when the fragment is detached.
            FragmentActivity activity = ((SearchStoriesFragment) this.target).getActivity();
            if (activity != null) {
                ViewUtils.hideKeyboard(activity);
            }
            // The activity is fetched again and null-checked separately, so the pop is guarded on
            // its own.
            FragmentActivity activity2 = ((SearchStoriesFragment) this.target).getActivity();
            if (activity2 != null) {
                FragmentManager fragmentManager = activity2.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }
        }
    }
}
