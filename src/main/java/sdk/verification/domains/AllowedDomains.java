/*
 * Holds a fixed public array of four domain and link-prefix strings and a mutable errorMessage
 * field.
 */
package sdk.verification.domains;

public class AllowedDomains {
    public static final String[] blacklist = new String[]{
            "example.com",
            "play.google.com",
            "market://details",
            "blog.vendor.example"
    };

    public String errorMessage;
}
