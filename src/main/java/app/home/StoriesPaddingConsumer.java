/*
 * Sets the stories list's bottom padding from a string flag: 130dp when the flag parses as true
 * and 50dp otherwise, converted to pixels, with the other three sides set to 0.
 */
package app.home;

import app.util.ViewUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class StoriesPaddingConsumer implements Consumer<String> {

    public final NewsFragment owner;

    public StoriesPaddingConsumer(NewsFragment newsFragment) {
        this.owner = newsFragment;
    }

    @Override
    public void accept(String o) {
        String str = (String) o;
        float padding;
        if (str != null) {
            RecyclerView recyclerView = (RecyclerView) this.owner.requireView().findViewById(ViewIds.rvStories);
            // Boolean.parseBoolean ignores case, so "TRUE" gives 130dp, while "yes" or "1" give
            // 50dp.
            if (Boolean.parseBoolean(str)) {
                padding = 130.0f;
            } else {
                padding = 50.0f;
            }
            int bottomPadding = (int) ViewUtils.dpToPx(padding);
            int i2 = 0;
            recyclerView.setPadding(i2, i2, i2, bottomPadding);
            return;
        }
        // A null flag fails the Kotlin parameter check before the padding changes.
        Intrinsics.checkNotNullParameter(str, "it");
        throw null;
    }
}
