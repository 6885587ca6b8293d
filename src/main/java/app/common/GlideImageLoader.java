package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.view.BaseView;
import app.view.ImageProvider;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jalralio.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each method rejects null arguments before any request is built, and treats a placeholder id of 0
 * as unset.
 */
public final class GlideImageLoader implements BaseView, ImageProvider {
    public final Context context;

    @Override
    public void load(String imageName, ImageView imageView, int placeHolderResId) {
        if (imageName == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageName, "imageName");
            throw null;
        }
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
            throw null;
        }
        // Resource id 0 never names a resource, so it selects the big-card placeholder instead.
        if (placeHolderResId == 0) placeHolderResId = R.drawable.placeholder_img_big_card;

        RequestBuilder<Drawable> glideRequest = Glide.with(context).load(imageName);
        glideRequest.apply(new RequestOptions()
                .error(placeHolderResId)
                .placeholder(placeHolderResId));
        glideRequest.into(imageView);
    }

    @Override
    public void loadWithCallback(String url, ImageView imageView, int placeHolderResId, Function1<? super Boolean, Unit> callback) {
        if (url == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
            throw null;
        }
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
            throw null;
        }
        if (placeHolderResId == 0) placeHolderResId = R.drawable.placeholder_img_big_card;

        RequestBuilder<Drawable> glideRequest = Glide.with(context).load(url);
        glideRequest.apply(new RequestOptions()
                .centerCrop()
                .placeholder(placeHolderResId));
        // The callback learns the outcome only through LoadCallbackListener: true from the
        // resource method, false from the error method.
        glideRequest.listener(new LoadCallbackListener(callback));
        glideRequest.into(imageView);
    }

    @Override
    public void loadWithThumbnail(String url, String thumb, ImageView imageView, int placeHolderResId) {
        if (url == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
            throw null;
        }
        if (thumb == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(thumb, "thumb");
            throw null;
        }
        if (imageView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
            throw null;
        }
        if (placeHolderResId == 0) placeHolderResId = R.drawable.placeholder_img_big_card;

        RequestBuilder<Drawable> fullRequest = Glide.with(context).load(url);
        // Both requests come from the same context. The thumb request gets its own fade before it
        // is attached as fullRequest.j.
        RequestBuilder<Drawable> thumbRequest = Glide.with(context).load(thumb);

        thumbRequest.transition(GenericTransitionOptions.with(R.anim.fade_in));
        fullRequest.thumbnail(thumbRequest);

        fullRequest.transition(GenericTransitionOptions.with(R.anim.fade_in));

        // Only the full request gets the placeholder options.
        fullRequest.apply(new RequestOptions().placeholder(placeHolderResId));
        fullRequest.into(imageView);
    }

    // Reports to the callback whether the image was loaded.
    public static final class LoadCallbackListener implements RequestListener<Drawable> {
        public final Function1<? super Boolean, Unit> callback;

        /**
         * Both overloads report and then return false. The one taking error e passes false, and
         * the one taking the resource passes true.
         */
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            this.callback.invoke(false);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            this.callback.invoke(true);
            return false;
        }

        public LoadCallbackListener(Function1<? super Boolean, Unit> callback) {
            super();
            this.callback = callback;
        }
    }

    public GlideImageLoader(Context context) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.context = context;
    }
}
