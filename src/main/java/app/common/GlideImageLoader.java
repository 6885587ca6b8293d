package app.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.view.BaseView;

import com.jalralio.R;

/**
 * Each method rejects null arguments before any request is built, and treats a placeholder id of 0
 * as unset.
 */
public final class GlideImageLoader implements BaseView {
    public final Context context;

    @Override
    public void load(String imageName, ImageView imageView, int placeHolderResId) {
        if (imageName == null) {
            v.m.b.g.a("imageName");
            throw null;
        }
        if (imageView == null) {
            v.m.b.g.a("imageView");
            throw null;
        }
        // Resource id 0 never names a resource, so it selects the big-card placeholder instead.
        if (placeHolderResId == 0) placeHolderResId = R.drawable.placeholder_img_big_card;

        a.c.a.i<Drawable> glideRequest = a.c.a.c.c(context).a(imageName);
        glideRequest.a(new a.c.a.r.d()
                .b(placeHolderResId)
                .a(placeHolderResId));
        glideRequest.a(imageView);
    }

    @Override
    public void loadWithCallback(String url, ImageView imageView, int placeHolderResId, v.m.a.l<? super Boolean, v.k> callback) {
        if (url == null) {
            v.m.b.g.a("url");
            throw null;
        }
        if (imageView == null) {
            v.m.b.g.a("imageView");
            throw null;
        }
        if (callback == null) {
            v.m.b.g.a("callback");
            throw null;
        }
        if (placeHolderResId == 0) placeHolderResId = R.drawable.placeholder_img_big_card;

        a.c.a.i<Drawable> glideRequest = a.c.a.c.c(context).a(url);
        glideRequest.a(new a.c.a.r.d()
                .b(a.c.a.n.p.b.k.b, new a.c.a.n.p.b.g())
                .a(placeHolderResId));
        // The callback learns the outcome only through LoadCallbackListener: true from the
        // resource method, false from the error method.
        glideRequest.i_2 = new LoadCallbackListener(callback);
        glideRequest.a(imageView);
    }

    @Override
    public void loadWithThumbnail(String url, String thumb, ImageView imageView, int placeHolderResId) {
        if (url == null) {
            v.m.b.g.a("url");
            throw null;
        }
        if (thumb == null) {
            v.m.b.g.a("thumb");
            throw null;
        }
        if (imageView == null) {
            v.m.b.g.a("imageView");
            throw null;
        }
        if (placeHolderResId == 0) placeHolderResId = R.drawable.placeholder_img_big_card;

        a.c.a.i<Drawable> fullRequest = a.c.a.c.c(context).a(url);
        // Both requests come from the same context. The thumb request gets its own fade before it
        // is attached as fullRequest.j.
        a.c.a.i<Drawable> thumbRequest = a.c.a.c.c(context).a(thumb);

        thumbRequest.a(a.c.a.b.a(R.anim.fade_in));
        fullRequest.j = thumbRequest;

        fullRequest.a(a.c.a.b.a(R.anim.fade_in));

        // Only the full request gets the placeholder options.
        fullRequest.a(new a.c.a.r.d().a(placeHolderResId));
        fullRequest.a(imageView);
    }

    // Reports to the callback whether the image was loaded.
    public static final class LoadCallbackListener implements a.c.a.r.c<Drawable> {
        public final v.m.a.l callback;

        /**
         * Both overloads report and then return false. The one taking error e passes false, and
         * the one taking the resource passes true.
         */
        @Override
        public boolean a(a.c.a.n.n.o e, Object model, a.c.a.r.h.h<Drawable> target, boolean isFirstResource) {
            this.callback.a(false);
            return false;
        }

        @Override
        public boolean a(Drawable resource, Object model, a.c.a.r.h.h<Drawable> target, a.c.a.n.a_2 dataSource, boolean isFirstResource) {
            this.callback.a(true);
            return false;
        }

        public LoadCallbackListener(v.m.a.l callback) {
            super();
            this.callback = callback;
        }
    }

    public GlideImageLoader(Context context) {
        if (context == null) {
            v.m.b.g.a("context");
            throw null;
        }
        this.context = context;
    }
}
