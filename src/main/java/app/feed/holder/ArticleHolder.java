/*
 * Binds one article row to its layout: an HTML-converted title, an elapsed-time date, a formatted
 * hash tag and an image over a solid color. Images load through the BaseView given at
 * construction. Both loading methods cast it to GlideImageLoader, so it must be that type or a
 * ClassCastException follows.
 */
package app.feed.holder;

import app.util.ViewUtils;
import app.feed.view.ArticleView;
import app.common.GlideImageLoader;
import app.res.ViewIds;
import app.view.BaseView;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ArticleHolder extends RecyclerView.ViewHolder implements ArticleView {
    public final BaseView imageProvider;

    @Override
    public void setTitle(String title) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((AppCompatTextView) itemView.findViewById(ViewIds.tvTitle)).setText((CharSequence) ViewUtils.toHtml(title));
    }

    @Override
    public void loadBackground() {
        BaseView imageProvider = this.imageProvider;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // The blurred background always comes from one fixed URL, whatever article is bound.
        AppCompatImageView backgroundView = (AppCompatImageView) itemView.findViewById(ViewIds.bgImage);
        Intrinsics.checkExpressionValueIsNotNull(backgroundView, "itemView.bgImage");
        ((GlideImageLoader) imageProvider).load("https://cdn.example/mobile-app/debate_blur_bg.jpg", (ImageView) backgroundView, -1);
    }

    @Override
    public void setDate(String date) {
        // ViewUtils.timeElapsed turns the raw date string into elapsed-time text; the string is
        // not shown as is.
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((AppCompatTextView) itemView.findViewById(ViewIds.tvDate)).setText((CharSequence) ViewUtils.timeElapsed(date));
    }

    @Override
    public void setTag(String tagName) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        AppCompatTextView tagView = (AppCompatTextView) itemView.findViewById(ViewIds.tvTag);
        View contextView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(contextView, "itemView");
        // The hash_tag resource is a format string, and the HTML-converted tag name fills its
        // placeholder.
        String tagText = contextView.getContext().getString(R.string.hash_tag);
        Intrinsics.checkExpressionValueIsNotNull(tagText, "itemView.context.getString(R.string.hash_tag)");
        Object[] formatArgs = new Object[]{ViewUtils.toHtml(tagName)};
        // Arrays.copyOf only hands String.format a copy of the one-element argument array.
        tagText = String.format(tagText, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(tagText, "java.lang.String.format(format, *args)");
        tagView.setText((CharSequence) tagText);
    }

    @Override
    public void bindImage(String url, String thumb, String colorCode) {
        // Color.parseColor throws IllegalArgumentException for a color code it cannot parse, and
        // this happens before any image load starts.
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((AppCompatImageView) itemView.findViewById(ViewIds.ivArticleImage)).setBackgroundColor(Color.parseColor(colorCode));
        BaseView imageProvider = this.imageProvider;
        itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // The same image view is looked up again and passed to loadWithThumbnail with the full URL
        // and the thumbnail URL.
        AppCompatImageView articleImage = (AppCompatImageView) itemView.findViewById(ViewIds.ivArticleImage);
        Intrinsics.checkExpressionValueIsNotNull(articleImage, "itemView.ivArticleImage");
        ((GlideImageLoader) imageProvider).loadWithThumbnail(url, thumb, (ImageView) articleImage, 0);
    }

    public ArticleHolder(View itemView, BaseView imageProvider) {
        super(itemView);
        this.imageProvider = imageProvider;
    }
}
