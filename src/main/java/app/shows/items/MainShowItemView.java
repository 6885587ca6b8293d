package app.shows.items;

/** The channel page's main show row. */
public interface MainShowItemView {
    void setTitle(String title);

    void bindImage(String imageName, String thumb, String colorCode);
}
