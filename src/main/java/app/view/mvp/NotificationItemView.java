package app.view.mvp;

/**
 * One row of the notification list, as NotificationAdapter binds it.
 */
public interface NotificationItemView {
    void bindTitle(String title);

    void bindImage(String image);

    void bindBody(String body);

    /** Shows the large icon of the notification's type, in place of an image. */
    void bindType(String mapperType);

    void bindTime(String time);

    void clearImage();

    void setIconVisible(boolean isVisible);

    /** The small type icon shown over the image. */
    void bindIcon(String mapperType);

    /** The arrow telling that a tap opens something. */
    void setArrowVisible(boolean isVisible);
}
