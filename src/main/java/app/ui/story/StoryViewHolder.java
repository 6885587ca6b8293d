/*
 * Binds one story row through the StoryItemView methods: the headline, image and play icon are
 * each looked up by id inside the row's itemView. Headlines go through ViewUtils.toHtml before
 * display. Images are loaded by casting the supplied BaseView to GlideImageLoader, so the
 * imageProvider given to the constructor has to be that type. Null arguments for the view,
 * provider, headline or image fail Kotlin parameter checks.
 */
package app.ui.story;

import app.util.ViewUtils;

import app.res.ViewIds;
import app.common.GlideImageLoader;
import app.core.mvp.view.story.StoryItemView;
import app.view.BaseView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StoryViewHolder extends RecyclerView.ViewHolder implements StoryItemView {

    public final BaseView imageProvider;

    public StoryViewHolder(View view, BaseView baseView) {
        super(view);
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "itemView");
            throw null;
        } else if (baseView != null) {
            this.imageProvider = baseView;
        } else {
            Intrinsics.checkNotNullParameter(baseView, "imageProvider");
            throw null;
        }
    }

    @Override
    public void setHeadline(String str) {
        if (str != null) {
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue((Object) view, "itemView");
            // Each setter looks up its view again by id on every call, without keeping a reference
            // to it.
            TextView textView = (TextView) view.findViewById(ViewIds.tvStoryHeadline);
            Intrinsics.checkNotNullExpressionValue((Object) textView, "itemView.tvStoryHeadline");
            textView.setText(ViewUtils.toHtml(str));
            return;
        }
        Intrinsics.checkNotNullParameter(str, "headline");
        throw null;
    }

    @Override
    public void loadImage(String str) {
        if (str != null) {
            BaseView baseView = this.imageProvider;
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue((Object) view, "itemView");
            ImageView imageView = (ImageView) view.findViewById(ViewIds.ivStory);
            Intrinsics.checkNotNullExpressionValue((Object) imageView, "itemView.ivStory");
            ((GlideImageLoader) baseView).load(str, imageView, 0);
            return;
        }
        Intrinsics.checkNotNullParameter(str, "image");
        throw null;
    }

    @Override
    public void setPlayIconVisible(boolean z) {
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue((Object) view, "itemView");
        ImageView imageView = (ImageView) view.findViewById(ViewIds.ivPlayIcon);
        Intrinsics.checkNotNullExpressionValue((Object) imageView, "itemView.ivPlayIcon");
        // true shows the icon (0, View.VISIBLE), and false removes it from layout (8, View.GONE)
        // instead of leaving blank space.
        imageView.setVisibility(z ? 0 : 8);
    }
}
