package app.feed.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalralio.R;

import app.res.ViewIds;
import app.common.GlideImageLoader;
import app.core.mvp.contract.feed.LoungeImageViewHolder;
import app.view.BaseView;
import app.util.jvm.g;

/**
 * View Holder a lounge image bubble representing the lounge
 */
public final class LoungeImageHolder extends RecyclerView.ViewHolder implements LoungeImageViewHolder {
    /**
     * Must be a GlideImageLoader: loadImages casts it, so any other BaseView passes the
     * constructor and only fails with a ClassCastException when an image is loaded.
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
            g.a("itemView");
            throw null;
        }
        if (imageProvider == null) {
            g.a("imageProvider");
            throw null;
        }
        this.imageProvider = imageProvider;
    }

    @Override
    public void loadImages(String imageName, String loungeThumb, String loungeColorCode) {
        // Each argument must be non-null; a null one throws a NullPointerException before any view
        // is touched.
        if (imageName == null) {
            g.a("imageName");
            throw null;
        }
        if (loungeThumb == null) {
            g.a("loungeThumb");
            throw null;
        }
        if (loungeColorCode == null) {
            g.a("loungeColorCode");
            throw null;
        }
        BaseView imageProvider = this.imageProvider;
        View itemView = this.itemView;
        g.a(itemView, "itemView");
        AppCompatImageView imageView = (AppCompatImageView) itemView.findViewById(ViewIds.ivLounge);
        g.a(imageView, "itemView.ivLounge");
        // The requests below are built from this loader's context, not from the item view's
        // context.
        GlideImageLoader loader = (GlideImageLoader) imageProvider;
        a.c.a.i builder = a.c.a.c.c(loader.context).a(imageName);
        a.c.a.i<Drawable> thumbnail = a.c.a.c.c(loader.context).a(loungeThumb);
        thumbnail.a(a.c.a.r.d.d());
        builder.j = thumbnail;
        builder.a(a.c.a.r.d.d().b(R.drawable.placeholder_r_circle).a(R.drawable.placeholder_r_circle));
        builder.a(a.c.a.b.a(R.anim.zoom_in));
        // This call comes last, after the thumbnail, placeholder and animation options have been
        // set on builder.
        builder.a(imageView);
    }
}
