package app.ui.story;

import a.f.b.d.h.a.vl2;

import app.res.ViewIds;
import app.common.GlideImageLoader;
import app.core.mvp.view.story.StoryItemView;
import app.view.BaseView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.jvm.g;

public final class StoryViewHolder extends RecyclerView.a0 implements StoryItemView {

    public final BaseView imageProvider;

    /**
     * Both the view and the image provider are required, and neither may be null.
     */
    public StoryViewHolder(View view, BaseView baseView) {
        super(view);
        if (view == null) {
            g.a("itemView");
            throw null;
        } else if (baseView != null) {
            this.imageProvider = baseView;
        } else {
            g.a("imageProvider");
            throw null;
        }
    }

    @Override
    public void setHeadline(String str) {
        if (str != null) {
            // Views are looked up on each call, not cached.
            View view = this.a_6;
            g.a((Object) view, "itemView");
            TextView textView = (TextView) view.findViewById(ViewIds.tvStoryHeadline);
            g.a((Object) textView, "itemView.tvStoryHeadline");
            textView.setText(vl2.l(str));
            return;
        }
        g.a("headline");
        throw null;
    }

    @Override
    public void loadImage(String str) {
        if (str != null) {
            // The provider is cast to GlideImageLoader below, so any other BaseView fails with
            // ClassCastException.
            BaseView baseView = this.imageProvider;
            View view = this.a_6;
            g.a((Object) view, "itemView");
            ImageView imageView = (ImageView) view.findViewById(ViewIds.ivStory);
            g.a((Object) imageView, "itemView.ivStory");
            ((GlideImageLoader) baseView).load(str, imageView, 0);
            return;
        }
        g.a("image");
        throw null;
    }

    @Override
    public void setPlayIconVisible(boolean z) {
        View view = this.a_6;
        g.a((Object) view, "itemView");
        ImageView imageView = (ImageView) view.findViewById(ViewIds.ivPlayIcon);
        g.a((Object) imageView, "itemView.ivPlayIcon");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon takes no layout space.
        imageView.setVisibility(z ? 0 : 8);
    }
}
