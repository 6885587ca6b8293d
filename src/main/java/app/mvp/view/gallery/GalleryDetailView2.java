package app.mvp.view.gallery;

/** One image row of a gallery story. */
public interface GalleryDetailView2 {

    void loadContent(String caption);

    void loadImage(String image);

    void setCount(int position, int total);

    void setSource(String imageSource);
}
