/*
 * Binds a bubble in one call from its image, thumbnail and colour code.
 */
package app.core.mvp.contract.feed;

/**
 * One lounge bubble.
 */
public interface LoungeImageViewHolder {
    void loadImages(String imageName, String loungeThumb, String loungeColorCode);
}
