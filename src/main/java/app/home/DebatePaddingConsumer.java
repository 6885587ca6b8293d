/*
 * Sets the debates list's bottom padding from a string flag, converted from dp to pixels, and sets
 * the other three sides to 0.
 */
package app.home;

import app.util.ViewUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DebatePaddingConsumer<T> implements Consumer {
    public final DebateFragment story;

    public DebatePaddingConsumer(DebateFragment debateFragment) {
        this.story = debateFragment;
    }

    @Override
    public void accept(Object o) {
        String str = (String) o;
        if (str != null) {
            RecyclerView recyclerView = (RecyclerView) this.story.requireView().findViewById(ViewIds.rvDebates);
            // The match is exact and case-sensitive: "true" gives 120dp, while "True", "1" or any
            // other text gives 40dp, unlike the stories consumers, which use Boolean.parseBoolean.
            int bottomPadding = (int) ViewUtils.dpToPx(Intrinsics.areEqual((Object) str, (Object) "true") ? 120.0f : 40.0f);
            int i = 0;
            recyclerView.setPadding(i, i, i, bottomPadding);
            return;
        }
        // A null flag fails the Kotlin parameter check before any padding changes.
        Intrinsics.checkNotNullParameter(str, "it");
        throw null;
    }
}
