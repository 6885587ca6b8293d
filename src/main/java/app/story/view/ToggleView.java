package app.story.view;

/**
 * One image page of a lounge picture story (LoungeSingleImageFragment).
 */
public interface ToggleView {

    void loadImage(String imageUrl);
}
