package app.common2;

/**
 * Image Url utilities.
 */
public class ImageUrlUtils {

    /**
     * Processes and replace image url sizes in final requested image url.
     *
     * @param url    Image url to process
     * @param height Height size
     * @param width  Width size
     * @return New image url after size processing
     */
    public static String replaceImageSize(String url, int height, int width) {
        // Only the part before the last '/' is edited. A URL with no '/' is returned unchanged.
        int fileNameStart = url.lastIndexOf("/");
        if (fileNameStart == -1) {
            return url;
        }
        // For example, with dir "a/b", height 300 and width 400, the result is
        // "a/b%2Ch_300%2Cw_400/name". If dir already contains "%2Ch_100", only the number changes,
        // giving "%2Ch_300".
        String dir = url.substring(0, fileNameStart);
        String name = url.substring(fileNameStart + 1);
        boolean addHeight = true;

        if (dir.contains("%2Ch_")) {
            addHeight = false;
        } else {
            // add to the end of the directory name
            dir = dir + "%2Ch_" + height;
        }

        boolean addWidth = true;
        if (dir.contains("%2Cw_")) {
            addWidth = false;
        } else {
            // add to the end of the directory name
            dir = dir + "%2Cw_" + width;
        }

        if (!addWidth) {
            // update existing value
            dir = dir.replaceFirst("%2Cw_\\d*", "%2Cw_" + width);
        }

        if (!addHeight) {
            // update existing value
            dir = dir.replaceFirst("%2Ch_\\d*", "%2Ch_" + height);
        }

        try {
            return String.format("%s/%s", dir, name);
        } catch (Throwable e) {
            Logger.logError("h", "replaceImageSizeInUrl() : Unable to format final Url. Returning original image url: " + url);
            return url;
        }
    }
}
