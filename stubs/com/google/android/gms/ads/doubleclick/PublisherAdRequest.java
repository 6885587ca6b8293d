// Stand-in for the Google Mobile Ads PublisherAdRequest: an ad request; its key-value targeting goes nowhere, as no ad server is asked.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

public final class PublisherAdRequest {
    PublisherAdRequest(Builder builder) {
    }

    public static final class Builder {
        final Bundle customTargeting = new Bundle();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
