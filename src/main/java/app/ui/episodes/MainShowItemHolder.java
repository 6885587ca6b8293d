/*
 * Binds one main show row. The title goes into the headline text view, and the show image view
 * gets a background colour followed by an image loaded with a thumbnail. Each call finds its view
 * in the item view again, and the image provider is cast to GlideImageLoader.
 */
package app.ui.episodes;

import app.res.ViewIds;
import app.common.GlideImageLoader;
import app.shows.items.MainShowItemView;
import app.view.BaseView;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class MainShowItemHolder extends RecyclerView.ViewHolder implements MainShowItemView {
    public final BaseView imageProvider;

    public MainShowItemHolder(View view, BaseView imageProvider) {
        super(view);
        this.imageProvider = imageProvider;
    }

    @Override
    public void setTitle(String title) {
        View view = this.itemView;
        AppCompatTextView headlineText = (AppCompatTextView) view.findViewById(ViewIds.tvMainShowHeadline);
        headlineText.setText(title);
    }

    @Override
    public void bindImage(String imageName, String thumb, String colorCode) {
        View view = this.itemView;
        ((AppCompatImageView) view.findViewById(ViewIds.ivMainShow)).setBackgroundColor(Color.parseColor(colorCode));
        BaseView baseView = this.imageProvider;
        View root = this.itemView;
        AppCompatImageView imageView = (AppCompatImageView) root.findViewById(ViewIds.ivMainShow);
        ((GlideImageLoader) baseView).loadWithThumbnail(imageName, thumb, imageView, 0);
    }
}
