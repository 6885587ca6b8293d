package sdk.verification.domains;

public class AllowedDomains {
    public static final String[] allowedDomains = new String[]{
            "example.com",
            "play.google.com",
            "market://details",
            "blog.vendor.example"
    };

    public String url;
}
