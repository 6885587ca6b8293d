/*
 * Draws one big story card: an HTML-converted headline, the headline color, the play icon, a promo
 * image with a thumbnail, and a date text set as given. Views are found on the item view on each
 * call. Images load through the BaseView passed in, cast to GlideImageLoader.
 */
package app.feed.holder;

import app.util.ViewUtils;
import app.feed.view.HeroItemViewHolder;
import app.common.GlideImageLoader;
import app.res.ViewIds;
import app.view.BaseView;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class BigCardHolder extends RecyclerView.ViewHolder implements HeroItemViewHolder {
    public final BaseView imageProvider;

    @Override
    public void setHeadline(String headline) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((AppCompatTextView) itemView.findViewById(ViewIds.tvHeadline)).setText((CharSequence) ViewUtils.toHtml(headline));
    }

    @Override
    public void setPlayIconVisible(boolean isVisible) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        AppCompatImageView playIcon = (AppCompatImageView) itemView.findViewById(ViewIds.ivPlayIcon);
        Intrinsics.checkExpressionValueIsNotNull(playIcon, "itemView.ivPlayIcon");
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden icon takes up no layout space.
        playIcon.setVisibility((isVisible) ? 0 : 8);
    }

    @Override
    public void bindPromo(String imageName, String thumb) {
        BaseView imageProvider = this.imageProvider;
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // imageName is used here as a complete URL, not a file name; BigCardAdapter passes a base
        // URL plus promo_large.
        AppCompatImageView promoView = (AppCompatImageView) itemView.findViewById(ViewIds.imagePromo);
        Intrinsics.checkExpressionValueIsNotNull(promoView, "itemView.imagePromo");
        ((GlideImageLoader) imageProvider).loadWithThumbnail(imageName, thumb, (ImageView) promoView, 0);
    }

    @Override
    public void setHeadlineColor(int color) {
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // This is the same tvHeadline view that setHeadline fills.
        AppCompatTextView headlineView = (AppCompatTextView) itemView.findViewById(ViewIds.tvHeadline);
        Intrinsics.checkExpressionValueIsNotNull(headlineView, "itemView.tvHeadline");
        headlineView.setTextColor(color);
    }

    @Override
    public void setCreatedOn(String createdOn) {
        // Unlike ArticleHolder.setDate, the text is shown without any conversion.
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((AppCompatTextView) itemView.findViewById(ViewIds.tvTimeElapsed)).setText((CharSequence) createdOn);
    }

    /**
     * Left empty, so a color passed here has no effect on the card.
     */
    @Override
    public void setColor(String color) {
    }

    public BigCardHolder(View itemView, BaseView imageProvider) {
        super(itemView);
        this.imageProvider = imageProvider;
    }
}
