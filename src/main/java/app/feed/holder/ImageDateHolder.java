/*
 * Binds one date-header bubble in a feed list. loadImage paints the image view with a solid
 * background colour, then asks the image provider to load the full image with a thumbnail into it;
 * the provider must be a GlideImageLoader. setDate writes a formatted date into the text view.
 * Views are looked up by id on each call rather than cached, so the holder keeps no view state
 * between binds.
 */
package app.feed.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;
import app.res.ViewIds;
import app.common.GlideImageLoader;
import app.core.mvp.contract.image.ImageViewHolder;
import app.view.BaseView;
import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for Date header bubble
 */
public final class ImageDateHolder extends RecyclerView.ViewHolder implements ImageViewHolder {
    /**
     * Image loader given at construction; loadImage casts it to GlideImageLoader, so any other
     * BaseView implementation fails there with a ClassCastException.
     */
    public final BaseView imageProvider;

    /**
     *
     * @param itemView view for date header bubble layout
     * @param imageProvider image loading callback
     */
    public ImageDateHolder(View itemView, BaseView imageProvider) {
        super(itemView);
        // A null argument makes checkNotNullParameter throw a NullPointerException that names the
        // parameter.
        if (itemView == null) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            throw null;
        }
        if (imageProvider == null) {
            Intrinsics.checkNotNullParameter(imageProvider, "imageProvider");
            throw null;
        }
        this.imageProvider = imageProvider;
    }

    @Override
    public void loadImage(String url, String thumb, String colorCode) {
        if (url == null) {
            Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        if (thumb == null) {
            Intrinsics.checkNotNullParameter(thumb, "thumb");
            throw null;
        }
        if (colorCode == null) {
            Intrinsics.checkNotNullParameter(colorCode, "colorCode");
            throw null;
        }
        // The colour is set first so the view shows a solid block while the image loads;
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ((AppCompatImageView) itemView.findViewById(ViewIds.ivImage)).setBackgroundColor(Color.parseColor(colorCode));
        BaseView imageProvider = this.imageProvider;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(ViewIds.ivImage);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.ivImage");
        ((GlideImageLoader) imageProvider).loadWithThumbnail(url, thumb, imageView, 0);
    }

    @Override
    public void setDate(String date) {
        if (date == null) {
            Intrinsics.checkNotNullParameter(date, "date");
            throw null;
        }
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView itemView1 = (AppCompatTextView) itemView.findViewById(ViewIds.tvDate);
        Intrinsics.checkNotNullExpressionValue(itemView1, "itemView.tvDate");
        // The shown text is whatever ViewUtils.timeElapsed derives from the raw date string.
        itemView1.setText(ViewUtils.timeElapsed(date));
    }
}
