/*
 * Wraps the given item view in a plain view holder, and a null view fails the Kotlin parameter
 * check.
 */
package app.ui.story;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
        if (view != null) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "itemView");
        throw null;
    }
}
