/*
 * Loads a lounge's picture into a circular image bubble. loadImages builds a Glide request for the
 * full image and attaches a second, circle-cropped request for the thumbnail as its preview. It
 * sets a circular placeholder and error drawable and a zoom-in transition, then starts the load
 * into the ivLounge view. The image provider must be a GlideImageLoader because Glide requests are
 * bound to its context.
 */
package app.feed.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.jalralio.R;

import app.res.ViewIds;
import app.common.GlideImageLoader;
import app.core.mvp.contract.feed.LoungeImageViewHolder;
import app.view.BaseView;
import kotlin.jvm.internal.Intrinsics;

/**
 * View Holder a lounge image bubble representing the lounge
 */
public final class LoungeImageHolder extends RecyclerView.ViewHolder implements LoungeImageViewHolder {
    /**
     * Only its context is used, through a cast to GlideImageLoader.
     */
    public final BaseView imageProvider;

    /**
     *
     * @param itemView lounge image bubble layout
     * @param imageProvider image loading callback
     */
    public LoungeImageHolder(View itemView, BaseView imageProvider) {
        super(itemView);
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
    public void loadImages(String imageName, String loungeThumb, String loungeColorCode) {
        // Null arguments, including loungeColorCode, throw a NullPointerException naming the
        // parameter.
        if (imageName == null) {
            Intrinsics.checkNotNullParameter(imageName, "imageName");
            throw null;
        }
        if (loungeThumb == null) {
            Intrinsics.checkNotNullParameter(loungeThumb, "loungeThumb");
            throw null;
        }
        if (loungeColorCode == null) {
            Intrinsics.checkNotNullParameter(loungeColorCode, "loungeColorCode");
            throw null;
        }
        BaseView imageProvider = this.imageProvider;
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(ViewIds.ivLounge);
        Intrinsics.checkNotNullExpressionValue(imageView, "itemView.ivLounge");
        GlideImageLoader loader = (GlideImageLoader) imageProvider;
        // Glide.with(context) ties both requests to the lifecycle of that context, so loads stop
        // when it is destroyed.
        RequestBuilder<Drawable> builder = Glide.with(loader.context).load(imageName);
        RequestBuilder<Drawable> thumbnail = Glide.with(loader.context).load(loungeThumb);
        thumbnail.apply(RequestOptions.circleCropTransform());
        builder.thumbnail(thumbnail);
        // The same circular drawable serves as the placeholder while loading and as the fallback
        // when the main load fails.
        builder.apply(RequestOptions.circleCropTransform().placeholder(R.drawable.placeholder_r_circle).error(R.drawable.placeholder_r_circle));
        builder.transition(GenericTransitionOptions.with(R.anim.zoom_in));
        // into starts the request and replaces any earlier request still pending on the same view.
        builder.into(imageView);
    }
}
