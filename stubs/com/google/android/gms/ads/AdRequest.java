// Stand-in for the Google Mobile Ads AdRequest: an ad request; its key-value targeting goes nowhere, as no ad server is asked.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        protected final Bundle customTargeting = new Bundle();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
