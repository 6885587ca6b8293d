package app.view;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loads remote images into image views; GlideImageLoader is the implementation. A placeholder id
 * of 0 means unset.
 */
public interface ImageProvider {

    void load(String imageName, ImageView imageView, int placeHolderResId);

    /**
     * @param callback receives true once the image is shown, false when loading failed
     */
    void loadWithCallback(String url, ImageView imageView, int placeHolderResId, Function1<? super Boolean, Unit> callback);

    /**
     * Shows the thumb image until the full image at url has loaded.
     */
    void loadWithThumbnail(String url, String thumb, ImageView imageView, int placeHolderResId);
}
