// Stand-in for the kotlin-android-extensions synthetic accessors: the view lookup they compile to
// (_$_findCachedViewById), which gives null while the fragment has no view. Like the generated cache,
// a view found once is kept until the fragment's view is destroyed, even after it leaves the layout.
package kotlinx.android.synthetic.main;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.WeakHashMap;

public final class SyntheticViews {
    /** Per fragment, the views found in its current view; key 0 (no view id) holds that root view. */
    private static final Map<Fragment, SparseArray<View>> CACHE = new WeakHashMap<>();

    private SyntheticViews() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        if (root == null) return null;
        SparseArray<View> views = CACHE.get(fragment);
        if (views == null || views.get(0) != root) {
            views = new SparseArray<>();
            views.put(0, root);
            CACHE.put(fragment, views);
        }
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
