package app.shows.items;

/** A desk item row. */
public interface DeskItemView {
    void setHeadline(String headline);

    void bindImage(String imageName, String thumb, String colorCode);
}
