// Stand-in/glue for the Taboola SDK (com.taboola:android-sdk 2.3.6 is not served): joins the SDK internals in the app tree
// to the Taboola endpoints of the local backend stand-in (stub.backend.TaboolaServices).
package com.taboola.android;

/** The publisher the SDK works for: its id and API key. */
public class PublisherInfo {

    private final String publisherId;
    private String apiKey;

    public PublisherInfo(String publisherId) {
        this.publisherId = publisherId;
    }

    public PublisherInfo setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getApiKey() {
        return apiKey;
    }
}
