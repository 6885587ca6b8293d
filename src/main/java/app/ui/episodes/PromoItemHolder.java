/*
 * Binds a promo row. loadImage hands the image name to the GlideImageLoader for the promo image
 * view. setHeadline shows the headline after converting it with ViewUtils.toHtml.
 * setPlayIconVisible toggles the play icon, and each call finds its view in the item view again.
 */
package app.ui.episodes;

import app.util.ViewUtils;
import app.res.ViewIds;
import app.common.GlideImageLoader;
import app.shows.items.PromoItemView;
import app.view.BaseView;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class PromoItemHolder extends RecyclerView.ViewHolder implements PromoItemView {
    public final BaseView imageProvider;

    public PromoItemHolder(View view, BaseView imageProvider) {
        super(view);
        this.imageProvider = imageProvider;
    }

    @Override
    public void loadImage(String imageName) {
        BaseView baseView = this.imageProvider;
        View view = this.itemView;
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(ViewIds.imagePromo);
        ((GlideImageLoader) baseView).load(imageName, imageView, 0);
    }

    @Override
    public void setHeadline(String headline) {
        View view = this.itemView;
        AppCompatTextView headlineText = (AppCompatTextView) view.findViewById(ViewIds.tvHeadline);
        headlineText.setText(ViewUtils.toHtml(headline));
    }

    @Override
    public void setPlayIconVisible(boolean show) {
        View view = this.itemView;
        AppCompatImageView playIcon = (AppCompatImageView) view.findViewById(ViewIds.ivPlayIcon);
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon takes no layout space.
        playIcon.setVisibility(show ? 0 : 8);
    }
}
