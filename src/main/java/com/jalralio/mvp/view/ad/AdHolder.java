package com.jalralio.mvp.view.ad;

/**
 * A list row holding a banner ad (AdViewHolder).
 */
public interface AdHolder {
    void setAdVisible(boolean isVisible);

    /** Releases the banner the row holds. */
    void destroy();
}
