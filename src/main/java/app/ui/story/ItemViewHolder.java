package app.ui.story;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.jvm.g;

public final class ItemViewHolder extends RecyclerView.a0 {
    /**
     * A null view is never accepted, and the holder keeps no other state.
     */
    public ItemViewHolder(View view) {
        super(view);
        if (view != null) {
            return;
        }
        g.a("itemView");
        throw null;
    }
}
