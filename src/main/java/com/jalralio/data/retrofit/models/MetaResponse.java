/*
 * Carries the paging flag that tells callers whether a listing response is its last page.
 */
package com.jalralio.data.retrofit.models;

import com.google.gson.annotations.SerializedName;

public final class MetaResponse {
    @SerializedName("last_page")
    public final boolean isLastPage;

    public MetaResponse(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public final boolean isLastPage() {
        return isLastPage;
    }
}
