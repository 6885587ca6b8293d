/*
 * A list of URLs for one tracking event, seeded with the URL of the pixel that created it.
 */
package app.tracking;

import java.util.ArrayList;

public class PixelUrlList extends ArrayList<String> {
    public final TrackingPixel pixel;

    public PixelUrlList(RecommendationParser.RecommendationDeserializer recommendationDeserializer, TrackingPixel pixel) {
        super();
        this.pixel = pixel;
        add(pixel.url);
    }
}
