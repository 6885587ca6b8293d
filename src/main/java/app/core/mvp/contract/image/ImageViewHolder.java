package app.core.mvp.contract.image;

/**
 * One earlier-debate row (ImageDateHolder): its picture and its date.
 */
public interface ImageViewHolder {

    /** Shows the thumb, then the image at url, over a background of colorCode ("#RRGGBB"). */
    void loadImage(String url, String thumb, String colorCode);

    void setDate(String date);
}
