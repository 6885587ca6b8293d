package app.shows.items;

/** A promo row of the shows list. */
public interface PromoItemView {
    void loadImage(String imageName);

    void setHeadline(String headline);

    void setPlayIconVisible(boolean show);
}
